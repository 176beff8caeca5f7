/*
 * Bridges React Native JavaScript, under the module name "Inner", to native device settings, event
 * logging, EIB card data, local debug logs and RN navigation. Each bridge method unwraps its
 * params with ParamUtil.getParam. It then either works on the calling thread or posts a Runnable,
 * wrapped by ExceptionHandler.wrap with the same params and callback, to a main-looper Handler, so
 * those Runnables run on the UI thread in call order. Device actions go to a
 * DeviceSettingsInterface that getWorker fetches once from YsmpConfig and caches. Replies go out
 * through CallHelper, or through a CompatUtil delegate of the callback that the worker answers.
 */
package com.videogo.ysmp.core.module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.ysmp.api.DcLogger;
import com.videogo.ysmp.api.DeviceSettingsInterface;
import com.videogo.ysmp.api.MpPubParams;
import com.videogo.ysmp.api.TokenInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.data.http.config.CacheFileUtil;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.data.http.debug.LogDataManager;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.eib.card.EibCardManager;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.CompatUtil;
import com.videogo.ysmp.util.DebugInfoHelper;
import com.videogo.ysmp.util.FileUtil;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.util.ToastUtil;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseJavaModule rather than ReactContextBaseJavaModule, so it keeps its own reference to
 * the ReactApplicationContext. An optional ReactContextBaseJavaModule subclass named by YsmpConfig
 * is built alongside it with that same context and exposed through extendModule.
 */
public class YsmpInnerModule extends BaseJavaModule {

    /**
     * Used to build the settings worker, to reach the current activity and the external cache dir,
     * and as the Context that starts the log-share chooser.
     */
    private ReactApplicationContext reactContext;
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread, one after another
     * in the order the bridge calls arrived.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null when YsmpConfig names no extension class or when reflective construction throws,
     * so any reader must check for null first.
     */
    public ReactContextBaseJavaModule extendModule;
    /**
     * Filled lazily by getWorker and null until the first device action needs it.
     */
    private DeviceSettingsInterface settingInterface;

