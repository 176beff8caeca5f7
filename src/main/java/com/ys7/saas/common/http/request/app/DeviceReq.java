/*
 * Plain holder pairing a device serial with a channel number. Unlike its siblings it does not
 * extend BaseRequest, and channelNo reads 0 until set.
 */
package com.ys7.saas.common.http.request.app;

public class DeviceReq{

    private int channelNo;
    private String deviceSerial;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

}
