/*
 * Records one subscription: a listener id, the device serial it watches and the message types it
 * accepts.
 */
package com.videogo.ysmp.core.msg;

public class Listener {
    String id;
    String deviceSerial;
    String[] types;

    public Listener(String id, String deviceSerial, String[] types) {
        this.id = id;
        this.deviceSerial = deviceSerial;
        this.types = types;
    }
}