    /**
     * Stores the context first, because the extension module below is constructed with the same
     * instance.
     */
    public YsmpInnerModule(ReactApplicationContext reactContext) {
        super();
        this.reactContext = reactContext;

        Class<? extends ReactContextBaseJavaModule> clz = YsmpConfig.getInstance().getInnerExtendModuleClass();
        if (clz != null) {
            try {
                // Reflection needs a public constructor taking exactly a ReactApplicationContext.
                // A missing constructor, or one that throws, is only printed, so this module is
                // still created and extendModule stays null.
                extendModule = clz.getConstructor(ReactApplicationContext.class).newInstance(reactContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On first use, asks the configured device interface for a settings worker bound to
     * reactContext and keeps it. If that lookup returns null, the field stays null and the next
     * call asks again. Posted actions reach this on the UI thread. DetectArea, reloadDetectorInfo,
     * deviceToDesktopWithItemInfo and openSystemPermissionSettingDialog reach it on whatever
     * thread invoked them.
     */
    private DeviceSettingsInterface getWorker() {
        if (settingInterface == null) {
            settingInterface = YsmpConfig.getInstance().getDeviceInterface().getSettingInterface(reactContext);
        }

        return settingInterface;
    }

    /**
     * Turns an Android ARGB int into the "#RRGGBBAA" form by moving the alpha byte from the front
     * to the end. For 0xFF00FF00 the hex is "ff00ff00" and the result is "#00ff00ff".
     */
    private String parseRnColor(int argb) {
        String hex = Integer.toHexString(argb);
        // Integer.toHexString drops leading zeros, so any color whose alpha is below 0x10 yields
        // fewer than eight digits, and the shortfall must be restored before the byte split below.
        if (hex.length() != 8) {
            //需要补0
            String fill = "00000000";
            // Takes exactly as many zeros as are missing. For 0x0000FF00 the hex "ff00" has four
            // digits, fill.substring(4) supplies "0000", giving "0000ff00" and finally
            // "#00ff0000".
            hex = fill.substring(hex.length()) + hex;
        }
        // substring(2) is the RRGGBB part and substring(0, 2) is the alpha pair, which moves to
        // the end.
        return "#" + hex.substring(2) + hex.substring(0, 2);
    }

    /**
     * Recursively copies a JSONObject into a Bundle, choosing the put method by each value's
     * runtime type. The checks are separate ifs, but the listed types do not overlap, so each
     * value is put at most once. A value of any other type, JSONObject.NULL included, is left out
     * of the Bundle. A nested object becomes a nested Bundle through the recursive call.
     */
    private static Bundle toBundle(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = jsonObject.opt(key);

            if (value instanceof  Boolean)
                bundle.putBoolean(key, (boolean) value);
            if (value instanceof boolean[])
                bundle.putBooleanArray(key, (boolean[]) value);
            if (value instanceof String)
                bundle.putString(key, (String) value);
            if (value instanceof String[])
                bundle.putStringArray(key, (String[]) value);
            if (value instanceof Integer)
                bundle.putInt(key, (int) value);
            if (value instanceof int[])
                bundle.putIntArray(key, (int[]) value);
            if (value instanceof Double)
                bundle.putDouble(key, (double) value);
            if (value instanceof double[])
                bundle.putDoubleArray(key, (double[]) value);
            if (value instanceof Long)
                bundle.putLong(key, (long) value);
            if (value instanceof long[])
                bundle.putLongArray(key, (long[]) value);
            if (value instanceof Float)
                bundle.putFloat(key, (float) value);
            if (value instanceof float[])
                bundle.putFloatArray(key, (float[]) value);
            if (value instanceof JSONObject)
                bundle.putBundle(key, toBundle((JSONObject) value));

            // An array is flattened into a string list whatever its element types. [1, "a", true]
            // becomes ["1", "a", "true"], and a nested object or array element becomes its JSON
            // text through String.valueOf.
            if (value instanceof JSONArray) {
                ArrayList<String> arr = new ArrayList<>();
                JSONArray ja = (JSONArray) value;
                for (int i = 0; i < ja.length(); i++) {
                    Object element = null;
                    // If get throws, element stays null and that slot is skipped, while the rest
                    // of the array is still copied and the conversion continues.
                    try {
                        element = ja.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (element != null) {
                        if (element instanceof String)
                            arr.add((String) element);
                        else
                            arr.add(String.valueOf(element));
                    }
                }
                bundle.putStringArrayList(key, arr);
            }
        }
        return bundle;
    }

    /**
     * The returned string is the key under which JavaScript finds this module among the native
     * modules.
     */
    @Override
    public String getName() {
        return "Inner";
    }

    /**
     * 设置debug 开关
     * params: {
     *  debug: boolean
     * }
     * */
    @Keep
    public void setDebug(ReadableMap params, Callback callback) {
        // getBoolean has no default, so "debug" must be present. The value goes straight to the
        // config interface, and the callback is never used.
        ReadableMap param = ParamUtil.getParam(params);
        boolean debug = param.getBoolean("debug");
        YsmpConfig.getInstance().getConfigInterface().setDebugMode(debug);
    }

    /**
     * 刷新session
     * */
    @Deprecated
    @Keep
    public void refreshSession(ReadableMap params, Callback callback) {
        // Does nothing when no TokenInterface is configured, and in either case the callback is
        // left unanswered.
        TokenInterface tokenInterface = YsmpConfig.getInstance().getTokenInterface();
        if (tokenInterface != null) {
            tokenInterface.refreshSession();
        }
    }

    /**
     * 获取公共参数
     * */
    @Keep
    public void getCommonConfig(ReadableMap params, Callback callback) {
        // Starts from the host's extra public params, or a fresh empty map when there are none. It
        // then adds the common fields and replies with the whole map on the calling thread.
        MpPubParams pubParams = YsmpConfig.getInstance().getPubParams();
        WritableMap extraParams = pubParams.getExtraPubPrams();

        if (extraParams == null) {
            extraParams = new WritableNativeMap();
        }
        // The "iot" product line gets the open-API host as "host" and no "sessionId", while every
        // other product line gets the session id and the regular host. The product line must not
        // be null, since equals is called on it.
        if (!YsmpConfig.getInstance().getPubParams().getProductLine().equals("iot")) {
            extraParams.putString("sessionId", pubParams.getSessionId());
            extraParams.putString("host", pubParams.getHost());
        } else {
            extraParams.putString("host", pubParams.getOpenApiHost());
        }
        extraParams.putString("clientType", pubParams.getClientType());
        extraParams.putString("clientVersion", pubParams.getClientVersion());
        extraParams.putString("netType", pubParams.getNetType());
        // The "featureCode" key carries the value of getHardCode.
        extraParams.putString("featureCode", pubParams.getHardCode());
        extraParams.putString("language", pubParams.getLanguage());
        extraParams.putString("appId", pubParams.getAppId());
        CallHelper.callSucceed(extraParams, callback);
    }

    /**
     * 异常检测
     * params: {
     *   deviceSerial: string
     *   detectArea: string
     * }
     * */
    @Keep
    public void DetectArea(ReadableMap params, Callback callback) {
        // Runs on the calling thread instead of being posted, and never answers the callback.
        ReadableMap param = ParamUtil.getParam(params);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String area = param.getString("detectArea");
        getWorker().detectArea(deviceSerial, area);
    }

    /**
     * 移动检测 spec设备设置移动侦测
     * params: {
     *   deviceSerial: string
     *   channelNo: int
     * }
     * */
    @Keep
    public void PIRSetting(final ReadableMap params, final Callback callback) {
        // Only the unwrap happens on the calling thread. Serial and channel are read inside the
        // wrapped Runnable on the UI thread, so a bad or missing key fails there, under
        // ExceptionHandler.wrap. Most actions below repeat this shape.
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                getWorker().PIRSetting(deviceSerial, channelNo);
            }
        }));
    }

