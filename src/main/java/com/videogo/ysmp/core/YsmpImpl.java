/*
 * Static entry points for the host app. They cover fetching and resolving mini-program configs
 * through ConfigTaskManager, emitting named events to JS, fetching tokens, dispatching custom
 * messages and updating account info. Most methods only delegate. sendEvent reshapes two event
 * names into maps before emitting them.
 */
package com.videogo.ysmp.core;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.msg.ReactMsgManager;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;

import java.util.List;

import org.json.JSONObject;

/**
 * @描述:给外部调用的方法
 */
public class YsmpImpl {

    @Deprecated
    public static void getConfig(String biz, String params, Callback<String> callback) {
        // Delegates directly to ConfigTaskManager with no extra handling.
        ConfigTaskManager.getInstance().getConfig(biz, params, callback);
    }

    /**
     * 下载并解析小程序配置
     *
     * @param paramModels 参数列表
     */
    public static void resolveMiniProgramConfigs(List<ConfigRequestParamModel> paramModels) {
        /**
         * 更新最后一次访问MD5
         */
        ConfigTaskManager.getInstance().updateMd5(paramModels);
        /**
         * 延时10s后更新
         */
        sHandler.postDelayed(()-> ConfigTaskManager.getInstance().resolveMiniProgramConfigs(paramModels),10000);
    }

    /**
     * Bound to the main looper, so the delayed config resolution runs on the main thread 10000 ms
     * after resolveMiniProgramConfigs is called.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());



    public static void sendEvent(String eventName, String eventData) {
        try {
            // If there is no current React context, the event is dropped and nothing is logged.
            ReactContext context = YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext();
            if (context != null) {
                // For these two names eventData must be a JSON object with string fields. For
                // example {"type":"a","deviceSerial":"b"} becomes a map with those two keys. A
                // missing key throws JSONException, which is caught below, so the event is not
                // emitted.
                if ("YSMPNativeBleMessage".equals(eventName)) {
                    JSONObject jsonObject = new JSONObject(eventData);
                    WritableMap writableMap = new WritableNativeMap();
                    writableMap.putString("type", jsonObject.getString("type"));
                    writableMap.putString("deviceSerial", jsonObject.getString("deviceSerial"));
                    context.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, writableMap);
                } else if ("YSMPNativeCustomMessage".equals(eventName)) {
                    JSONObject jsonObject = new JSONObject(eventData);
                    WritableMap writableMap = new WritableNativeMap();
                    writableMap.putString("type", jsonObject.getString("type"));
                    writableMap.putString("data", jsonObject.getString("data"));
                    context.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, writableMap);
                } else {
                    // Any other event name is emitted with eventData as a plain string.
                    context.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, eventData);
                }

                // Logged only after a successful emit, at level 2, with the bridge module's type
                // and tag.
                YsmpConfig.getInstance().getDcLogger().xlog(2, YsmpBridgeModule.TYPE_CODE, YsmpBridgeModule.TAG_YSMP, "SendEvent:\n"
                        + eventName + ": \n" + eventData);
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    /**
     * 获取小程序token
     *
     * @param projectCode project code
     * @param callback callback
     */
    public static void getToken(final String projectCode, Callback<String> callback) {
        // Forwards success and failure to the caller's callback unchanged.
        TokenManager.getToken(projectCode, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onFail(String errorMessage) {
                callback.onFail(errorMessage);
            }
        });
    }
    /**
     * 分发自定义消息
     */
    public static void dispatchMsg(String data, String deviceSerial, String type) {
        ReactMsgManager.getInstance().dispatchMsg(data, deviceSerial, type);
    }

    /**
     * 更新账号信息，iot 产品线下同时刷新 token
     */
    public static void updateAccountInfo(String accountID, String accessToken, String userName, String refreshToken) {
        // Account info is always stored, keeping the avatar and phone already set; tokens are
        // refreshed only when the product line is "iot".
        YsmpConfig.getInstance().setAccountInfo(accountID, userName, YsmpConfig.getInstance().getAvatar(), YsmpConfig.getInstance().getTel());
        // The account info above is stored on every call, keeping the avatar and phone already
        // set. Only the "iot" product line also refreshes tokens.
        if ("iot".equals(YsmpConfig.getInstance().getPubParams().getProductLine())) {
            TokenManager.updateTokens();
        }
    }
}
