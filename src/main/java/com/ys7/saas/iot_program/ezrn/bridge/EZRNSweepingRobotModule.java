/*
 * Answers the older sweeping-robot map calls from React Native under the name
 * YSSweepingRobotV2MapManager. Most calls log their arguments under TAG. Each then shows a fixed
 * toast, does nothing more, or, for onSelectedRegionCallBack, invokes the callback at once.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.tools.LogUtils;

public class EZRNSweepingRobotModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Used only as the log tag; the module name comes from getName.
     */
    private static final String TAG = "EZRNRobotModule";

    /**
     * The constructor is public, so callers can build modules besides the one getInstance caches.
     */
    public EZRNSweepingRobotModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Process-wide single module, created with the first context passed to getInstance; volatile
     * supports the double-checked creation.
     */
    private static volatile EZRNSweepingRobotModule INSTANCE;

    public static EZRNSweepingRobotModule getInstance(ReactApplicationContext context) {
        if (INSTANCE == null) {
            synchronized (EZRNSweepingRobotModule.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNSweepingRobotModule(context);
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @ReactMethod
    public void updateSweepingStatus(int code) {
        LogUtils.logInfo(TAG, "[updateSweepingStatus]:" + code);
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void updateRenameStatus(int regionId, int success, String name) {
        LogUtils.logInfo(TAG,"updateRenameStatus(). regionId = [" + regionId + "], success = [" + success + "], name = [" + name + "]");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void onSelectedRegionCallBack(Callback callback) {
        LogUtils.logInfo(TAG,"setOnSelectedRegionCallback" );
        // Invoked at once with no arguments, which uses up the callback, since a React Native
        // callback may be invoked only once.
        callback.invoke();
    }

    @ReactMethod
    public void touchRegionForbiddenAction() {
        LogUtils.logInfo(TAG, "[touchRegionForbiddenAction]:");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void touchLineForbiddenAction() {
        LogUtils.logInfo(TAG, "[touchLineForbiddenAction]:");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void sweepRobotMapRebuild() {
        // Only logs; no toast is shown.
        LogUtils.logInfo(TAG,"sweepRobotMapRebuild()");
    }

    @ReactMethod
    public void cleanSweepRobot(String areaStr) {
        LogUtils.logInfo(TAG, "sweepRobotCleanMap(). typeStr " + areaStr);
        // Splits a comma-separated area list, e.g. "1,3" gives ["1","3"]; the call then ends in
        // the same toast.
        String[] typeList = areaStr.split(",");
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void ptzControl(String deviceSerial, int channelNo, String command, boolean start, Callback callback) {
        // Unlike the calls above, nothing is logged before the toast.
        ToastUtils.toast("saas暂不支持");
    }

    @ReactMethod
    public void setUserConfigResult(int code, boolean success ,  ReadableMap result){
        ToastUtils.toast("saas暂不支持");
    }

    @NonNull
    @Override
    public String getName() {
        return "YSSweepingRobotV2MapManager";
    }
}
