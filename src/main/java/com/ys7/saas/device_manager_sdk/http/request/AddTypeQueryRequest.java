/*
 * Request body for querying how a device can be added, carrying only the device serial on top of
 * BaseRequest.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>添加设备方式查询</p>
 */

public class AddTypeQueryRequest extends BaseRequest {
    private String deviceSerial;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
