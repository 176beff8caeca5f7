/*
 * Bridges JavaScript to the host's util services for opening web pages, saving images and scanning
 * QR codes. Image saving and scanning fail at once with (false, "no activity") when no activity is
 * current. A scan keeps its callback and the request code the host returns until an activity
 * result with that code arrives. The listener registered in the constructor then clears the stored
 * callback and lets the host parse the result.
 */
package com.videogo.ezhybridnativesdk.nativemodules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback;
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * JS access to the host's util services (UtilModuleInterface): web pages, saving images, QR scans.
 * Callbacks get (true, data) on success and (false, message) on failure.
 */
public class UtilModule extends ReactContextBaseJavaModule {
    /**
     * Pending scan callback; null while no scan is waiting. A new scan replaces any callback still
     * waiting.
     */
    private Callback mScanCallback;
    /**
     * Request code returned by the host's scanQRCode, matched against incoming activity results.
     */
    private int mScanRequestCode;

    public UtilModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // Results for other requests, or results that arrive while no scan is waiting, are
                // ignored.
                if (mScanCallback == null || requestCode != mScanRequestCode) {
                    return;
                }
                final Callback callback = mScanCallback;
                // Cleared before the host handles the result, so a repeated result with the same
                // code finds nothing to answer.
                mScanCallback = null;
                EZReactContextManager.getUtilModuleInterface().scanQRCodeResultHandler(activity, requestCode,
                        resultCode, data, new ScanQRCodeCallback() {
                            @Override
                            public void onSuccess(String result) {
                                callback.invoke(true, result);
                            }

                            @Override
                            public void onFail(String message) {
                                callback.invoke(false, message);
                            }
                        });
            }

            @Override
            public void onNewIntent(Intent intent) {
            }
        });
    }

    @Override
    public String getName() {
        return "UtilModule";
    }

    @Override
    public Map<String, Object> getConstants() {
        return new HashMap<>();
    }

    @ReactMethod
    public void openH5(String url) {
        EZReactContextManager.getUtilModuleInterface().openH5(url);
    }

    @ReactMethod
    public void downloadImage(String url, final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            // A missing activity is reported through the same callback rather than thrown.
            callback.invoke(false, "no activity");
            return;
        }
        EZReactContextManager.getUtilModuleInterface().downloadImage(url, activity, new DownloadImageCallback() {
            @Override
            public void onSuccess(String path) {
                callback.invoke(true, path);
            }

            @Override
            public void onFail(String message) {
                callback.invoke(false, message);
            }
        });
    }

    @ReactMethod
    public void scanQRCode(Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            callback.invoke(false, "no activity");
            return;
        }
        // Stores the callback, then the request code the host's scan returns; the activity-result
        // listener matches on both.
        mScanCallback = callback;
        mScanRequestCode = EZReactContextManager.getUtilModuleInterface().scanQRCode(activity);
    }
}
