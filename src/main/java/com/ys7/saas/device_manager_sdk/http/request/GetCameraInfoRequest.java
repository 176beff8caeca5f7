/*
 * Request for one IPC's details, naming the device serial and the channel, with plain getters and
 * setters.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>获取设备（IPC）详情，不可用于获取DVR下的通道详情</p>
 */

public class GetCameraInfoRequest extends BaseRequest {
    private String deviceSerial;
    //通道号，从1开始
    private int channelNo;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * The channel is a primitive int with a default of 0, so it must be set, since channels start
     * at 1.
     */
    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
