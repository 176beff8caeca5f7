/*
 * Names a channel by device serial and camera number, both set by the constructor.
 */
package com.ys7.saas.common.core.event;

public class DeleteChannelEvent {

    public String deviceSerial;
    public int cameraNo;

    public DeleteChannelEvent(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }
}
