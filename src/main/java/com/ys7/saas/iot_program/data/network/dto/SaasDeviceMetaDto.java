/*
 * Plain holder of string fields for one device's identity and network settings, with no mapping
 * logic of its own.
 */
package com.ys7.saas.iot_program.data.network.dto;

import androidx.annotation.Keep;

@Keep
public class SaasDeviceMetaDto {

    public String deviceName;
    public String deviceSerial;
    public String category;
    public String model;
    public String signal;
    public String ssid;
    public String addr;
    public String netName;
    public String netType;
    public String gateway;
    public String mask;
}
