package com.videogo.ezhybridnativesdk.jsmodules;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * Events for one root view in JS, tagged with its root tag.
 */
public interface EZEvent extends JavaScriptModule {
    void emit(String eventName, int rootTag, Object data);
}
