/*
 * Exposes the device-adding React Native module. It caches one instance per
 * ReactApplicationContext through getInstance and tears it down in onCatalystInstanceDestroy,
 * which also clears pending main-thread posts. Of its calls, showWifiSetting and
 * pushDeviceOfflineHelp only show an unsupported toast.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ys7.saas.common.core.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

public class EZRNDeviceAddMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    private static final String TAG = "EZRNDeviceAddMoudle";
    /**
     * One module per context; entries are removed on destroy.
     */
    private static final Map<ReactApplicationContext, EZRNDeviceAddMoudle> INSTANCES = new HashMap<>();
    private static EZRNDeviceAddMoudle INSTANCE;
    private Callback scanQRCodeCallback;
    private final Handler mHandler;

    private EZRNDeviceAddMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static EZRNDeviceAddMoudle getInstance(ReactApplicationContext reactContext) {
        // Returns the module cached for this context or builds and stores one; the static field
        // records the module returned last.
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNDeviceAddMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceAddMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getName() {
        // JavaScript reaches the module under this name.
        return TAG;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext reactContext = getReactApplicationContext();
        reactContext.removeActivityEventListener(this);
        // Drops any pending toast posts so none run after the module is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        synchronized (EZRNDeviceAddMoudle.class) {
            INSTANCES.remove(reactContext);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @ReactMethod
    public void addDevices(String url) {

    }

    @ReactMethod
    public void showWifiSetting(String deviceSerial) {
        // Posted so the toast is shown on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                UIUtil.toast("暂不支持");
            }
        });

    }

    @ReactMethod
    public void pushDeviceOfflineHelp(String deviceSerial, String oflineType) {
        // Shows the toast directly on the calling thread, without going through the handler.
        UIUtil.toast("暂不支持");
    }

}
