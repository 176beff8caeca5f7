/*
 * Request for reading a device channel's alarm push status, holding the serial and a boxed channel
 * number.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 获取设备告警推送状态请求
 */
public class QueryDevicePushStatusRequest extends BaseRequest {

    /**
     * 设备序列号
     */
    private String deviceSerial;

    /**
     * 通道号默认为1，非多通道设备的通道号填1
     */
    private Integer channelNo;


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
     * channelNo is boxed and stays null unless set; the default of 1 in its note is not applied in
     * this class.
     */
    public void setChannelNo(Integer channelNo) {
        this.channelNo = channelNo;
    }
}
