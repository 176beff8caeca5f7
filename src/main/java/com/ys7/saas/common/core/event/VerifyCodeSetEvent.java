/*
 * Identifies a channel by device serial and channel number, both set at construction.
 */
package com.ys7.saas.common.core.event;

public class VerifyCodeSetEvent {

    public String deviceSerial;
    public int channelNo;

    public VerifyCodeSetEvent(String deviceSerial, int channelNo){
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }
}
