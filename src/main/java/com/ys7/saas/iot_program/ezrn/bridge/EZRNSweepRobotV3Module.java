/*
 * Answers sweeping-robot map calls from React Native under the name YSSweepingRobotV3MapManager
 * with fixed replies. Playback and photo calls show a toast or do nothing, canSmallWindowPlay
 * resolves false, and nativeFuncVersion returns a small JSON object synchronously.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ys7.saas.common.core.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the module which provide to RN invoke Native UI operation
 */
public class EZRNSweepRobotV3Module extends ReactContextBaseJavaModule implements ActivityEventListener {


    /**
     * Single module for the whole process, built with the context of the first getInstance call;
     * later calls return it whatever context they pass. Unlike the device modules, it is not keyed
     * by context or released on destroy, and volatile makes the double-checked creation publish a
     * fully built module.
     */
    private static volatile EZRNSweepRobotV3Module instance;

    public static EZRNSweepRobotV3Module getInstance(ReactApplicationContext context) {
        if (instance == null) {
            synchronized (EZRNSweepRobotV3Module.class) {
                if (instance == null) {
                    instance = new EZRNSweepRobotV3Module(context);
                }
            }
        }
        return instance;
    }


    private EZRNSweepRobotV3Module(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void smallWindowPlay(String subServiId, int num, Promise promise) {
        UIUtil.toast("saas暂不支持");
    }

    @ReactMethod
    public void smallWindowPlayOnLarge(int num,Promise promise) {
    }

    @ReactMethod
    public void startFetchPhoto(String subServiId) {
        UIUtil.toast("saas暂不支持");
    }

    @ReactMethod
    public void stopFetchPhoto() {
        UIUtil.toast("saas暂不支持");
    }

    /**
     * Blocking synchronous method, so JS gets the string as the call's return value rather than
     * through a callback or promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String nativeFuncVersion() {
        // The map has one entry, so the result is {"roomName":"1.2.0"}; a JSONException on an
        // entry would drop only that key.
        Map<String, String> dict = new HashMap<>();
        dict.put("roomName", "1.2.0");
        JSONObject object = new JSONObject();
        for (Map.Entry<String, String> entry : dict.entrySet()) {
            try {
                object.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }

    @NonNull
    @Override
    public String getName() {
        // Name JS uses for this module, which differs from the class name.
        return "YSSweepingRobotV3MapManager";
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    @ReactMethod
    public void closeSmallWindowPlay() {
    }

    @ReactMethod
    public void canSmallWindowPlay(Promise promise) {
        // Always reports that small-window playback is not available.
        promise.resolve(false);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

}
