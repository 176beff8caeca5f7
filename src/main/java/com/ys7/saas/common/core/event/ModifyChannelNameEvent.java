/*
 * Ties a channel name to a channel identified by device serial and camera number; all three come
 * from the constructor.
 */
package com.ys7.saas.common.core.event;

public class ModifyChannelNameEvent {
    public String deviceSerial;
    public int cameraNo;
    public String channelName;

    public ModifyChannelNameEvent(String deviceSerial, int cameraNo, String channelName) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.channelName = channelName;
    }
}