    /**
     * 修改名称
     * params: {
     *   deviceSerial: string
     *   channelNo: int
     *   name: string
     * }
     * */
    @Keep
    public void changeCameraNameByDeviceSerial(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                // "name" is read with getString inside the Runnable, so it falls under the same
                // wrapper as the serial and channel.
                String name = param.getString("name");
                getWorker().changeCameraNameByDeviceSerial(deviceSerial, channelNo, name);
            }
        }));
    }

    /**
     * 修改密码
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void changePassword(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                // Only the serial reaches the worker; the callback is used only by the wrapper.
                getWorker().changePassword(deviceSerial);
            }
        }));
    }

    /**
     * 拉起提醒音弹窗
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void pushAlarmToneSetting(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().pushAlarmToneSetting(deviceSerial);
            }
        }));
    }

    /**
     * 拉起布撤防弹窗
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void pushDefencePlanSetting(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                // The worker receives a delegate built from the JS callback by
                // CompatUtil.getReverseDelegateCallback. This method never calls the callback
                // itself, so any reply comes through that delegate.
                getWorker().pushDefencePlanSetting(deviceSerial, CompatUtil.getReverseDelegateCallback(callback));
            }
        }));
    }

    /**
     * 拉起HAC告警弹窗
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void pushHACDefencePlanSetting(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().pushHACDefencePlanSetting(deviceSerial);
            }
        }));
    }

    /**
     * 拉起离线求助弹窗
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void pushDeviceOfflineHelp(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                // Success is sent before the worker runs, so JavaScript hears success even if
                // pushDeviceOfflineHelp then throws. The serial and channel are read first, so a
                // missing key fails before any reply.
                CallHelper.callSucceed(callback);
                getWorker().pushDeviceOfflineHelp(deviceSerial, channelNo);
            }
        }));
    }

    /**
     * 打开系统权限设置界面
     * */
    public void openSystemPermissionSettingDialog(ReadableMap params, Callback callback) {
        // Not marked @Keep and not posted. It replies success first and then calls the worker on
        // the calling thread.
        CallHelper.callSucceed(callback);
        getWorker().openSystemPermissionSettingDialog();
    }

    /**
     * 删除设备
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void invokeNativeDeleteDevice(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().invokeNativeDeleteDevice(deviceSerial);
            }
        }));
    }

    /**
     * 退出分享
     * params: {
     *   deviceSerial: string
     *   channelNo: int
     * }
     * */
    @Keep
    public void invokeNativeQuitSharing(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                // Same order as the offline-help action: keys are read, success is sent, and only
                // then does the worker quit the share.
                CallHelper.callSucceed(callback);
                getWorker().invokeNativeQuitSharing(deviceSerial, channelNo);
            }
        }));
    }

    /**
     * 打开分享摄像头
     * params: {
     *   deviceSerial: string
     *   channelNo: int
     *   cameraInfo: copy from RN
     * }
     * */
    @Keep
    public void openFriendShareWithCamera(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                // cameraInfo is handed to the worker as the raw ReadableMap from JavaScript,
                // without conversion.
                ReadableMap cameraInfo = param.getMap("cameraInfo");
                getWorker().openFriendShareWithCamera(deviceSerial, channelNo, cameraInfo);
            }
        }));
    }


    /**
     * 打开二维码分享
     * params: {
     *   cameraId: string
     *   type: int
     * }
     * */
    @Keep
    public void openQRCodeShare(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                // "cameraId" and "type" are read straight from the map, not through ParamUtil's
                // serial and channel helpers.
                String cameraId = param.getString("cameraId");
                int type = param.getInt("type");
                getWorker().openQRCodeShare(cameraId, type);
            }
        }));
    }

    /** wechat share
     * params: {
     *   deviceSerial: string
     *   channelNo: int
     * }
     */
    @Keep
    public void openWechatShare(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                getWorker().openWechatShare(deviceSerial, channelNo);
            }
        }));
    }

    /**
     * 编辑通道
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void editDeviceName(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().editDeviceName(deviceSerial);
            }
        }));
    }

    /**
     * 编辑探测器名称
     * params: {
     *   deviceSerial: string
     *   detectorSerial: string
     * }
     * */
    @Keep
    public void editDetectorName(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                String detectorSerial = param.getString("detectorSerial");
                getWorker().editDetectorName(deviceSerial, detectorSerial);
            }
        }));
    }

    /**
     * 转让设备
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void openTransferDevice(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().openTransferDevice(deviceSerial);
            }
        }));
    }

    /**
     * 加载覆盖模式
     * params: {
     *   deviceSerial: string
     *   channelNo: number
     * }
     * */
    @Keep
    public void loadCoverMode(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                // Passes a delegate of the callback, so the worker, not this method, answers
                // JavaScript.
                getWorker().loadCoverMode(deviceSerial, channelNo, CompatUtil.getReverseDelegateCallback(callback));
            }
        }));
    }

    /**
     * 展示云服务计划
     * params: {
     *   deviceSerial: string
     *   channelNo: number
     * }
     * */
    @Keep
    public void showCloudService(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                getWorker().showCloudService(deviceSerial, channelNo);
            }
        }));
    }

    /**
     * 在rn中更新设备信息与native设备信息
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void syncNativeDeviceInfoWithRN(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().syncNativeDeviceInfoWithRN(deviceSerial);
            }
        }));
    }

    /**
     * 显示磁盘存储空间
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void showDiskStorage(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().showDiskStorage(deviceSerial);
            }
        }));
    }

    /**
     * 展示更多设置
     * params: {
     *   deviceSerial: string
     *   channelNo: number
     * }
     * */
    @Keep
    public void openMoreSetting(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                getWorker().openMoreSetting(deviceSerial, channelNo);
            }
        }));
    }

    /**
     * 更新探测器信息
     * params: {
     *   deviceSerial: string
     *   detectorSerial: string
     * }
     * */
    @Keep
    public void reloadDetectorInfo(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        // Runs on the calling thread rather than being posted, and hands the reply to the worker
        // through the delegate callback.
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String detectorSerial = param.getString("detectorSerial");
        getWorker().reloadDetectorInfo(deviceSerial, detectorSerial, CompatUtil.getReverseDelegateCallback(callback));
    }

    /**
     * 打点事件上报
     * params: {
     *   eventId: string | int
     *   deviceSerial: string
     *   deviceType: string
     * }
     * */
    @Keep
    public void dclogAction(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                // The logger is looked up when the Runnable runs. With no DcLogger configured, the
                // event is dropped and nothing is logged.
                DcLogger logger = YsmpConfig.getInstance().getDcLogger();
                if (logger != null) {
                    // eventId may arrive as a string or as a number. A number is read with getInt
                    // and turned into text, so 1001 and "1001" both log as "1001".
                    String eventId = String.valueOf(param.getType("eventId") == ReadableType.String ? param.getString("eventId") : param.getInt("eventId"));
                    // deviceSerial and deviceType are optional and are passed as null when absent.
                    String deviceSerial = param.hasKey("deviceSerial") ? param.getString("deviceSerial") : null;
                    String deviceType = param.hasKey("deviceType") ? param.getString("deviceType") : null;
                    logger.onEvent(eventId, deviceSerial, deviceType);
                }
            }
        }));
    }

    /**
     * 以JSON形式上报打点事件
     * params: {
     *   event: object
     * }
     * */
    @Keep
    public void dclogJSON(ReadableMap params, Callback callback) {
        ReadableMap param = ParamUtil.getParam(params);
        ReadableMap event = param.getMap("event");
        DcLogger logger = YsmpConfig.getInstance().getDcLogger();
        // The event map is converted to a HashMap and serialized with Gson before the logger
        // check, so "event" must be present even when no logger is configured. Everything runs on
        // the calling thread.
        String eventJson = new Gson().toJson(event.toHashMap());
        if (logger != null) {
            logger.log(eventJson);
        }
    }

    /**
     * 写入xlog日志
     * params: {
     *   type: string
     *   tag: string
     *   content: string
     *   level: int
     * }
     * */
    @Keep
    public void xlog(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        // All four keys are read with getters that have no default. In the xlog call the level
        // comes first, followed by the "type" value as the category.
        String category = param.getString("type");
        String tag = param.getString("tag");
        String content = param.getString("content");
        int level = param.getInt("level");

        DcLogger logger = YsmpConfig.getInstance().getDcLogger();
        if (logger != null) {
            logger.xlog(level, category, tag, content);
        }
    }

    /**
     * 解析设备采集的加密资源
     * params: {
     *   deviceSerial: string
     *   pic: string
     *   checkSum: string
     *   channelNo: int
     *   encryptType: int
     *   isVideo: int
     * }
     * */
    @Keep
    public void deviceAccessParseCollectionEncryptSource(final ReadableMap params, final Callback callback) {
        // Unlike the other posted actions, every value is read on the calling thread before
        // posting, outside the wrapped Runnable. channelNo is read with getInt rather than
        // ParamUtil.getChannelNo.
        final ReadableMap param = ParamUtil.getParam(params);
        final String deviceSerial = ParamUtil.getDeviceSerial(param);
        final String pic = param.getString("pic");
        final String checkSum = param.getString("checkSum");
        final int channelNo = param.getInt("channelNo");
        final int encryptType = param.getInt("encryptType");
        final int isVideo = param.getInt("isVideo");

        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                // The worker takes pic and checkSum ahead of the serial, and replies through the
                // delegate callback.
                getWorker().deviceAccessParseCollectionEncryptSource(pic, checkSum, deviceSerial, channelNo, encryptType, isVideo, CompatUtil.getReverseDelegateCallback(callback));
            }
        }));
    }

    /**
     * 显示设备wifi设置
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void showWifiSetting(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                getWorker().showWifiSetting(deviceSerial);
            }
        }));
    }

    /**
     * 将设备添加到桌面，参数原样交给native处理
     * */
    @Keep
    public void deviceToDesktopWithItemInfo(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        // Runs on the calling thread and passes the whole unwrapped map to the worker; the
        // callback is never used.
        getWorker().deviceToDesktopWithItemInfo(param);
    }

    /**
     * 动态加载组件信息，对应RN中的getGroupInfo方法
     * params: {
     *   deviceSerial: string
     *   channelNo: int
     * }
     * */
    @Keep
    public void getGroupInfo(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                int channelNo = ParamUtil.getChannelNo(param);
                // Asks the device interface directly, bypassing the cached worker, and replies
                // with whatever getGroupInfo returns.
                CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface()
                        .getGroupInfo(deviceSerial, channelNo), callback);
            }
        }));
    }

    /**
     * 获取卡片信息
     * params: {
     *   resourceIdentifier: string
     *   deviceSerial: string
     *   deviceType: string
     *   version: string
     *   localIndex: string
     *   isOnline: boolean
     * }
     * */
    @Keep
    public void getCardInfo(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        // All six values are read up front, so the anonymous ResourceInfo below carries a fixed
        // snapshot of them.
        final String deviceSerial = param.getString("deviceSerial");
        final String deviceType = param.getString("deviceType");
        final String localIndex = param.getString("localIndex");
        final String version = param.getString("version");
        final String resourceIdentifier = param.getString("resourceIdentifier");
        final boolean isOnline = param.getBoolean("isOnline");

        EibCardManager.getCardInfo(new ResourceInfo() {
            @Override
            public String getDeviceSerial() {
                return deviceSerial;
            }

            @Override
            public String getDeviceType() {
                return deviceType;
            }

            @Override
            public String getLocalIndex() {
                return localIndex;
            }

            @Override
            public String getResourceIdentifier() {
                return resourceIdentifier;
            }

            @Override
            public boolean isBleOnline() {
                // Only this value is not captured. It queries the device interface each time it is
                // called, so it reflects the BLE state at that moment.
                return YsmpConfig.getInstance().getDeviceInterface().isBleOnline(deviceSerial);
            }

            @Override
            public boolean isOnline() {
                return isOnline;
            }

            @Override
            public String getVersion() {
                return version;
            }

            @Override
            public String getEibMd5() {
                // No EIB md5 is supplied for this lookup.
                return null;
            }
        }, cardInfo -> {
            try {
                // The card is serialized by Gson and reparsed as a JSONObject so fields can be
                // dropped and added. featureModel and rawEib are removed from the reply.
                String json = new Gson().toJson(cardInfo);
                JSONObject jsonObject = new JSONObject(json);
                jsonObject.remove("featureModel");
                jsonObject.remove("rawEib");
                // statusColorForRn carries the same color as "#RRGGBBAA". For a statusColor of
                // -16776961, which is 0xFF0000FF, the value is "#0000ffff".
                jsonObject.put("statusColorForRn", parseRnColor(jsonObject.getInt("statusColor")));
                CallHelper.callSucceed(jsonObject.toString(), callback);
            } catch (JSONException e) {
                // A JSON error, such as a missing statusColor, is only printed, and on that path
                // the callback is never answered.
                e.printStackTrace();
            }
        });
    }

    /**
     * 删除EIB配置信息
     * params: {
     *   deviceType: string
     *   version: string
     * }
     * */
    @Keep
    public void deleteEib(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        // Both values go through getStringWithEmptyDefault before they reach the file delete.
        final String deviceType = ParamUtil.getStringWithEmptyDefault(param, "deviceType");
        final String version = ParamUtil.getStringWithEmptyDefault(param, "version");

        // Deletes the cached config for this type and version, shows a toast, then replies
        // success, all on the calling thread.
        ConfigTaskManager.getInstance().deleteFile(deviceType, version);
        ToastUtil.showToast("下次进入小程序时会重新下载EIB配置");
        CallHelper.callSucceed(callback);
    }

    /**
     * 获取RN小程序的唯一标识
     * */
    @Keep
    public void getRNBundleInfo(final ReadableMap params, final Callback callback) {
        // Needs a current activity, because the "biz" extra of its launching Intent selects which
        // bundle's info is returned.
        String biz = reactContext.getCurrentActivity().getIntent().getStringExtra("biz");
        BundleInfo bundleInfo = BundleManager.getBundleInfo(reactContext, biz);
        // The reply is pretty-printed JSON text rather than a bridge map.
        String json = new GsonBuilder().setPrettyPrinting().create().toJson(bundleInfo);
        CallHelper.callSucceed(json, callback);
    }

    /**
     * 获取EIB md5，用于rn展示蓝牙调试信息
     * params: {
     *   deviceType: string
     *   version: string
     * }
     * */
    @Keep
    public void getEIBInfo(ReadableMap params, Callback callback) {
        ReadableMap param =  ParamUtil.getParam(params);
        String deviceType = param.getString("deviceType");
        String version = param.getString("version");
        WritableNativeMap map = new WritableNativeMap();
        // Two md5 values are looked up under separate keys, one for the home-page EIB and one for
        // the API EIB, both for the same type and version.
        map.putString("homePageMd5", DebugInfoHelper.getEibMd5Info("KEY_HOME_PAGE_EIB", deviceType, version));
        map.putString("apiMd5", DebugInfoHelper.getEibMd5Info("KEY_API_EIB", deviceType, version));
        CallHelper.callSucceed(map, callback);
    }

    /**
     * 升级设备，调用后需要特殊处理RN，展示升级动画
     * params: {
     *   deviceSerial: string
     *   upgradeConfig: string
     * }
     * */
    @Keep
    public void invokeNativeUpgradeDevice(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                // upgradeConfig is read through getStringWithEmptyDefault, inside the Runnable.
                String upgradeConfig = ParamUtil.getStringWithEmptyDefault(param, "upgradeConfig");
                getWorker().invokeNativeUpgradeDevice(deviceSerial, upgradeConfig);
            }
        }));
    }

    /**
     * 升级蓝牙设备，调用后需要特殊处理RN，展示升级动画
     * params: {
     *   deviceSerial: string
     *   localIndex: string
     *   upgradeConfig: string
     * }
     * */
    @Keep
    public void invokeBleDeviceUpgrade(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                String localIndex = ParamUtil.getStringWithDefaultValue(param, "localIndex", "0");
                String upgradeConfig = ParamUtil.getStringWithEmptyDefault(param, "upgradeConfig");
                getWorker().invokeBleDeviceUpgrade(deviceSerial, upgradeConfig);
            }
        }));
    }

    /**
     * 保存日志
     * params: {
     *   deviceSerial: string
     *   type: string
     *   time: long
     *   level: int
     *   data: string
     * }
     * */
    @Keep
    public void saveLog(ReadableMap params, Callback callback) {
        ReadableMap param = ParamUtil.getParam(params);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String type = param.getString("type");
        // JavaScript numbers arrive as doubles, so the time is read with getDouble and truncated
        // toward zero to a long; 1234.9 becomes 1234.
        long time = Double.valueOf(param.getDouble("time")).longValue();
        LogDataManager.saveLog(type, deviceSerial, param.getInt("level"), time, param.getString("data"));
        // Replies success on the calling thread once LogDataManager.saveLog returns.
        CallHelper.callSucceed(callback);
    }

    /**
     * 获取日志
     * params: {
     *   deviceSerial: string
     *   type: string
     *   keyword: string
     *   startTime: long
     *   endTime: long
     *   level: int
     *   limit: int
     * }
     * */
    @Keep
    public void getLog(ReadableMap params, Callback callback) {
        ReadableMap param = ParamUtil.getParam(params);
        String keyword = ParamUtil.getStringWithEmptyDefault(param, "keyword");
        String deviceSerial = ParamUtil.getStringWithEmptyDefault(param, "deviceSerial");
        // Keyword and serial are merged into one comma-separated keyword. "err" with serial "ABC"
        // gives "err,ABC", an empty keyword falls back to the serial alone, and a keyword with no
        // serial stays as it is.
        if (!TextUtils.isEmpty(keyword)) {
            if (!TextUtils.isEmpty(deviceSerial)) {
                keyword = keyword + "," + deviceSerial;
            }
        } else {
            keyword = deviceSerial;
        }
        String type = param.getString("type");
        // Both bounds are truncated to longs the same way as the time in saveLog.
        long startTime = Double.valueOf(param.getDouble("startTime")).longValue();
        long endTime = Double.valueOf(param.getDouble("endTime")).longValue();
        int logLevel = param.getInt("level");
        // 多取一条用于判断是否还有下一页
        int limit = param.getInt("limit") + 1;
        List<LogDataManager.LogItem> list = LogDataManager.getLog(type, keyword, startTime, endTime, logLevel, limit);

        WritableNativeMap resultMap = new WritableNativeMap();
        WritableNativeArray dataArray = new WritableNativeArray();
        // With limit 20 the query asks for 21 rows, and hasNext is true only when all 21 come
        // back.
        resultMap.putBoolean("hasNext", list.size() == limit);
        // The bound limit - 1 is the caller's own limit, so the probe row is never returned: 21
        // rows yield 20 items and 7 rows yield 7. A limit of 0 asks for one row and returns none,
        // with hasNext true if any row matched.
        for (int i = 0; i < limit - 1 && i < list.size(); i++) {
            WritableNativeMap logMap = new WritableNativeMap();
            LogDataManager.LogItem log = list.get(i);
            // time goes back as a double because a bridge map has no long type.
            logMap.putDouble("time", log.time);
            logMap.putString("data", log.content);
            logMap.putInt("level", log.level);
            dataArray.pushMap(logMap);
        }
        resultMap.putArray("data", dataArray);

        CallHelper.callSucceed(resultMap, callback);
    }

    /**
     * 分享日志
     * params: {
     *   data: string
     * }
     * */
    @Keep
    public void shareLog(ReadableMap params, Callback callback) {
        ReadableMap param = ParamUtil.getParam(params);
        String data = param.getString("data");
        // Every call reuses the same file under the external cache dir, so only the most recent
        // shared log text is kept there.
        File file = new File(reactContext.getExternalCacheDir() + "/external-cache-ysmp/log.txt");
        // The old copy is removed before the new text is written, so nothing from an earlier share
        // is left in the file.
        file.delete();
        CacheFileUtil.saveStringToFile(data, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type is guessed from the ".txt" file name, not from the content.
        intent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        // The stream URI comes from FileUtil.getShareFileUri rather than a raw file path.
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getShareFileUri(file));
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享日志文件");
        // Wrapped in a chooser so the user picks the receiving app each time.
        intent = Intent.createChooser(intent, "日志文件");
        // The chooser is started from the application-level context, not an Activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags already on
        // the chooser intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(intent);
        // Success means the chooser was launched, not that anything was actually shared.
        CallHelper.callSucceed(callback);
    }

    /**
     * 覆盖模式设置页
     * params: {
     *   cameraId: string
     *   cameraInfo: object
     * }
     * */
    @Keep
    public void openDeviceCoverSetting(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String cameraId = param.getString("cameraId");
                ReadableMap cameraInfo = param.getMap("cameraInfo");
                // cameraId and the cameraInfo map are passed to the worker as they arrived.
                getWorker().openDeviceCoverSetting(cameraId, cameraInfo);
            }
        }));
    }

    /**
     * 判断增值续费小红点状态
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void loadProlongServiceRedPointFlag(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                // The red-point flag reaches JavaScript through the delegate callback, not from
                // this method.
                getWorker().loadProlongServiceRedPointFlag(deviceSerial, CompatUtil.getReverseDelegateCallback(callback));
            }
        }));
    }

    /**
     * 移除增值续费小红点状态
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void removeProlongServiceRedPointFlag(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                // Removal returns nothing to JavaScript, and the callback is used only by the
                // wrapper.
                getWorker().removeProlongServiceRedPointFlag(deviceSerial);
            }
        }));
    }

    /**
     * 在app内续费服务
     * params: {
     *   url: string
     * }
     * */
    @Keep
    public void openBuyProlongService(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String url = param.getString("url");
                // The url is passed unchanged to the worker.
                getWorker().openBuyProlongService(url);
            }
        }));
    }

    /**
     * 切换视频加密
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void switchVideoEncryption(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                // The worker answers through the delegate callback once the switch is handled.
                getWorker().switchVideoEncryption(deviceSerial, CompatUtil.getReverseDelegateCallback(callback));
            }
        }));
    }

    /**
     * 服务热线
     * params: {
     *   fromkey: int
     * }
     * */
    @Keep
    public void startServiceTelRN(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                // fromkey is read with getInt, which has no default, so the key must be present.
                int fromkey = param.getInt("fromkey");
                getWorker().startServiceTelRN(fromkey);
            }
        }));
    }

    /**
     * 获取Feature卡片
     * params: {
     *   deviceSerial: string
     * }
     * */
    @Keep
    public void showFeatureCard(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String deviceSerial = ParamUtil.getDeviceSerial(param);
                // Only the serial reaches the worker.
                getWorker().showFeatureCard(deviceSerial);
            }
        }));
    }

    /**
     * 打开RN模块
     * params: {
     *   biz: string
     *   entry: string
     *   params: JSON
     * }
     * */
    @Keep
    public void openRN(final ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String biz = param.getString("biz");
                String entry = param.getString("entry");
                // "params" holds a JSON string, not a nested map; it is parsed here and converted
                // with toBundle.
                String jsonStr = param.getString("params");
                Bundle bundle = null;
                try {
                    bundle = toBundle(new JSONObject(jsonStr));
                    // biz and entry are put after the conversion, so they overwrite any same-named
                    // keys coming from the JSON params.
                    bundle.putString("biz", biz);
                    bundle.putString("entry", entry);

                    // The navigator returns whether it handled the route. true replies success
                    // with an empty string, and false cancels the callback through
                    // CallHelper.cancel.
                    if(YsmpConfig.getInstance().getNavigator().navigateToRn(biz, entry, bundle)){
                        CallHelper.callSucceed("", callback);
                    } else {
                        CallHelper.cancel(callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed params JSON is reported through CallHelper.internalError, so
                    // JavaScript gets an answer on this path too.
                    CallHelper.internalError(e, callback);
                }
            }
        }));
    }
}
