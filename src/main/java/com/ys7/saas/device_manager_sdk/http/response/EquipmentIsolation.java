package com.ys7.saas.device_manager_sdk.http.response;

/**
 * addType is an int, so an absent value reads as 0, the web-added code.
 */
public class EquipmentIsolation {

    /**
     *  0: 网页添加 ，1:配网添加， 2：扫码添加
     */
    public int addType;
}
