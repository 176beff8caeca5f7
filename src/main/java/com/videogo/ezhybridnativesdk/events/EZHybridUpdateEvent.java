package com.videogo.ezhybridnativesdk.events;

import com.videogo.ezhybridnativesdk.nativemodules.update.BidInfo;

/**
 * A bundle was updated on disk; pages showing it reload as its reloadMode says.
 */
public class EZHybridUpdateEvent {
    public BidInfo bidInfo;

    public EZHybridUpdateEvent(BidInfo bidInfo) {
        this.bidInfo = bidInfo;
    }
}
