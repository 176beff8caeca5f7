/*
 * Bridge module named "Page" that acts on the current activity for a mini-app page. It can close
 * the page, optionally returning to the host's main page through the configured navigator. It can
 * also open a URL through Ysmp.navigateTo, set the requested screen orientation, make the status
 * bar transparent, or show the option-menu dialog. Window changes are posted to the main looper,
 * and several methods cast the current activity to YsmpReactActivity.
 */
package com.videogo.ysmp.core.module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.NavigatorInterface;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.util.StatusBarUtil;
import com.videogo.ysmp.widget.MiniProgramOptionMenuDialog;

import java.util.ArrayList;
import java.util.Objects;

public class YsmpPageModule extends BaseJavaModule {

    private ReactApplicationContext reactContext;

    public YsmpPageModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "Page";
    }

    @Keep
    public void close(ReadableMap readableMap, Callback callback) {
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            ReadableMap params = ParamUtil.getParam(readableMap);
            boolean popRoot = ParamUtil.getBoolean(params, "popToRoot");
            if (popRoot) {
                NavigatorInterface navigator = YsmpConfig.getInstance().getNavigator();
                if (navigator != null) {
                    navigator.navigateToMainPage();
                }
            }
        }
    }

    @Keep
    public void openURL(ReadableMap readableMap, Callback callback) {
        // Reads "params" directly instead of through ParamUtil.getParam. The boolean navigation
        // result is passed back as the string "true" or "false".
        ReadableMap params = readableMap.getMap("params");
        String url = params.getString("url");
        boolean result = Ysmp.navigateTo(url);
        CallHelper.callSucceed(String.valueOf(result), callback);
    }

    @Keep
    public void setScreenOrientation(ReadableMap readableMap, Callback callback) {
        // The cast requires the current activity to be a YsmpReactActivity; any other activity
        // type throws ClassCastException here.
        YsmpReactActivity currentActivity = (YsmpReactActivity) reactContext.getCurrentActivity();
        String identify = ParamUtil.getAppIdentify(readableMap);
        // Only the mini app that owns the current activity may change its orientation. A request
        // with a different identify leaves the orientation unchanged and never invokes the
        // callback.
        if (currentActivity != null && Objects.equals(identify, currentActivity.getAppIdentify())) {
            ReadableMap params = ParamUtil.getParam(readableMap);
            final String type = params.getString("type");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // String.valueOf turns a null type into "null". That value, like any
                    // unrecognised one, falls through to portrait.
                    switch (String.valueOf(type)) {
                        case "landscape":
                            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        case "sensor":
                            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            break;
                        default:
                            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                    }
                }
            }, 250);
            // Success is reported immediately, before the orientation change runs 250 ms later on
            // the main thread.
            CallHelper.callSucceed(callback);
        }
    }

    @Keep
    public void setStatusBarTransparent(ReadableMap readableMap, Callback callback) {
        YsmpReactActivity activity = (YsmpReactActivity) reactContext.getCurrentActivity();
        if (activity != null) {
            // The status-bar change runs on the main looper, and success is reported without
            // waiting for it. With no current activity, nothing is posted and the callback is not
            // invoked.
            new Handler(Looper.getMainLooper()).post(() -> StatusBarUtil.setStatusBarTransparent(activity));
            CallHelper.callSucceed(callback);
        }
    }

    @Keep
    public void showOptionMenu(ReadableMap readableMap, Callback callback) {
        YsmpReactActivity activity = (YsmpReactActivity) reactContext.getCurrentActivity();
        ReadableMap params = ParamUtil.getParam(readableMap);
        // When "excludedTypes" is absent the list stays empty, so no menu types are excluded.
        ArrayList<String> excludedTypes = new ArrayList<>(0);
        if (params.hasKey("excludedTypes")) {
            ReadableArray types = params.getArray("excludedTypes");
            for (int i = 0; i < types.size(); i++) {
                excludedTypes.add(types.getString(i));
            }
        }
        // The current activity, which may be null, is passed as is.
        MiniProgramOptionMenuDialog.show(activity, excludedTypes);
        CallHelper.callSucceed(callback);
    }

}
