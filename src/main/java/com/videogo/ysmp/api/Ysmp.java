/*
 * Static entry points a host app calls to open mini programs, query configuration, push events and
 * update account or display settings. The class keeps no state of its own and hands work to
 * YsmpConfig, YsmpImpl, ConfigTaskManager and other core helpers. All mini program launches pass
 * through navigateTo(Bundle). The String, Uri, ReadableMap and biz/entry variants turn their input
 * into a Bundle with "biz" and "entry" keys, and the device helpers build one from the device's
 * EntryConfigInfo. URIs without the "ysmp" scheme, and detail entries that are not mini programs,
 * go to the navigator configured in YsmpConfig instead.
 */
package com.videogo.ysmp.api;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.videogo.ysmp.R;
import com.videogo.ysmp.core.Constants;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.core.PreviewManager;
import com.videogo.ysmp.core.YsmpImpl;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.data.MiniAppInfoDataRepository;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.ProcessUtil;
import com.videogo.ysmp.util.ipc.DarkModeHelper;
import com.videogo.ysmp.widget.EzDialog;
import com.videogo.ysmp.widget.EzLoading;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 小程序SDK 对外接口类
 */
public class Ysmp {


    /**
     * Event name that sendGlobalEvent passes to YsmpImpl.sendEvent, with a JSON payload holding
     * "type" and "data".
     */
    public static final String YSMP_NATIVE_CUSTOM_MESSAGE = "YSMPNativeCustomMessage";
    public static final String YSMP_NATIVE_BLE_MESSAGE = "YSMPNativeBleMessage";


    /**
     * 已废弃，不执行任何操作
     */
    @Deprecated
    public static void preload(Context context) {
    }


    /**
     * 	是否ysmp进程
     */
    @Deprecated
    public static boolean isYsmpProcess(Context context){
        return ProcessUtil.isYsmpProcess(context);
    }

    /**
     * 跳转到URL
     *
     * @param url
     */
    public static boolean navigateTo(String url) {
        // Uri.parse does no validation; a string whose scheme is not "ysmp" ends up in the
        // navigator branch of the Uri overload.
        return navigateTo(Uri.parse(url));
    }

