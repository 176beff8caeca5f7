package com.videogo.ezhybridnativesdk.events;

import com.facebook.react.bridge.WritableMap;

/**
 * New app properties for the RN pages showing the bundle biz.
 */
public class EZHybridRefreshEvent {
    public String biz;
    public WritableMap params;

    public EZHybridRefreshEvent(String biz, WritableMap params) {
        this.biz = biz;
        this.params = params;
    }
}
