/*
 * Identifies a camera by device serial plus camera number, both stored by the constructor.
 */
package com.ys7.saas.common.core.event;

public class CameraActivatedEvent {

    public String deviceSerial;
    public int cameraNo;

    public CameraActivatedEvent(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }
}
