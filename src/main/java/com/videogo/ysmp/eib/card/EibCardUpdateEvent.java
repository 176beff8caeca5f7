/*
 * Event that carries a device serial, a resource id and a CardInfo that may be null; all three are
 * set only in the constructor and read through getters.
 */
package com.videogo.ysmp.eib.card;

import javax.annotation.Nullable;

public class EibCardUpdateEvent {
    private String deviceSerial;
    private String resourceId;

    public @Nullable CardInfo getCardInfo() {
        return cardInfo;
    }

    private CardInfo cardInfo;

    public EibCardUpdateEvent(String deviceSerial, String resourceId, CardInfo cardInfo) {
        this.deviceSerial = deviceSerial;
        this.resourceId = resourceId;
        this.cardInfo = cardInfo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getResourceId() {
        return resourceId;
    }
}
