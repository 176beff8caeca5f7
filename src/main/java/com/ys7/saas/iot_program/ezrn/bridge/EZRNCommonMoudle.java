/*
 * Serves as the general React Native bridge module that JavaScript calls for app version and
 * screen data, logging, a string key-value cache, navigation to web, detail and new React Native
 * pages, closing activities and full-screen toggling. As in the other bridge modules, one instance
 * is cached per ReactApplicationContext through getInstance. It is removed in
 * onCatalystInstanceDestroy, which also unregisters the activity listener. Methods that start or
 * finish activities or change windows post their work to a main-looper Handler. Lookups and
 * logging run on the calling thread and answer through the supplied Callback.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.ParameterDataCache;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.core.util.ScreenUtils;
import com.ys7.saas.common.core.util.UIUtil;
import com.ys7.saas.iot_program.SaasRNModule;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.ezrn.EZReactBizActivity;
import com.ys7.saas.iot_program.ezrn.ysmp.YsmpInitializer;
import com.ys7.saas.iot_program.models.ResourceModel;
import com.ys7.saas.iot_program.utils.RNActivityUtils;
import com.ys7.saas.iot_program.utils.RNUtil;
import com.ys7.saas.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EZRNCommonMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = EZRNCommonMoudle.class.getSimpleName();
    /**
     * One module per context; on destroy an entry is removed only if it still maps to the module
     * being destroyed.
     */
    private static final Map<ReactApplicationContext, EZRNCommonMoudle> INSTANCES = new HashMap<>();
    private final Handler mHandler;
    /**
     * Holds whichever module getInstance returned last.
     */
    private static EZRNCommonMoudle INSTANCE;

    private EZRNCommonMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Packs params into a Bundle and returns it as RESULT_OK extras before finishing. Any
     * exception from the conversion or the activity calls is printed and swallowed, so a failure
     * before finish leaves the activity open.
     */
    private void finish(Activity activity, ReadableMap params) {
        try {
            Intent intent = new Intent();
            Bundle bundle = Arguments.toBundle(params);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static EZRNCommonMoudle getInstance(ReactApplicationContext reactContext) {
        // Looks up this context first; under the lock the static field is re-tested, and a newly
        // built module is stored for its context so later calls reuse it.
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZRNCommonMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNCommonMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext reactContext = getReactApplicationContext();
        reactContext.removeActivityEventListener(this);
        synchronized (EZRNCommonMoudle.class) {
            // Guarding the removal keeps a newer module registered for the same context from being
            // dropped by an older one's teardown.
            if (INSTANCES.get(reactContext) == this) {
                INSTANCES.remove(reactContext);
            }
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        // JavaScript addresses the module by this simple class name.
        return TAG;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @ReactMethod
    public void getClientVersion(Callback callBack) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("versionName", AppUtil.getVer());
        // The version code is narrowed to int because the JS map takes an int value here.
        writableMap.putInt("versionCode", (int) AppUtil.getVersionCode());
        callBack.invoke(writableMap);
    }

    @ReactMethod
    public void dclogAction(int eventID) {
        // Forwards with a count of 0.
        actionDclog(eventID, 0);
    }

    @ReactMethod
    public void dclogDeviceAction(int eventID, String deviceSerial) {
        // Forwards to deviceActionDclog with a count of 0.
        deviceActionDclog(eventID, deviceSerial, 0);
    }

    @ReactMethod
    public void dclogActionWithKey(int eventID, String key) {
    }

    @ReactMethod
    public void deviceActionDclog(int eventID, String deviceSerial, int count) {
    }

    @ReactMethod
    public void dclogJSON(String info) {
        // Writes the raw JSON text to the log under a fixed tag.
        LogUtils.logInfoWithTag("RNLog_dclogJSON", "dclogJSON", info);
    }

    @ReactMethod
    public void actionDclog(int eventID, int count) {
    }

    @ReactMethod
    public void xlogAction(int action, String method) {
        // Calls whose method text contains this path are dropped before any logging; a null method
        // skips this test and is still logged below.
        if(method != null && method.contains("SweepingRobot/0/SweeperTaskMgr/QueryCurrentTas")){
            return;
        }
        // The action picks the log level: 1 is info, 2 is error, 3 is an object dump, and any
        // other value is a plain tagged entry. For example, action 2 with method "x" goes to
        // logError.
        switch (action) {
            case 1:
                LogUtils.logInfoWithTag("RNLog_xlogAction", "xlogAction", method);
                break;
            case 2:
                LogUtils.logError("RNLog_xlogAction", "xlogAction", method);
                break;
            case 3:
                LogUtils.logObject("RNLog_xlogAction", "xlogAction", method);
                break;
            default:
                LogUtils.logWithTag("RNLog_xlogAction", "xlogAction", method);
                break;
        }
    }

    @ReactMethod
    public void rnReadCache(String key, Callback cb) {
        // Answers with "" both when the shared preferences are unavailable and when the key has no
        // stored value, so the two cases look the same to JavaScript.
        String value = "";
        if(null != RNUtil.getRnSharedPreferences()){
            value = RNUtil.getRnSharedPreferences().getString(key, "");
        }
        cb.invoke(value);
    }

    @ReactMethod
    public void rnSaveCache(String key, String value) {
        if(null != RNUtil.getRnSharedPreferences()){
            // apply writes in the background; when the preferences are unavailable, nothing is
            // stored and no error is reported.
            RNUtil.getRnSharedPreferences().edit().putString(key, value).apply();
        }
    }


    @ReactMethod
    public void pageDoneSuccessful() {
        // Finishes whatever activity React Native currently tracks, without checking its type as
        // popNativeNavigation does.
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void jsonDclog(String json, int appId) {
        LogUtils.logInfoWithTag("RNLog_jsonDclog","jsonDclog","jsonDclog jsonStr:" + json + " logType:" + appId);
    }

    @ReactMethod
    public void getTerminalInfo(Callback callback) {
        Log.e(TAG, "getTerminalInfo: ");
    }

    @ReactMethod
    public void addShortCut(String arg1, String arg2, Callback callback) {
        Log.e(TAG, "addShortCut: ");
    }

    @ReactMethod
    public void hasShortcut(String arg1, Callback callback) {
        Log.e(TAG, "hasShortcut: ");
    }

    @ReactMethod
    public void openH5(String url) {
        // Hands the URL to the navigator supplied by SaasRNModule.
        SaasRNModule.getNavigatorInterface().navigateTo(url);
    }

    @ReactMethod
    public void popNativeNavigation() {
        // Runs on the main thread because it finishes activities and may schedule a delayed list
        // removal on the same handler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Prefers the top of the app's own lifecycle list and finishes it only when it
                    // is a React Native activity.
                    Activity activity = LifecycleList.getCurrentActivity();
                    if (RNActivityUtils.isEZReactActivity(activity)) {
                        activity.finish();
                        // On these manufacturers the activity is removed from the lifecycle list after a short delay
                        if(Build.MANUFACTURER!=null && (Build.MANUFACTURER.toLowerCase().contains("samsung") || Build.MANUFACTURER.toLowerCase().contains("vivo") || Build.MANUFACTURER.toLowerCase().contains("huawei"))){
                            // The 100 ms delay counts from this post, after finish has already
                            // been requested.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LifecycleList.remove(activity);
                                }
                            },100);
                        }
                    } else {
                        // Falls back to the activity React Native tracks when the list's top is
                        // not one of its activities; activities of other types are left open.
                        Activity currentActivity = getCurrentActivity();
                        if (RNActivityUtils.isEZReactActivity(currentActivity)) {
                            currentActivity.finish();
                        }
                    }
                } catch (Exception e) {
                    // Any failure is printed and the request is dropped.
                    e.printStackTrace();
                }
            }
        });

    }

    @ReactMethod
    public void popToBatchAddPage() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @ReactMethod
    public void openNativeVideoVCV2(String deviceSerial, Callback callback) {
    }

    @ReactMethod
    public void openNativeVideoVC(String deviceSerial, Callback callback) {
    }

    @ReactMethod
    public void openMiniProgramByResourceId(String resourceId) {
        // A null id returns before any lookup; an id with no stored resource also does nothing.
        if (resourceId == null) return;
        ResourceModel resourceModel = DeviceRepository.getResourceById(resourceId);
        if (resourceModel != null) {
            // Opens the detail page with the stored serial, local index and identifier, and a
            // fixed last argument of 0.
            SaasRNModule.navigateToDetail(resourceModel.deviceSerial, resourceModel.localIndex, resourceModel.resourceIdentifier, 0);
        }
    }

    @ReactMethod
    public void openMiniProgramByResourceInfo(String deviceId, String deviceSerial, String resourceId, String type, int channelNo) {
        // Looks up by deviceId and resourceId; the serial and channel passed in are used only when
        // that lookup finds nothing.
        ResourceModel resourceModel = DeviceRepository.getEibResourceBySerialIndex(deviceId, resourceId);
        if (resourceModel != null) {
            SaasRNModule.navigateToDetail(resourceModel.deviceSerial, resourceModel.localIndex, resourceModel.resourceIdentifier, 0);
        } else {
            SaasRNModule.navigateToDetailBySerial(deviceSerial, channelNo);
        }
    }

    @ReactMethod
    public void openNativeVideoCarouselVC(String deviceInfos, String hot, String index, int fullScreenIndex, boolean autoPlay, boolean isPageVisible, boolean isScreenSlide, Callback back) {
    }

    @ReactMethod
    public void openRouterPage(String path) {
    }

    @ReactMethod
    public void openPage(String url) {
    }

    @ReactMethod
    public void openMPMessage(ReadableMap params) {
    }

    @ReactMethod
    public void startReactNative(String bizName, String entryPoint, ReadableMap param) {
        // Posted to the main thread. The activity is started from the application context, which
        // needs FLAG_ACTIVITY_NEW_TASK because no activity task exists there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = getReactApplicationContext();
                Intent intent = new Intent();
                // biz and entry are set in every case, whichever branch fills the rest of the
                // intent.
                intent.putExtra("biz", bizName);
                intent.putExtra("entry", entryPoint);
                // For these three businesses the parameters are split by type instead of converted
                // as a whole.
                if ("DeviceSetting".equals(bizName)
                        || "ModuleSetting".equals(bizName)
                        || "DeviceEnterHouse".equals(bizName)) {
                    // String values go through the parameter cache, everything else into the bundle
                    Map<String, String> extras = new HashMap<>();
                    // For example, {"name":"a","id":5,"on":true} puts name in the cache map, id in
                    // the bundle as 5.0 and on as a boolean.
                    ReadableMapKeySetIterator iterator = param.keySetIterator();
                    Bundle bun = new Bundle();
                    while (iterator.hasNextKey()) {
                        String key = iterator.nextKey();
                        ReadableType type = param.getType(key);
                        switch (type) {
                            case Boolean:
                                bun.putBoolean(key, param.getBoolean(key));
                                break;
                            case Number:
                                // Every number becomes a double, so integers arrive as values such
                                // as 5.0, not as int extras.
                                bun.putDouble(key, param.getDouble(key));
                                break;
                            case String:
                                extras.put(key, param.getString(key));
                                break;
                            case Null:
                                // A null value keeps its key in the bundle, mapped to a null
                                // String.
                                bun.putString(key, null);
                                break;
                            case Map:
                                bun.putBundle(key, Arguments.toBundle(param.getMap(key)));
                                break;
                            case Array:
                                bun.putSerializable(key, Arguments.toList(param.getArray(key)));
                                break;
                            default:
                                break;
                        }
                    }
                    // The returned key travels in the intent under DATA_CACHE_KEY; the map is
                    // added even when no string values were found.
                    String cacheKey = ParameterDataCache.getInstance().add(extras);
                    intent.putExtras(bun);
                    intent.putExtra("DATA_CACHE_KEY", cacheKey);
                } else if ("ServiceVideoCustomer".equals(bizName)) {
                    // Only shows a toast; the activity is still started below, carrying just biz
                    // and entry.
                    UIUtil.toast("联系客服，暂未实现");
                } else {
                    // Other businesses receive the whole map converted into extras.
                    intent.putExtras(Arguments.toBundle(param));
                }
                intent.setClass(context, EZReactBizActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @ReactMethod
    public void loadBizModule(String bizName, Promise promise) {
        // Delegates loading to BundleManager with the shared React Native host and hands the
        // promise on unchanged.
        BundleManager.loadBizModule(getReactApplicationContext(), EZReactContextManager.getReactNativeHost(), bizName, promise);
    }

    @ReactMethod
    public void loadBundleSuccess(String bizName, String token) {
        BundleManager.loadBundleSuccess(getReactApplicationContext(), bizName);
    }

    @ReactMethod
    public void setFullScreen(boolean fullScreen) {
        Log.e(TAG, "setFullScreen: ");
        // Checked before posting and again inside the runnable, since the current activity can
        // change or go away before the post runs.
        if (getCurrentActivity() == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCurrentActivity() == null) {
                    return;
                }
                Window window = getCurrentActivity().getWindow();
                if (window != null) {
                    if (fullScreen) {
                        // Passing the same value as flag and mask turns on only FLAG_FULLSCREEN
                        // and leaves other window flags unchanged.
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            }
        });
    }

    @ReactMethod
    public void getLocation(Promise promise) {
        Log.e(TAG, "getLocation: ");
    }

    @ReactMethod
    public void rnCheckDecrypt(String deviceSerial, Callback callback) {
        Log.e(TAG, "rnCheckDecrypt: ");
        // Reports true when the repository has device info for the serial, and false otherwise.
        callback.invoke(DeviceRepository.getDeviceInfo(deviceSerial) != null);
    }

    @ReactMethod
    public void showCloudSpaceViewController() {
        Log.e(TAG, "showCloudSpaceViewController: ");
    }

    @ReactMethod
    public void refreshSession(Callback callback) {
        Log.e(TAG, "refreshSession: ");
    }

    @ReactMethod
    public void finishWithParams(ReadableMap param) {
        Log.e(TAG, "finishWithParams: ");
    }

    @ReactMethod
    public void goBack(int count) {
        // count is raised by one, so count 1 makes the loop run twice. Each pass finishes the
        // entry index places below the top, but only while the list reports more than the raised
        // count. With five listed activities and count 1, this finishes positions 4 and 3 if the
        // size stays five; with two or fewer activities nothing is finished.
        count++;
        for (int index = 0; index < count; index++) {
            if (LifecycleList.getActivityCount() > count) {
                Activity activity = LifecycleList.getActivity(LifecycleList.getActivityCount() - index - 1);
                activity.finish();
            }
        }
    }

    @ReactMethod
    public void requestPermissions(String[] permissions, boolean force, int requestCode, int grantResults[], Callback callback) {
        Log.e(TAG, "requestPermissions: ");
    }

    @ReactMethod
    public void getScreenSize(Callback callback) {
        WritableMap writableMap = Arguments.createMap();
        // Answers with the screen width and height and the navigation-bar height under the keys
        // width, height and bar.
        writableMap.putInt("width", ScreenUtils.getScreenWidth(getReactApplicationContext()));
        writableMap.putInt("height", ScreenUtils.getScreenHeight(getReactApplicationContext()));
        writableMap.putInt("bar", ScreenUtils.getNavigationBarHeight(getReactApplicationContext()));
        callback.invoke(writableMap);
    }

    @ReactMethod
    public void getPubParams(Callback callBack) {
        WritableMap pubParams = Arguments.createMap();
        // Each public parameter is read from the mini-program initializer's current values; the
        // hardware code is sent under the key featureCode.
        pubParams.putString("sessionId", YsmpInitializer.INSTANCE.getEzMpPubParams().getSessionId());
        pubParams.putString("clientType", YsmpInitializer.INSTANCE.getEzMpPubParams().getClientType());
        pubParams.putString("clientVersion", YsmpInitializer.INSTANCE.getEzMpPubParams().getClientVersion());
        pubParams.putString("netType", YsmpInitializer.INSTANCE.getEzMpPubParams().getNetType());
        pubParams.putString("featureCode", YsmpInitializer.INSTANCE.getEzMpPubParams().getHardCode());
        pubParams.putString("appId", YsmpInitializer.INSTANCE.getEzMpPubParams().getAppId());
        callBack.invoke(pubParams);
    }

    @ReactMethod
    public void insertContact(String contactName, String phoneNumber) {
        Log.e(TAG, "insertContact: ");
    }

    @ReactMethod
    public void getHardwareCode(Callback callBack) {
        Log.e(TAG, "getHardwareCode: ");
        // Answers right away on the calling thread with the hardware code from HardwareUtil.
        callBack.invoke(HardwareUtil.getSaasHardwareCodeFromware());
    }

    @ReactMethod
    public void sendNotification(String notificationId, Callback calback) {
    }

    @ReactMethod
    public void getStorageWithAlert(String title, String sp, Promise promise) {
        Log.e(TAG, "getStorageWithAlert: ");
    }

    @ReactMethod
    public void getLocationWithAlert(String title, String sp, Promise promise) {
        Log.e(TAG, "getLocationWithAlert: ");
    }

    @ReactMethod
    public void currentGroupIsCommon(Callback callback) {
        Log.e(TAG, "currentGroupIsCommon: ");
    }

}
