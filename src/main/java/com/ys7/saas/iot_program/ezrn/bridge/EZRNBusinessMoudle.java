/*
 * Exposes a React Native module that lets JavaScript open native playback and mini-program
 * screens. One module is cached per ReactApplicationContext in a static map. getInstance returns
 * the cached module or builds one, and invalidate drops the entry and unregisters the activity
 * listener, so the next getInstance call for that context creates a fresh module. Building the
 * module also fetches or creates the common bridge module for the same context. Mini-program
 * navigation is posted to a main-looper Handler.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EZRNBusinessMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = "EZRNBusinessMoudle";
    /**
     * Keyed by context so each React context gets its own module; entries leave the map only in
     * invalidate.
     */
    private static final Map<ReactApplicationContext, EZRNBusinessMoudle> INSTANCES = new HashMap<>();
    /**
     * Holds whichever module getInstance returned last, whatever context it belongs to.
     */
    private static EZRNBusinessMoudle INSTANCE;
    private final Handler mHandler;
    private final EZRNCommonMoudle mEZRNCommonMoudle;
    public static final int SHARE_TYPE_WEIXIN = 3;

    private EZRNBusinessMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registered here and removed in invalidate, so listener registration is tied to the
        // module's teardown.
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
        mEZRNCommonMoudle = EZRNCommonMoudle.getInstance(reactContext);
    }

    public static EZRNBusinessMoudle getInstance(ReactApplicationContext reactContext) {
        // Reads the cache first; the test inside the lock re-checks the static field, and a new
        // module is stored for its context so later calls for that context reuse it.
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNBusinessMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNBusinessMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        // React Native exposes the module to JavaScript under this returned name.
        return TAG;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        ReactApplicationContext reactContext = getReactApplicationContext();
        reactContext.removeActivityEventListener(this);
        synchronized (EZRNBusinessMoudle.class) {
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
    public void openRS2PlaybackPlayer(String deviceSerial, int channelNo) {
        // Opens the playback screen through ARouter with a live, non-cloud source, trust flag 0
        // and not opened from a message; channelNo travels as CAMERA_NO.
        ARouter.getInstance().build("/playback/PlaybackActivity")
                .withString("DEVICE_SERIAL", deviceSerial)
                .withInt("CAMERA_NO", channelNo)
                .withInt("IS_TRUST", 0)
                .withBoolean("IS_CLOUD", false)
                .withBoolean("FROM_MESSAGE", false)
                .navigation();
    }

    @ReactMethod
    public void gotoCustomVoicePageWithParams(String productName, int dialog, String currentVolume, String currentVoiceId, Callback callback) {
        ToastUtil.showToast("暂不支持");
    }

    @ReactMethod
    public void openMiniProgram(ReadableMap params) {
        // Bridge methods are called off the main thread, so navigation is posted to the main
        // looper.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Ysmp.navigateTo(params);
            }
        });
    }

}
