package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Body of a device rename: the device and its new name.
 */
public class ModifyDeviceNameRequest extends BaseRequest {
    private String deviceSerial;
    private String deviceName;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
