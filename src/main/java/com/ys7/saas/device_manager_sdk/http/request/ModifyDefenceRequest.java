/*
 * Request for changing a device's defence state, holding the state code and the device serial.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>修改设备布防状态请求</p>
 */

public class ModifyDefenceRequest extends BaseRequest {
    //布防状态，0：睡眠 8：在家 16：外出
    private int defence;
    private String deviceSerial;

    public int getDefence() {
        return defence;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * Any int is accepted; only 0, 8 and 16 are the documented states, and no check is made here.
     */
    public void setDefence(int defence) {
        this.defence = defence;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
