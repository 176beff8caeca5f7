/*
 * Names a channel by device serial and channel number, both given to the constructor.
 */
package com.ys7.saas.common.core.event;

public class PlayerPlayEvent {
    public String deviceSerial;
    public int channelNo;

    public PlayerPlayEvent(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }
}
