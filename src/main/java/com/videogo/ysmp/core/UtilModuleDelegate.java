/*
 * Extends UtilModule's constants with appType and isDebug, read from YsmpConfig when React Native
 * asks the module for its constants.
 */
package com.videogo.ysmp.core;

import com.facebook.react.bridge.ReactApplicationContext;
import com.videogo.ezhybridnativesdk.nativemodules.UtilModule;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.Map;

import javax.annotation.Nullable;

public class UtilModuleDelegate extends UtilModule {

    public UtilModuleDelegate(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // The entries are put on the superclass's map, so that map must be non-null and mutable.
        Map<String, Object> constants = super.getConstants();
        constants.put("appType", YsmpConfig.getInstance().getAppType());
        constants.put("isDebug", YsmpConfig.getInstance().isDebug());
        return constants;
    }
}
