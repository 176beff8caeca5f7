/*
 * Request naming the device and the channel to delete, with plain accessors for both fields.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>删除通道请求</p>
 */

public class DeleteChannelRequest extends BaseRequest {
    private String deviceSerial;
    private int channelNo;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * The channel is a primitive int; if never set it stays 0.
     */
    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
