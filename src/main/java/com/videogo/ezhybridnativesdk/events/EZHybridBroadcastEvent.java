package com.videogo.ezhybridnativesdk.events;

import com.facebook.react.bridge.WritableMap;

/**
 * A message for the RN pages showing the bundle biz, sent to JS as a "broadcast" event.
 */
public class EZHybridBroadcastEvent {
    public String biz;
    public WritableMap params;

    public EZHybridBroadcastEvent(String biz, WritableMap params) {
        this.biz = biz;
        this.params = params;
    }
}
