package com.ys7.saas.iot_program.ezrn;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNCommonMoudle;

/**
 * Native module "OblatixRNManager". The latest instance is kept so that native code (the
 * /iot_program/rn service) can open RN pages once the React context exists.
 */
public class OblatixRNManager extends ReactContextBaseJavaModule {
    private static OblatixRNManager oblatixRNManager;

    private OblatixRNManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public static synchronized OblatixRNManager getInstance(ReactApplicationContext reactContext) {
        if (oblatixRNManager == null || oblatixRNManager.getReactApplicationContext() != reactContext) {
            oblatixRNManager = new OblatixRNManager(reactContext);
        }
        return oblatixRNManager;
    }

    /**
     * Null until the RN package has created the module.
     */
    public static OblatixRNManager getOblatixRNManager() {
        return oblatixRNManager;
    }

    @NonNull
    @Override
    public String getName() {
        return "OblatixRNManager";
    }

    /**
     * Opens biz/entry in EZReactBizActivity, the same way EZRNCommonMoudle does.
     */
    @ReactMethod
    public void startReactNative(String biz, String entry, ReadableMap param) {
        EZRNCommonMoudle.getInstance(getReactApplicationContext()).startReactNative(biz, entry, param);
    }
}
