/*
 * Gives React Native control over the host window's navigation and status bars, plus access to two
 * shared UI widgets, a toast and a picker. Bar changes are posted to a main-looper handler and
 * apply to whichever activity is current when the post runs. The toast and picker calls go
 * straight to YsmpUi. getInstance caches one module per ReactApplicationContext, and
 * onCatalystInstanceDestroy evicts it.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.widget.YsmpUi;
import com.ys7.saas.common.core.ui.widget.util.StatusBarUtil;
import com.ys7.sass.main.privacy.PrivacyMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * utility module exposed to RN: system bars, toast and picker.
 */
public class EZRNUtilMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = "EZRNUtilMoudle";

    private static EZRNUtilMoudle INSTANCE;

    /**
     * Main-looper handler, so window and bar changes run on the UI thread.
     */
    private final Handler mHandler;

    /**
     * One module per React context, removed in onCatalystInstanceDestroy so a reloaded bridge gets
     * a fresh one.
     */
    private static final Map<ReactApplicationContext, EZRNUtilMoudle> INSTANCES = new HashMap<>();

    //rn设备模块组件重置，销毁，重新绑定
    public static EZRNUtilMoudle getInstance(ReactApplicationContext context) {
        INSTANCE = INSTANCES.get(context);
        if (INSTANCE == null) {
            synchronized (EZRNUtilMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNUtilMoudle(context);
                    INSTANCES.put(context, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    private EZRNUtilMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext context = getReactApplicationContext();
        // Removes the listener the constructor added before evicting the cached module; INSTANCE
        // is cleared only if it still refers to this module.
        context.removeActivityEventListener(this);
        synchronized (EZRNUtilMoudle.class) {
            INSTANCES.remove(context);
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

    @Override
    public String getName() {
        // Module name seen by JS, equal to the class name.
        return TAG;
    }



    @ReactMethod
    public void setNavigationBarColor(final String color) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read inside the posted task, so it reflects the activity in front when the task
                // runs, not when JS called; a null activity or colour skips the change.
                Activity activity = getCurrentActivity();
                if (null != activity && null != color) {
                    try {
                        // Color.parseColor takes forms such as "#FF0000" (opaque red) or
                        // "#80FF0000" (the same red at about half alpha).
                        StatusBarUtil.setNavigationBarColor(
                                activity,
                                Color.parseColor(color)
                        );
                    } catch (IllegalArgumentException e) {
                        // Unsupported colour string: the request is dropped.
                    }
                }

            }
        });
    }


    @ReactMethod
    public void setStatusBarVisible(final boolean visible) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity reactAty = getCurrentActivity();
                if (reactAty != null) {
                    // 这两款华为机型不切换系统栏
                    if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                        String model = PrivacyMethod.model();
                        if (model.equalsIgnoreCase("ELS-AN00") || model.equalsIgnoreCase("EML-AL00")) {
                            return;
                        } else {
                            if (visible) {
                                StatusBarUtil.showSystemBar(reactAty);
                            } else {
                                StatusBarUtil.hideSystemBar(reactAty);
                            }
                        }
                    } else {
                        // true shows the system bars and false hides them.
                        if (visible) {
                            StatusBarUtil.showSystemBar(reactAty);
                        } else {
                            StatusBarUtil.hideSystemBar(reactAty);
                        }
                    }
                }
            }
        });
    }

    @ReactMethod
    public void showCommonToast(ReadableMap readableMap){
        // Passes the application context rather than the current activity, and the map as JS sent
        // it.
        YsmpUi.showToast(getReactApplicationContext(),readableMap);
    }

    @ReactMethod
    public void showPickerModal(ReadableMap customData, Callback callback) {
        // Runs on the calling thread with the current activity, which may be null, and the
        // callback is passed through to YsmpUi.
        YsmpUi.showPicker(getCurrentActivity(),customData, callback);
    }
}
