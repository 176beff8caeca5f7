/*
 * Minimal request body exposing the device serial as a public field with no accessors.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 设备序列号请求
 */
public class DeviceSerialRequest extends BaseRequest {
    public String deviceSerial;
}
