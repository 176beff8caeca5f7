/*
 * Request naming the device to remove by its serial, with a plain getter and setter.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>删除设备</p>
 *
 * 注意：一定要删除(卸载)该设备下的所有子设备才允许删除主设备，如家居设备
 */

public class RemoveDeviceRequest extends BaseRequest {
    private String deviceSerial;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
