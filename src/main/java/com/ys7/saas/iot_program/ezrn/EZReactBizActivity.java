/*
 * Hosts a React Native screen on top of EZReactActivity. Before the base onCreate runs, it puts
 * the access token, app key, OS version and an SDK URL into its own intent. onResume and onPause
 * tell JS about visibility by emitting viewShowAnd and viewDisappearAnd with the root view tag,
 * and they reach the base class's private delegate through reflection. PushMessageRnEvent posts
 * delivered by EventBus on the main thread are forwarded to JS, configuration changes are
 * rebroadcast locally, and permission results go to the most recent PermissionHelper.
 */
package com.ys7.saas.iot_program.ezrn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.AlexanderZaytsev.RNI18n.RNI18nModule;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.github.yamill.orientation.OrientationModule;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.ezhybridnativesdk.EZReactActivityDelegate;
import com.videogo.ezhybridnativesdk.jsmodules.EZEvent;
import com.ys7.saas.ble.interfaces.IPermissions;
import com.ys7.saas.common.core.util.LanguageUtil;
import com.ys7.saas.common.core.util.LocalInfo;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.common.core.util.ScreenOrientationHelper;
import com.ys7.saas.common.core.util.language.LanguageType;
import com.ys7.saas.common.http.constant.HttpCache;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EZReactBizActivity extends EZReactActivity implements IPermissions {

    /**
     * Starts false and is reset to false after onCreate; only setShouldAutorotate can turn it on,
     * and only when the system auto-rotate setting is enabled.
     */
    private Boolean shouldAutorotate = false;
    /**
     * Replaced on every permission request, so only the newest request's helper receives results.
     */
    public PermissionHelper permissionHelper;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * True between onResume and onPause; the posted viewShowAnd runnable checks it, so a screen
     * paused before the post runs does not report itself as shown.
     */
    private boolean mOnResumed;
    private ScreenOrientationHelper screenOrientationHelper;

    //通过反射获取mDelegate
    private EZReactActivityDelegate accessReactActivityDelegate() {
        // Returns null when the field cannot be found or read, after printing the stack trace;
        // each caller checks for null before using the delegate.
        try {
            Field field = EZReactActivity.class.getDeclaredField("mDelegate");
            field.setAccessible(true);
            return (EZReactActivityDelegate) field.get(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language stored in LocalInfo, so this activity's
        // resources resolve in that language.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, LocalInfo.getInstance().getLanguageType()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Intent changedIntent = new Intent(OrientationModule.ON_CONFIGURATION_CHANGED);
        // With autorotation off, the reported orientation is replaced by the one the current
        // resources hold, so receivers of the broadcast see no orientation change.
        if(!shouldAutorotate){
            newConfig.orientation = this.getResources().getConfiguration().orientation;
        }
        changedIntent.putExtra("newConfig", newConfig);
        // LocalBroadcastManager delivers this only to receivers inside this app.
        LocalBroadcastManager.getInstance(this).sendBroadcast(changedIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String openSDKURL = "";
        // openSDKURL stays empty when the cached host starts with either test prefix and is set to
        // the proxy address for any other host.
        if (!HttpCache.getInstance().getHost().startsWith("https://test1.example")
                && !HttpCache.getInstance().getHost().startsWith("https://test4.example")) {
            openSDKURL = "https://proxy-test.example/saasproxy";
        }
        String token = HttpCache.getInstance().getEzAccessToken();
        String appKey = HttpCache.getInstance().getEzAppKey();
        // These extras are written before super.onCreate, so they are already on the intent when
        // the base class's onCreate runs.
        this.getIntent().putExtra("accessToken", token);
        this.getIntent().putExtra("ezopenAppKey", appKey);
        this.getIntent().putExtra("osVersion", Build.VERSION.RELEASE);
        this.getIntent().putExtra("openSDKURL", openSDKURL);

        super.onCreate(savedInstanceState);
        //默认关闭自动旋转
        shouldAutorotate = false;
        // Created only here, so setShouldAutorotate must not be called before onCreate has run, or
        // the helper would still be null.
        screenOrientationHelper = new ScreenOrientationHelper(this, ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushMessageRnEvent event) {
        // getCurrentReactContext returns null until a React context exists; the resulting
        // exception is caught and printed, so a push that arrives before then is dropped.
        try {
            this.getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("pushEvent", event.params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mOnResumed = false;
        // Emits only when a React context exists and the delegate could be reached; the root view
        // tag identifies which view is disappearing.
        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (reactContext != null) {
            EZReactActivityDelegate reactActivityDelegate = accessReactActivityDelegate();
            if (reactActivityDelegate != null) {
                reactContext.getJSModule(EZEvent.class).emit("viewDisappearAnd", reactActivityDelegate.getRootView().getRootViewTag(), null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is null until requestPermission or requestPermissions runs, so results
        // that arrive before any request only reach the base class.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Finds the LanguageType whose language code equals the stored language and applies its RN
        // locale; if none matches, the RN locale is left as it was.
        for (LanguageType type : LanguageType.values()) {
            if (LocalInfo.getInstance().getLanguageType().equals(type.getlangCode())) {
                RNI18nModule.setCustomLocale(type.getRnLang());
                break;
            }
        }

        mOnResumed = true;
        final EZReactActivityDelegate reactActivityDelegate = accessReactActivityDelegate();
        if (reactActivityDelegate != null) {
            final ReactRootView rootView = reactActivityDelegate.getRootView();
            // Posting delays the emit until the root view's queued work runs, and mOnResumed is
            // read again at that point because onPause may have run in between.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnResumed) {
                        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
                        if (reactContext != null) {
                            reactContext.getJSModule(EZEvent.class).emit("viewShowAnd", rootView.getRootViewTag(), null);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public void requestPermission(String permission, PermissionHelper.PermissionCallback callback) {
        // Each call builds a new helper with the same request code 1 and replaces any earlier
        // helper, so only the newest request's callback sees results.
        permissionHelper = new PermissionHelper(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
        permissionHelper.request(callback);
    }

    @Override
    public void requestPermissions(String[] permissions, PermissionHelper.PermissionCallback callback) {
        permissionHelper = new PermissionHelper(this, permissions, PERMISSION_REQUEST_CODE);
        permissionHelper.request(callback);
    }

    public void setShouldAutorotate(Boolean shouldAutorotate) {
        if(shouldAutorotate){
            // Enabling takes effect only when the system auto-rotate setting reads 1. For example,
            // with the setting at 0, setShouldAutorotate(true) still leaves the flag false and
            // sensor orientation disabled.
            this.shouldAutorotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        }else{
            this.shouldAutorotate = false;
        }

        if (this.shouldAutorotate) {
            screenOrientationHelper.enableSensorOrientation();
        } else {
            screenOrientationHelper.disableSensorOrientation();
        }
    }
}
