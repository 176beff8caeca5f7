/*
 * Plain holder of one device's descriptive values, read and written directly through its public
 * fields, with no behaviour.
 */
package com.ys7.saas.iot_program.models;

import androidx.annotation.Keep;

@Keep
public class RnDeviceModel {
    public String deviceSerial;
    public String model;
    public boolean containSubDevice;
    public boolean subDevice;
    public String groupDeviceType;
    public String deviceName;
    public String subSerial;
    public String copywriter;
}