    /**
     * 跳转到URL
     *
     * @param uri
     */
    public static boolean navigateTo(Uri uri) {
        if ("ysmp".equals(uri.getScheme())) {
            Bundle bundle = new Bundle();
            bundle.putString("biz", uri.getHost());
            bundle.putString("entry", uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0));
            bundle.putString("originURL", uri.toString()); // 原始的URL
            // Query keys are copied after biz and entry, so a query parameter named "biz" or
            // "entry" overwrites the host or path value. Only the first value of a repeated key is
            // kept.
            if (!uri.getQueryParameterNames().isEmpty()) {
                for (String key : uri.getQueryParameterNames()) {
                    // A failure on one key is printed and skipped, so the remaining parameters are
                    // still copied.
                    try {
                        bundle.putString(key, uri.getQueryParameters(key).get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return navigateTo(bundle);
        } else {
            // Any other scheme, such as http or "ysrn", is passed as the full string to the
            // configured navigator, and its result is returned unchanged.
            return YsmpConfig.getInstance().getNavigator().navigateTo(uri.toString());
        }
    }


    /**
     * 发现新版本提示
     */
    private static void showUpgradeTipsDialog() {
        // The dialog is built on YsmpConfig's current activity. Because it is not cancelable, the
        // confirm button is the only way out.
        EzDialog.Builder builder = new EzDialog.Builder(YsmpConfig.getInstance().getCurrentActivity());
        builder.setTitle("请升级到App最新版本").setCancelable(false).setPositiveButton(R.string.ysmp_confirm, Color.parseColor("#f37f4c"),
                EzDialog.NO_ACTION_KEY, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * 跳转到URL
     *
     * @param bundle
     */
    public static boolean navigateTo(ReadableMap bundle) {
        // Arguments.toBundle converts the React Native map, so JS callers use the same "biz" and
        // "entry" keys as Bundle callers.
        return navigateTo(Arguments.toBundle(bundle));
    }


    /**
     * 跳转到指定小程序
     *
     * @param biz   小程序的Biz
     * @param entry 小程序入口
     */
    public static boolean navigateTo(String biz,@Nullable String entry) {
        // A null entry is stored as it is; only biz must be non-null for navigateTo(Bundle) to
        // launch.
        Bundle bundle = new Bundle();
        bundle.putString("biz", biz);
        bundle.putString("entry", entry);
        return navigateTo(bundle);
    }

    /**
     * 跳转到小程序
     *
     * @param bundle 跳转数据
     *               biz：指定小程序的Biz
     *               entry：小程序入口
     */
    public static boolean navigateTo(Bundle bundle) {
        String biz = bundle.getString("biz");
        String entry = bundle.getString("entry");
        // Until YsmpConfig reports that init is complete, nothing is launched: a debug toast is
        // shown and false is returned.
        if (YsmpConfig.getInstance().isInitComplete()) {
            // A bundle without "biz" also returns false, after a debug toast.
            if (biz != null) {
                LogUtil.i("启动小程序:biz=" + biz + " : entry=" + entry + " : " + bundle.toString());
                // For any product line other than "iot", the activity is started at once from the
                // application context, with every bundle key copied into the intent extras.
                if (!YsmpConfig.getInstance().getPubParams().getProductLine().equals("iot")) {
                    Intent intent = YsmpReactActivity.newIntent(YsmpConfig.getInstance().getApplication());
                    intent.putExtras(bundle);
                    YsmpConfig.getInstance().getApplication().startActivity(intent);
                } else {
                    // In the "iot" product line, biz "ModuleTest" skips the token step and
                    // launches immediately.
                    if(biz.equals("ModuleTest")){
                        Intent intent = YsmpReactActivity.newIntent(YsmpConfig.getInstance().getApplication());
                        intent.putExtras(bundle);
                        YsmpConfig.getInstance().getApplication().startActivity(intent);
                    }else {
                        // A loading indicator is shown on the current activity while
                        // YsmpImpl.getToken runs for this biz. Both callbacks dismiss it and start
                        // the same intent, so the launch happens whether the call fails or
                        // succeeds.
                        EzLoading.show(YsmpConfig.getInstance().getCurrentActivity());
                        YsmpImpl.getToken(biz, new Callback<String>() {
                            @Override
                            public void onFail(String msg) {
                                EzLoading.dismiss();
                                Intent intent = YsmpReactActivity.newIntent(YsmpConfig.getInstance().getApplication());
                                intent.putExtras(bundle);
                                YsmpConfig.getInstance().getApplication().startActivity(intent);
                            }

                            @Override
                            public void onSuccess(String msg) {
                                EzLoading.dismiss();
                                Intent intent = YsmpReactActivity.newIntent(YsmpConfig.getInstance().getApplication());
                                intent.putExtras(bundle);
                                YsmpConfig.getInstance().getApplication().startActivity(intent);
                            }
                        });
                    }
                }
                // True means a launch was started or scheduled. On the "iot" token path, the
                // activity starts later, inside a callback.
                return true;
            } else {
                DebugToast.show("biz=" + biz + " entry=" + entry);
                return false;
            }


        } else {
            DebugToast.show("biz=" + biz + " entry=" + entry+" 初始化未完成，无法跳转");
            return false;
        }
    }
    /**
     * 获取配置
     */
    public static void getConfig(String operation, String entry, Callback<String> callback) {
        // The result arrives asynchronously through the callback from ConfigTaskManager.
        ConfigTaskManager.getInstance().getConfig(operation, entry, callback);
    }

    /**
     * @param resolveConfig 解析好的config
     */
    public static void resolveMiniProgramConfigs(List<ConfigRequestParamModel> resolveConfig) {
        YsmpImpl.resolveMiniProgramConfigs(resolveConfig);
    }

    /**
     * 配置查询，configType不再使用
     *
     * @param entry
     * @param callback
     */
    @Deprecated
    public static void getConfig(String operation, String entry, @Constants.ConfigTypeDef String configType, Callback<String> callback) {
        // configType is ignored; this does the same as the three-argument overload.
        ConfigTaskManager.getInstance().getConfig(operation,entry,callback);
    }

    public static String getConfig(String entry) {
        // Synchronous variant that returns the config string directly from ConfigTaskManager.
        return ConfigTaskManager.getInstance().getConfigSync(entry);
    }

    /**
     * 跳转到设备的后置小程序
     *
     * @param deviceSerial 设备序列号
     */
    public static boolean navigateToAfter(String deviceSerial) {
        try {
            Bundle bundle = new Bundle();
            // Entry info for the serial comes from the device interface registered in YsmpConfig.
            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            // On a version mismatch, the upgrade dialog is shown and false is returned without
            // navigating. An empty afterEntry also returns false.
            if(!EntryConfigInfo.matchVersion(YsmpConfig.getInstance().getApplication(), entryConfigInfo)){
                showUpgradeTipsDialog();
            }else if (!TextUtils.isEmpty(entryConfigInfo.afterEntry)) {
                bundle.putString("biz", entryConfigInfo.biz);
                bundle.putString("entry", entryConfigInfo.afterEntry);
                bundle.putString("deviceSerial", deviceSerial);
                // businessType 1 is also set by navigateToDetail for its mini program route.
                bundle.putInt("businessType", 1);
                return navigateTo(bundle);
            }
        } catch (Exception e) {
            // Any exception, including one from the device interface, goes to ExceptionHandler,
            // and the method then returns false.
            ExceptionHandler.handleException(e);
        }
        return false;
    }

    /**
     * 获取设备的详情小程序
     *
     * @param deviceSerial      设备序列号
     * @param localIndex        设备通道号
     * @param channelNo         通道号
     * @param resourceIdentifier 资源标识
     */
    public static boolean navigateToDetail(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo) {
       // Passes a fresh Bundle, so only the keys set by the five-argument overload are sent.
       return navigateToDetail(deviceSerial, localIndex, resourceIdentifier, channelNo, new Bundle());
    }

    /**
     * 获取设备的详情小程序
     *
     * @param deviceSerial      设备序列号
     * @param localIndex        设备通道号
     * @param channelNo         通道号
     * @param resourceIdentifier 资源标识，为null时使用global
     */
    public static boolean navigateToDetail(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo, @NonNull Bundle bundleExtra) {
        try {
            // The caller's bundleExtra is written into directly. Keys set below overwrite caller
            // keys with the same name, and the caller's Bundle is left modified.
            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            if(!EntryConfigInfo.matchVersion(YsmpConfig.getInstance().getApplication(), entryConfigInfo)){
                showUpgradeTipsDialog();
            }else if (!TextUtils.isEmpty(entryConfigInfo.detailEntry)) {
                String biz = entryConfigInfo.biz;
                // With useEibDetail, biz is replaced by "MiniBusiness" for both the Bundle route
                // and the "ysrn" URI route.
                if(entryConfigInfo.useEibDetail){
                    biz = "MiniBusiness";
                }
                bundleExtra.putString("biz", biz);
                bundleExtra.putString("entry", entryConfigInfo.detailEntry);
                bundleExtra.putString("deviceSerial", deviceSerial);
                bundleExtra.putString("localIndex", localIndex);
                bundleExtra.putInt("channelNo", channelNo);
                // A null resourceIdentifier becomes "global", with an error log and a debug toast,
                // before either route is chosen.
                if (resourceIdentifier == null) {
                    resourceIdentifier = "global";
                    String tips = "DeviceSerial:"+deviceSerial+" 资源resourceIdentifier为null，强制设置为global。 请找设备物模型报备人员排查。";
                    LogUtil.e(tips);
                    DebugToast.show(tips);

                }
                bundleExtra.putString("resourceIdentifier", resourceIdentifier);
                bundleExtra.putInt("businessType", 1);
                // Only when isDetailMp is set does the Bundle, extras included, go to
                // navigateTo(Bundle). Otherwise a URI is built and the extra keys are not carried
                // over.
                if (entryConfigInfo.isDetailMp) {
                    return navigateTo(bundleExtra);
                } else {
                    String uri = "ysrn://" + biz + "/" + entryConfigInfo.detailEntry+"?deviceSerial="+deviceSerial+"&localIndex="+localIndex+"&channelNo="+channelNo+"&resourceIdentifier="+resourceIdentifier;
                    return YsmpConfig.getInstance().getNavigator().navigateTo(uri);
                }
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
        return false;
    }

    /**
     * 获取设备的配置小程序
     *
     * @param deviceSerial       设备序列号
     * @param localIndex         通道号
     * @param channelNo          通道号
     * @param resourceIdentifier 资源标识
     */
    public static boolean navigateToSettings(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo) {
        return navigateToSettings(deviceSerial,localIndex,resourceIdentifier,channelNo,new Bundle());
    }

    /**
     * 获取设备的配置小程序
     *
     * @param deviceSerial       设备序列号
     * @param localIndex         通道号
     * @param channelNo          通道号
     * @param resourceIdentifier 资源标识
     */
    public static boolean navigateToSettings(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo, @NonNull  Bundle bundleExtra) {
        try {
            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            if(!EntryConfigInfo.matchVersion(YsmpConfig.getInstance().getApplication(), entryConfigInfo)){
                showUpgradeTipsDialog();
            }else if (!TextUtils.isEmpty(entryConfigInfo.settingsEntry)) {
                String biz = entryConfigInfo.biz;
                if(entryConfigInfo.useEibSetting){
                    biz = "MiniBusiness";
                }

                bundleExtra.putString("biz", biz);
                bundleExtra.putString("entry", entryConfigInfo.settingsEntry);
                bundleExtra.putString("deviceSerial", deviceSerial);
                bundleExtra.putInt("channelNo", channelNo);
                bundleExtra.putString("localIndex", localIndex);
                bundleExtra.putString("resourceIdentifier", resourceIdentifier);
                return navigateTo(bundleExtra);
            }
        } catch (Exception e) {
            // Exceptions here are only printed, not passed to ExceptionHandler; false is still
            // returned.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送消息
     *
     * @param msg
     */
    @Deprecated
    public static void sendEvent(String msg, String params) {
        // Passes msg and params to YsmpImpl.sendEvent unchanged, whereas sendGlobalEvent wraps
        // params under its own event name.
        YsmpImpl.sendEvent(msg,params);
    }

    /**
     * 发送全局消息，type不能为空
     * @param type
     * @param params
     */
    public static void sendGlobalEvent(@NotNull String type, String params){
        // Example: type "refresh" with params "{\"a\":1}" is sent as a JSON object with type
        // "refresh" and data holding that text as an escaped string, not as a nested object.
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("data",params);
        YsmpImpl.sendEvent(YSMP_NATIVE_CUSTOM_MESSAGE,new Gson().toJson(map));
    }

    /**
     * 小程序数据监听 添加
     */
    public static void registerMiniAppInfoChangedListener(MiniAppInfoDataRepository.Listener listener){
        // Listeners are stored by MiniAppInfoDataRepository, which decides when they are called.
        MiniAppInfoDataRepository.addListener(listener);
    }

    /**
     * 分发消息
     *
     * @param msg
     * @param taskID
     */
    public static void dispatchMsg(String msg, String taskID, String data) {
        // Passes the message, task id and data straight to YsmpImpl.dispatchMsg.
        YsmpImpl.dispatchMsg(msg, taskID, data);
    }


    /**
     * 启动EIB预览
     */
    public static void startPreviewEib(String deviceSerial, String localIndex, String resourceIdentifier, String templateName, String recent, String streamId){
        // All six arguments go unchanged to PreviewManager.startPreview.
        PreviewManager.startPreview(deviceSerial, localIndex, resourceIdentifier,templateName,recent,streamId);
    }

    /**
     * 更新账户信息
     *
     * @param accessToken
     * @param userName
     */
    public static void updateAccountInfo(String accountID, String accessToken, String userName, String refreshToken) {
        // All four account values go unchanged to YsmpImpl.updateAccountInfo.
        YsmpImpl.updateAccountInfo(accountID, accessToken, userName, refreshToken);
    }

    /**
     * 更新深色模式配置
     * @param dayNightMode
     */
    public static void updateDayNightMode(int dayNightMode){
        // The mode value is passed to DarkModeHelper without any range check here.
        DarkModeHelper.updateYsmpDayNightMode(dayNightMode);
    }

    /**
     * 获取当前版本
     */
    public static String getVersion() {
        // A fixed literal, not read from build or package metadata.
        return "0.3";
    }
}
