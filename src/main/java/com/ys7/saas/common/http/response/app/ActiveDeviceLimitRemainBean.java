package com.ys7.saas.common.http.response.app;

/**
 * 已选择设备可管理剩余数量
 */
public class ActiveDeviceLimitRemainBean {

    /**
     * devicExistNum : 218
     */

    public int devicExistNum;
}
