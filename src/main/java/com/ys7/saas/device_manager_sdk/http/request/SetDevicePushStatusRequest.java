/*
 * Request for setting a device channel's alarm push status, holding the status code, the serial
 * and a boxed channel number.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 设置设备告警推送状态请求
 */
public class SetDevicePushStatusRequest extends BaseRequest {

    /**
     * 状态（1：开启1状态，0：开启0状态，-1：关闭状态）
     */
    private int isFree;

    /**
     * 设备序列号
     */
    private String deviceSerial;

    /**
     * 通道号默认为1，非多通道设备的通道号填1
     */
    private Integer channelNo;


    public int getIsFree() {
        return isFree;
    }

    /**
     * Takes 1, 0 or -1; as a primitive it defaults to 0 when unset, which is itself one of the
     * valid states.
     */
    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public Integer getChannelNo() {
        return channelNo;
    }

    /**
     * channelNo is boxed and stays null unless set; the default of 1 in its note is not applied
     * here.
     */
    public void setChannelNo(Integer channelNo) {
        this.channelNo = channelNo;
    }
}
