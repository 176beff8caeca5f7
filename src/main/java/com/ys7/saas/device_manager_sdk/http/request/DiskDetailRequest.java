/*
 * SD card detail request whose constructor requires the serial; @Keep stops code shrinking from
 * removing the class.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import androidx.annotation.Keep;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 设备SD卡详情
 */
@Keep
public class DiskDetailRequest extends BaseRequest {

    public DiskDetailRequest(String serial) {
        this.deviceSerial = serial;
    }

    public String deviceSerial;
}
