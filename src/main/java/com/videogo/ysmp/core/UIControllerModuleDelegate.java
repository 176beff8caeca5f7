/*
 * Adds a getColorMode bridge method to UIControllerModule, which answers "dark" or "light" from
 * the configuration's dark-mode flag.
 */
package com.videogo.ysmp.core;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.videogo.ezhybridnativesdk.nativemodules.UIControllerModule;
import com.videogo.ysmp.api.YsmpConfig;

public class UIControllerModuleDelegate extends UIControllerModule {


    public UIControllerModuleDelegate(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getColorMode(Callback callback) {
        // The callback is invoked once per call, with the mode read fresh from the config
        // interface.
        callback.invoke(YsmpConfig.getInstance().getConfigInterface().isDarkMode() ? "dark" : "light");
    }
}
