/*
 * Exposes JavaScript-callable methods that turn a JSON request from a web page into in-app
 * navigation, through ARouter routes, the React Native module service or an implicit VIEW intent.
 * Most methods pull named fields from the json argument and fall back to empty strings when a
 * field is absent or unreadable. They then navigate and call handler.complete() with no result, so
 * the page gets an answer even when field parsing fails. No state is kept between calls beyond the
 * log tag.
 */
package com.ys7.saas.hybird.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.hybird.bean.OpenRnBean;
import com.ys7.saas.hybird.dsbridge.CompletionHandler;
import com.ys7.saas.tools.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供给RN页面的H5bridge
 */
public class RNH5Bridge {

    private static final String LOG_TAG = "RNH5Bridge";

    /**
     * Ignores json, opens the message entry screen by route, then completes.
     */
    @JavascriptInterface
    public void openDeviceMessagePage(Object json, final CompletionHandler<String> handler) {
        ARouter.getInstance()
                .build("/workbench/MessageEntryActivity")
                .navigation();
        handler.complete();
    }

    @JavascriptInterface
    public void openMessagePage(Object json, final CompletionHandler<String> handler) {
        // Stays empty when json is not a JSONObject or lacks messageType, because getString throws
        // JSONException on a missing key; the list page still opens with an empty type.
        String messageType = "";
        if (json instanceof JSONObject) {
            try {
                messageType = ((JSONObject) json).getString("messageType");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        ARouter.getInstance().build("/message/YsMessageListActivity")
                .withString("messageType", messageType)
                .withBoolean("isBs1", true)
                .navigation();
        handler.complete();
    }

    @JavascriptInterface
    public void openCleanLogDetail(Object json, final CompletionHandler<String> handler) {
        // Anything other than a JSONObject skips navigation entirely but still reaches
        // handler.complete() below.
        if (json instanceof JSONObject) {
            String deviceSerial = "";
            String deviceName = "";
            String fromPage = "";
            String taskId = "";
            String id = "";
            try {
                // Each key is checked with has() so that a missing one keeps its empty default
                // instead of throwing; for example, json holding only deviceSerial sends the other
                // four keys as empty strings.
                if (((JSONObject) json).has("deviceSerial")) {
                    deviceSerial = ((JSONObject) json).getString("deviceSerial");
                }
                if (((JSONObject) json).has("deviceName")) {
                    deviceName = ((JSONObject) json).getString("deviceName");
                }
                if (((JSONObject) json).has("fromPage")) {
                    fromPage = ((JSONObject) json).getString("fromPage");
                }
                if (((JSONObject) json).has("taskId")) {
                    taskId = ((JSONObject) json).getString("taskId");
                }
                if (((JSONObject) json).has("id")) {
                    id = ((JSONObject) json).getString("id");
                }
                WritableNativeMap rnParams = new WritableNativeMap();
                rnParams.putString("deviceSerial", deviceSerial);
                rnParams.putString("deviceName", deviceName);
                rnParams.putString("fromPage", fromPage);
                rnParams.putString("taskId", taskId);
                rnParams.putString("id", id);
                // Passes the collected map to the React Native module service, which is looked up
                // by route and given a module name and a page name.
                ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                        .navigateToRn("DeviceSweepingRobot2", "CurCleanLogDetail", rnParams);
            } catch (Exception ex) {
                // Any failure while building the map or navigating is logged, not rethrown, so the
                // handler still completes.
                LogUtils.logException(LOG_TAG, "openCleanLogDetail", ex);
            }
        }
        handler.complete();
    }

    /**
     * 跳转到RN页面
     */
    @JavascriptInterface
    public void openRNPage(Object json, final CompletionHandler<String> handler) {
        if (json != null) {
            Gson mGson = new Gson();
            // Gson re-parses the argument's string form into OpenRnBean, so json can be any object
            // whose toString yields JSON.
            OpenRnBean bean = mGson.fromJson(json.toString(), OpenRnBean.class);
            if (bean != null) {
                // Only a device page with info present navigates; any other pageType falls through
                // to completion without opening anything.
                if ("device".equals(bean.pageType) && bean.info != null) {
                    ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                            .navigateToDetailBySerial(bean.info.deviceSerial, 0);
                }
            }
        }
        handler.complete();
    }

    @JavascriptInterface
    public void openDeviceRepairPage(Object json, final CompletionHandler<String> handler) {
        // Both default to empty; deviceSerial is read first, so if it is missing the exception
        // comes before deviceName is read and both stay empty even when deviceName was sent.
        String deviceSerial = "";
        String deviceName = "";
        if (json instanceof JSONObject) {
            try {
                deviceSerial = ((JSONObject) json).getString("deviceSerial");
                deviceName = ((JSONObject) json).getString("deviceName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Uses an implicit VIEW intent on the app's custom repair URI instead of an ARouter route,
        // so whichever activity registers for that URI handles it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("ezvizsaas://app/repair"));
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceName", deviceName);
        // Starts from the activity that LifecycleList reports as current, so a current activity
        // must exist when this runs.
        LifecycleList.getCurrentActivity().startActivity(intent);
        handler.complete();
    }
}
