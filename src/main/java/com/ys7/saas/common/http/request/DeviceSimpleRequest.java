package com.ys7.saas.common.http.request;

/**
 * Body naming one device.
 */
public class DeviceSimpleRequest extends BaseRequest {
    public String deviceSerial;
}
