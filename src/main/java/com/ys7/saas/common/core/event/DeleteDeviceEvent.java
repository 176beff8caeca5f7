/*
 * Carries a single device serial string, set by the constructor.
 */
package com.ys7.saas.common.core.event;

public class DeleteDeviceEvent {

    public String deviceSerial;

    public DeleteDeviceEvent(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
