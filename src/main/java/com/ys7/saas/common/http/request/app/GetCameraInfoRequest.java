/*
 * Identifies a channel by device serial plus channel number. channelNo defaults to 0 and
 * deviceSerial to null when unset.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class GetCameraInfoRequest extends BaseRequest {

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
