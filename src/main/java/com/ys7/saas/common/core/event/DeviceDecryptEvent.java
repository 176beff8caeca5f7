/*
 * Carries one device serial string passed in through the constructor.
 */
package com.ys7.saas.common.core.event;

public class DeviceDecryptEvent {

    public String deviceSerial;

    public DeviceDecryptEvent(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
