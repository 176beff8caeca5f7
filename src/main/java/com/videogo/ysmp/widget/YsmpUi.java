/*
 * Chooses, for each kind of UI element, between YsmpUiExtend and YsmpUiDefault, and passes every
 * argument through unchanged. Each call reads its flag from the UI extend config of the YsmpConfig
 * singleton; nothing is cached here, so a config change takes effect on the next call. Show and
 * hide pairs check the same flag, which keeps both halves on one implementation as long as the
 * flag does not change between them.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.YsmpConfig;

import javax.annotation.Nullable;

public class YsmpUi {
    /**
     * Both toast overloads follow the toast flag. This one takes no callback, so nothing is
     * reported back to the caller.
     */
    public static void showToast(Context context, ReadableMap params) {
        if (YsmpConfig.getInstance().getUiExtendConfig().toast()) {
            YsmpUiExtend.showToast(context, params);
        } else {
            YsmpUiDefault.showToast(context, params);
        }
    }

    public static void showToast(Context context, ReadableMap params, Callback callback) {
        if (YsmpConfig.getInstance().getUiExtendConfig().toast()) {
            YsmpUiExtend.showToast(context, params, callback);
        } else {
            YsmpUiDefault.showToast(context, params, callback);
        }
    }

    /**
     * Needs an Activity rather than a Context, as do the loading, action sheet, alert and input
     * dialog methods.
     */
    public static void showFullScreen(Activity activity, ReadableMap params, Callback callback) {
        if (YsmpConfig.getInstance().getUiExtendConfig().fullScreen()) {
            YsmpUiExtend.showFullScreen(activity, params, callback);
        } else {
            YsmpUiDefault.showFullScreen(activity, params, callback);
        }
    }

    /**
     * Takes no Activity. It is routed by the same fullScreen flag as showFullScreen, so it reaches
     * the implementation that opened the view.
     */
    public static void hideFullScreen(ReadableMap params, Callback callback) {
        if (YsmpConfig.getInstance().getUiExtendConfig().fullScreen()) {
            YsmpUiExtend.hideFullScreen(params, callback);
        } else {
            YsmpUiDefault.hideFullScreen(params, callback);
        }
    }

    public static void showLoading(Activity activity, ReadableMap params) {
        if (YsmpConfig.getInstance().getUiExtendConfig().loading()) {
            YsmpUiExtend.showLoading(activity, params);
        } else {
            YsmpUiDefault.showLoading(activity, params);
        }
    }

    public static void showLoading(Activity activity, ReadableMap params, Callback callback) {
        if (YsmpConfig.getInstance().getUiExtendConfig().loading()) {
            YsmpUiExtend.showLoading(activity, params, callback);
        } else {
            YsmpUiDefault.showLoading(activity, params, callback);
        }
    }


    /**
     * Both hideLoading overloads follow the loading flag, like the two showLoading overloads.
     */
    public static void hideLoading() {
        if (YsmpConfig.getInstance().getUiExtendConfig().loading()) {
            YsmpUiExtend.hideLoading();
        } else {
            YsmpUiDefault.hideLoading();
        }
    }

    public static void showActionSheet(Activity activity, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().actionSheet()) {
            YsmpUiExtend.showActionSheet(activity, params, handler);
        } else {
            YsmpUiDefault.showActionSheet(activity, params, handler);
        }
    }

    /**
     * isRenderJS is handed to whichever implementation is chosen and is not read in this class.
     */
    public static void showAlert(Activity activity, ReadableMap params, boolean isRenderJS, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().alert()) {
            YsmpUiExtend.showAlert(activity, params, isRenderJS, handler);
        } else {
            YsmpUiDefault.showAlert(activity, params, isRenderJS, handler);
        }
    }

    public static void showAlert(Activity activity, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().alert()) {
            YsmpUiExtend.showAlert(activity, params, handler);
        } else {
            YsmpUiDefault.showAlert(activity, params, handler);
        }
    }

    /**
     * The date, time, city and time-range pickers each have a flag of their own.
     */
    public static void showDatePicker(Context context, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().datePicker()) {
            YsmpUiExtend.showDatePicker(context, params, handler);
        } else {
            YsmpUiDefault.showDatePicker(context, params, handler);
        }
    }

    public static void showTimePicker(Context context, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().timePicker()) {
            YsmpUiExtend.showTimePicker(context, params, handler);
        } else {
            YsmpUiDefault.showTimePicker(context, params, handler);
        }
    }

    public static void showCityPicker(Context context, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().cityPicker()) {
            YsmpUiExtend.showCityPicker(context, params, handler);
        } else {
            YsmpUiDefault.showCityPicker(context, params, handler);
        }
    }

    public static void showInputDialog(Activity activity, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().input()) {
            YsmpUiExtend.showInputDialog(activity, params, handler);
        } else {
            YsmpUiDefault.showInputDialog(activity, params, handler);
        }
    }

    public static void showPicker(Context context, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().picker()) {
            YsmpUiExtend.showPicker(context, params, handler);
        } else {
            YsmpUiDefault.showPicker(context, params, handler);
        }
    }

    /**
     * Uses the general picker flag rather than one of its own, so number pickers always switch
     * together with showPicker.
     */
    public static void showNumberPicker(Context context, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().picker()) {
            YsmpUiExtend.showNumberPicker(context, params, handler);
        } else {
            YsmpUiDefault.showNumberPicker(context, params, handler);
        }
    }

    public static void showTimeRangePicker(Context context, ReadableMap params, Callback handler) {
        if (YsmpConfig.getInstance().getUiExtendConfig().timeRangePicker()) {
            YsmpUiExtend.showTimeRangePicker(context, params, handler);
        } else {
            YsmpUiDefault.showTimeRangePicker(context, params, handler);
        }
    }

    /**
     * params and callback may be null; both are forwarded as they are, and the chosen
     * implementation must handle the null case.
     */
    public static void hideLoading(@Nullable ReadableMap params, @Nullable Callback callback) {
        if (YsmpConfig.getInstance().getUiExtendConfig().loading()) {
            YsmpUiExtend.hideLoading(params, callback);
        } else {
            YsmpUiDefault.hideLoading(params, callback);
        }
    }
}
