/*
 * Pairs a device serial with a device name, both stored by the constructor in public fields.
 */
package com.ys7.saas.common.core.event;

public class ModifyDeviceNameEvent {

    public String deviceSerial;
    public String deviceName;

    public ModifyDeviceNameEvent(String deviceSerial, String deviceName) {
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
    }
}
