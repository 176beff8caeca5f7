/*
 * Bridge module named "UI" that forwards each dialog, picker, loading, full-screen and toast
 * request to the matching static YsmpUi method. The request map and callback are passed through
 * unchanged, so YsmpUi does all parameter parsing and replies to the caller. Most methods also
 * pass the current activity, which may be null; the hide methods pass none, and toast passes the
 * React application context instead.
 */
package com.videogo.ysmp.core.module;

import android.app.Activity;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.widget.YsmpUi;

import javax.annotation.Nullable;

public class YsmpUiModule extends BaseJavaModule {

    private ReactApplicationContext reactContext;

    public YsmpUiModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "UI";
    }

    public void actionSheet(ReadableMap readableMap, Callback callback) {
        // getCurrentActivity returns null when no activity is attached; that null is handed to
        // YsmpUi without a check.
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showActionSheet(currentActivity, readableMap, callback);
    }

    public void alert(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showAlert(currentActivity, readableMap, callback);
    }

    public void cityPicker(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showCityPicker(currentActivity, readableMap, callback);
    }

    public void datePicker(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showDatePicker(currentActivity, readableMap, callback);
    }

    public void floatPicker(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        // The script-side name "floatPicker" maps to YsmpUi.showNumberPicker.
        YsmpUi.showNumberPicker(currentActivity, readableMap, callback);
    }

    public void hideFullScreen(ReadableMap readableMap, Callback callback) {
        // No activity is passed, so hiding does not depend on which activity is current.
        YsmpUi.hideFullScreen(readableMap, callback);
    }

    /**
     * Both arguments may be null, which YsmpUi.hideLoading must accept.
     */
    public void hideLoading(@Nullable ReadableMap readableMap, @Nullable Callback callback) {
        YsmpUi.hideLoading(readableMap, callback);
    }

    public void input(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showInputDialog(currentActivity, readableMap, callback);
    }

    public void picker(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showPicker(currentActivity, readableMap, callback);
    }

    public void showCheckboxDialog(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        // Checkbox dialogs use the same YsmpUi.showAlert path as alert, so the request map decides
        // how the dialog looks.
        YsmpUi.showAlert(currentActivity, readableMap, callback);
    }

    public void showFullScreen(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showFullScreen(currentActivity, readableMap, callback);
    }

    public void showLoading(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showLoading(currentActivity, readableMap, callback);
    }

    public void timePicker(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showTimePicker(currentActivity, readableMap, callback);
    }

    public void timeRangePicker(ReadableMap readableMap, Callback callback) {
        Activity currentActivity = reactContext.getCurrentActivity();
        YsmpUi.showTimeRangePicker(currentActivity, readableMap, callback);
    }

    public void toast(ReadableMap readableMap, Callback callback) {
        // The React application context is passed instead of the current activity.
        YsmpUi.showToast(reactContext, readableMap, callback);
    }
}
