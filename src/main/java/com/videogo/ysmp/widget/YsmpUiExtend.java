/*
 * Exposes static entry points that turn React Native `ReadableMap` requests into native UI: a
 * loading indicator, toasts, alerts and input dialogs, action sheets, several pickers, and
 * full-screen dialogs. Most entry points first take the payload from the map, choose a callback,
 * and then post the UI work to the main-thread handler through `ExceptionHandler.wrap`;
 * `showToast` is the one that runs on the caller's thread. Picker and button results go back as
 * `WritableArray`/`WritableMap` values through `CallHelper`. Full-screen dialogs are kept in a
 * static map keyed by `closeKey`, so a later `hideFullScreen` call can find and dismiss them. The
 * short overloads supply a no-op callback or an empty map and then delegate to the full versions.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.basic.EDToast;
import com.oblatix.ezdesign.modal.CityData;
import com.oblatix.ezdesign.modal.EDAlert;
import com.oblatix.ezdesign.modal.EDSelectCityDialog;
import com.oblatix.ezdesign.modal.EDSelectDateDialog;
import com.oblatix.ezdesign.modal.EDSelectTimeDialog;
import com.oblatix.ezdesign.modal.EDSheet;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.CompatUtil;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.widget.selector.EZBottomPickerView;
import com.videogo.ysmp.widget.selector.SelectTimeRangeDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the handler and the dialog registry below are shared by all callers
 * in the process.
 */
public class YsmpUiExtend {
    /**
     * Payload key used when the request map also carries `KEY_APP_IDENTIFY`: the arguments are
     * then nested under `"params"` instead of sitting at the top level.
     */
    public static final String KEY_PARAMS = "params";
    /**
     * Its presence selects the request format. When present, the nested `"params"` map is the
     * payload and the caller's callback is used unchanged. When absent, the map itself is the
     * payload and the callback is passed through `CompatUtil.getDelegateCallback`.
     */
    public static final String KEY_APP_IDENTIFY = "appIdentify";
    /**
     * Bound to the main looper, so every runnable posted here (dialog creation, dismissal, dialog
     * map access) runs on the UI thread, whatever thread the entry point was called from.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a non-empty `closeKey` to the full-screen dialog shown under it. It is read and written
     * only inside runnables posted to `mHandler` and in a dialog dismiss listener, so all access
     * happens on the main thread.
     */
    private static Map<String, Dialog> mDialogMap = new HashMap<>();

    /**
     * No-op callback used by the overloads that take no callback, so the full methods never
     * receive a null callback from them.
     */
    public static Callback CALLBACK = new Callback() {
        @Override
        public void invoke(Object... args) {
        }
    };
    /**
     * Empty map handed to `hideLoading(map, callback)` by the no-argument overload. It has no
     * `appIdentify` key.
     */
    public static ReadableMap MAP = new WritableNativeMap();

    /**
     * Shows the loading indicator and discards the immediate success report by routing it to the
     * no-op `CALLBACK`.
     */
    public static void showLoading(final Activity activity, final ReadableMap map) {
        showLoading(activity,map,CALLBACK);
    }

    /**
     * Dismisses the loading indicator without any caller-supplied map or callback.
     */
    public static void hideLoading() {
        hideLoading(MAP,CALLBACK);
    }

    /**
     * Plain alert: delegates with `isInputDialog` false, so button clicks from `"commonBtns"`
     * never include the input text.
     */
    public static void showAlert(final Activity activity, final ReadableMap map, @Nullable final Callback callback) {
        showAlert(activity,map,false,callback);
    }

    /**
     * Same alert path with `isInputDialog` true. The builder is put into input mode, and
     * `commonBtns` clicks add the entered text under `"text"`.
     */
    public static void showInputDialog(final Activity activity, final ReadableMap map, @Nullable final Callback callback) {
        showAlert(activity,map,true,callback);
    }

    /**
     * Fire-and-forget toast; the success report from the full overload goes to the no-op callback.
     */
    public static void showToast(final Context context, final ReadableMap map) {
        showToast(context,map,CALLBACK);
    }

    public static void showDatePicker(final Context currentActivity, final ReadableMap map, @Nullable final Callback callback) {
        // If `map` has `appIdentify`, the real arguments are in `map.params`; otherwise `map` is
        // the payload itself. The same unwrapping appears at the start of the other entry points.
        final ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        // The callback choice follows the same format test: the raw callback for the `appIdentify`
        // format, the `CompatUtil` delegate otherwise.
        final Callback finalCallback = map.hasKey(KEY_APP_IDENTIFY) ? callback : CompatUtil.getDelegateCallback(callback);
        // With no context nothing is posted and no callback fires.
        if (currentActivity == null) {
            return;
        }
        // The whole dialog setup runs later on the main thread. The original map and the chosen
        // callback are handed to `ExceptionHandler.wrap` along with the runnable.
        mHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(params, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(params, "subtitle");
                // Missing `"startYear"`/`"endYear"` default to the 1900–2100 range.
                int startYear = ParamUtil.getIntWithDefaultValue(params, "startYear", 1900);
                int endYear = ParamUtil.getIntWithDefaultValue(params, "endYear", 2100);
                // Stays null when `"selected"` is absent or null, and then the dialog receives no
                // preselection. Otherwise the array is copied element by element as strings.
                String[] selected = null;
                if (params.hasKey("selected")) {
                    ReadableArray selectedArray = params.getArray("selected");
                    if (selectedArray != null) {
                        selected = new String[selectedArray.size()];
                        for (int i = 0; i < selectedArray.size(); i++) {
                            selected[i] = selectedArray.getString(i);
                        }
                    }
                }

                EDSelectDateDialog dialog = new EDSelectDateDialog(currentActivity,
                        title, subtitle, startYear, endYear, true, selected,
                        new EDSelectDateDialog.OnDateSelectListener() {
                            // Per-dialog flag that keeps a selection from also being reported as a
                            // cancellation.
                            boolean isCallbackInvoked = false;

                            @Override
                            public void onCanceled() {
                                // Cancels only if nothing was reported yet. The flag is set
                                // afterwards either way, so repeated cancel notifications produce
                                // at most one cancel callback.
                                if (!isCallbackInvoked) {
                                    CallHelper.cancel(finalCallback);
                                }
                                isCallbackInvoked = true;
                            }

                            @Override
                            public void onSelect(EDSelectDateDialog dialog1, String[] values) {
                                // Copies the selected strings in order into a JS array; for
                                // example `values` `{"2024","05","17"}` becomes the array
                                // `["2024","05","17"]`.
                                WritableArray array = new WritableNativeArray();
                                for (int i = 0; i < values.length; i++) {
                                    array.pushString(values[i]);
                                }
                                CallHelper.callSucceed(array, finalCallback);
                                // The flag is set before `dismiss()` so that a cancel notification
                                // raised while the dialog closes is suppressed rather than sent
                                // after the success result.
                                isCallbackInvoked = true;
                                dialog1.dismiss();
                            }
                        });
                dialog.show();
            }
        }));
    }

    public static void showCityPicker(final Context currentActivity, final ReadableMap map, @Nullable final Callback callback) {
        final ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = map.hasKey(KEY_APP_IDENTIFY) ? callback : CompatUtil.getDelegateCallback(callback);
        // Unlike the date picker there is no null check on the context here, and the listener has
        // no flag guarding `onCanceled`.
        mHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                // `"showLocation"` and `"showDistrict"` are read through `ParamUtil.getBoolean`
                // and passed straight to the dialog.
                boolean showLocation = ParamUtil.getBoolean(params, "showLocation");
                boolean showDistrict = ParamUtil.getBoolean(params, "showDistrict");
                String title = ParamUtil.getStringWithEmptyDefault(params, "title");
                String[] selected = null;
                if (params.hasKey("selected")) {
                    ReadableArray selectedArray = params.getArray("selected");
                    if (selectedArray == null) {
                    } else {
                        // The array always has three slots whatever the incoming size; slots past
                        // `selectedArray.size()` stay null. For example `["A","B"]` gives
                        // `{"A","B",null}`.
                        selected = new String[3];
                        for (int i = 0; i < selectedArray.size(); i++) {
                            selected[i] = selectedArray.getString(i);
                        }
                    }
                }

                EDSelectCityDialog cityDialog = new EDSelectCityDialog(currentActivity,
                        title, selected, showLocation, showDistrict, new EDSelectCityDialog.OnSelectListener() {
                    @Override
                    public void onCanceled() {
                        CallHelper.cancel(finalCallback);
                    }

                    @Override
                    public void onSelect(EDSelectCityDialog dialog, CityData province, CityData city, CityData district) {
                        // The result location lists province then city, and the district only when
                        // one was chosen. A two-level selection therefore yields a two-element
                        // array.
                        WritableArray location = new WritableNativeArray();
                        location.pushString(province.getName());
                        location.pushString(city.getName());
                        if (district != null) {
                            location.pushString(district.getName());
                        }

                        WritableMap writableMap = new WritableNativeMap();
                        writableMap.putArray("location", location);
                        // The city id arrives as a string and is returned as an int; `"110100"`
                        // becomes 110100, while a non-numeric id such as `""` is reported as -1
                        // instead of throwing.
                        try {
                            writableMap.putInt("cityId", Integer.parseInt(city.getCityId()));
                        } catch (NumberFormatException e) {
                            writableMap.putInt("cityId", -1);
                        }
                        // The success map has the shape `{location: [...], cityId: int}`.
                        CallHelper.callSucceed(writableMap, finalCallback);
                    }
                });
                cityDialog.show();
            }
        }));
    }

    public static void showTimePicker(final Context currentActivity, final ReadableMap map, @Nullable final Callback callback) {
        final ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = map.hasKey(KEY_APP_IDENTIFY) ? callback : CompatUtil.getDelegateCallback(callback);
        mHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(params, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(params, "subtitle");
                // `"timeType"` defaults to 0 and is passed to `EDSelectTimeDialog` unchanged; its
                // meaning lies in that dialog.
                int timeType = ParamUtil.getIntWithDefaultValue(params, "timeType", 0);
                String[] selected = null;
                if (params.hasKey("selected")) {
                    ReadableArray array = params.getArray("selected");
                    if (array != null) {
                        selected = new String[array.size()];
                        for (int i = 0; i < array.size(); i++) {
                            selected[i] = array.getString(i);
                        }
                    }
                }
                EDSelectTimeDialog timeDialog = new EDSelectTimeDialog(currentActivity, title, subtitle, true,
                        timeType, selected, new EDSelectTimeDialog.OnTimeSelectListener() {
                    // Same guard as in the date picker: once a selection is reported, later
                    // `onCanceled` calls do nothing.
                    boolean isCallbackInvoked = false;

                    @Override
                    public void onCanceled() {
                        if (!isCallbackInvoked) {
                            CallHelper.cancel(finalCallback);
                        }
                        isCallbackInvoked = true;
                    }

                    @Override
                    public void onSelect(EDSelectTimeDialog dialog1, String[] values) {
                        WritableArray array = new WritableNativeArray();
                        for (int i = 0; i < values.length; i++) {
                            array.pushString(values[i]);
                        }
                        CallHelper.callSucceed(array, finalCallback);
                        // Set before `dismiss()` so that a cancel raised during dismissal sees the
                        // flag already true.
                        isCallbackInvoked = true;
                        dialog1.dismiss();
                    }
                });
                // The hour limit must be set before `show()`. It defaults to 23 when `"hourLimit"`
                // is missing.
                timeDialog.setHourLimit(ParamUtil.getIntWithDefaultValue(params, "hourLimit", 23));
                timeDialog.show();
            }
        }));
    }

    public static void showTimeRangePicker(final Context currentActivity, final ReadableMap map, @Nullable final Callback callback) {
        final ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = map.hasKey(KEY_APP_IDENTIFY) ? callback : CompatUtil.getDelegateCallback(callback);
        if (currentActivity == null) {
            return;
        }

        mHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(params, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(params, "subtitle");
                // `"min"`, `"max"` and `"type"` are read with `getInt` and have no defaults, so
                // the request must supply all three.
                int min = params.getInt("min");
                int max = params.getInt("max");
                // -1 is used when `"selected"` is absent.
                int index = -1;
                if (params.hasKey("selected")) {
                    index = params.getInt("selected");
                }
                // Raw `ArrayList` built from the optional `"unit"` array; it stays null when the
                // key is missing.
                ArrayList units = null;
                if (params.hasKey("unit")) {
                    units = params.getArray("unit").toArrayList();
                }
                int type = params.getInt("type");

                SelectTimeRangeDialog dialog = new SelectTimeRangeDialog(currentActivity,
                        title, subtitle, type, index, min, max, units, new SelectTimeRangeDialog.OnItemSelectListener() {
                    boolean isCallbackInvoked = false;

                    @Override
                    public void onCanceled() {
                        if (!isCallbackInvoked) {
                            CallHelper.cancel(finalCallback);
                        }
                        isCallbackInvoked = true;
                    }

                    @Override
                    public void onSelect(SelectTimeRangeDialog dialog, int index) {
                        // The result is the selected index as a plain integer, not an array or
                        // map.
                        CallHelper.callSucceed(index, finalCallback);
                        isCallbackInvoked = true;
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }));
    }

    public static void showPicker(final Context currentActivity, final ReadableMap map, @Nullable final Callback callback) {
        final ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = map.hasKey(KEY_APP_IDENTIFY) ? callback : CompatUtil.getDelegateCallback(callback);
        if (currentActivity == null) {
            return;
        }
        mHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(params, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(params, "subtitle");
                // Defaults: `type` 1 and `column` 2.
                int type = ParamUtil.getIntWithDefaultValue(params, "type", 1);
                int column = ParamUtil.getIntWithDefaultValue(params, "column", 2);
                // The combination `type` 0 with `column` 1 is rejected up front with a params
                // error, and no picker is shown.
                if (type == 0 && column == 1) {
                    CallHelper.paramsError("type = 0 && column = 1 is not allowed", finalCallback);
                    return;
                }
                String[] selected = null;
                if (params.hasKey("selected")) {
                    ReadableArray selectedArray = params.getArray("selected");
                    if (selectedArray != null) {
                        selected = new String[selectedArray.size()];
                        for (int i = 0; i < selectedArray.size(); i++) {
                            selected[i] = selectedArray.getString(i);
                        }
                    }
                }
                // `"data"` is read without a `hasKey` check and converted to JSON for the picker.
                // A `JSONException` is routed to `ExceptionHandler.handleException` and ends the
                // call before anything is shown.
                ReadableArray data = params.getArray("data");
                boolean loop = ParamUtil.getBoolean(params, "loop");
                JSONArray jsonArray = null;
                try {
                    jsonArray = ParamUtil.convertArrayToJson(data);
                } catch (JSONException e) {
                    ExceptionHandler.handleException(map, e, finalCallback);
                    return;
                }

                JSONObject unitJsonObject = null;
                // If converting `unitConfig` fails, the error is reported but execution continues,
                // so the picker may still open with `unitJsonObject` null after a failure has
                // already been sent to the callback.
                if (params.hasKey("unitConfig")) {
                    try {
                        unitJsonObject = ParamUtil.convertMapToJson(params.getMap("unitConfig"));
                    } catch (JSONException e) {
                        ExceptionHandler.handleException(map, e, finalCallback);
                    }
                }

                EZBottomPickerView pickerView = new EZBottomPickerView(currentActivity,
                        loop,
                        title, subtitle, type, column, selected,
                        jsonArray, unitJsonObject, new EZBottomPickerView.OnItemSelectListener() {
                    // Same one-shot guard as the other pickers: it keeps a dismissal after
                    // `onSelect` from producing an extra cancel.
                    boolean isCallbackInvoked = false;

                    @Override
                    public void onCanceled() {
                        if (!isCallbackInvoked) {
                            CallHelper.cancel(finalCallback);
                        }
                        isCallbackInvoked = true;
                    }

                    @Override
                    public void onSelect(EZBottomPickerView view, String[] values) {
                        // Each selected column value becomes one string in the result array, in
                        // column order.
                        WritableArray array = new WritableNativeArray();
                        for (int i = 0; i < values.length; i++) {
                            array.pushString(values[i]);
                        }
                        CallHelper.callSucceed(array, finalCallback);
                        isCallbackInvoked = true;
                        view.dismiss();
                    }
                });
                pickerView.show();
            }
        }));
    }

    public static void showNumberPicker(final Context currentActivity, final ReadableMap params, @Nullable final Callback callback) {
        // The parameter names are swapped compared with the other methods: `params` is the raw
        // request and `map` is the unwrapped payload.
        final ReadableMap map = params.hasKey(KEY_APP_IDENTIFY) ? params.getMap(KEY_PARAMS) : params;
        final Callback finalCallback = params.hasKey(KEY_APP_IDENTIFY) ? callback : CompatUtil.getDelegateCallback(callback);
        if (currentActivity == null) {
            return;
        }
        mHandler.post(ExceptionHandler.wrap(params, finalCallback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(map, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(map, "subtitle");
                // `"min"` and `"max"` are required doubles; the initial selection falls back to
                // `min` when `"selected"` is missing.
                double min = map.getDouble("min");
                double max = map.getDouble("max");
                double currentSelectd = min;
                if (map.hasKey("selected")) {
                    // `"selected"` may arrive as a number or as a numeric string: `getDouble` is
                    // tried first, and if it throws the value is read as a string and parsed, so
                    // `"2.5"` becomes 2.5.
                    try {
                        currentSelectd = map.getDouble("selected");
                    } catch (Exception e) {
                        currentSelectd = Double.parseDouble(map.getString("selected"));
                    }
                }

                // Only `scale == 2` switches to two decimals; any other value, including the
                // default 1, uses one decimal.
                int scale = ParamUtil.getIntWithDefaultValue(map, "scale", 1);
                boolean loop = ParamUtil.getBoolean(map, "loop");

                JSONObject unitObjects = null;
                if (map.hasKey("unitConfig")) {
                    try {
                        // The unit config is stored under the key `"wheel2"` inside a fresh
                        // object. If conversion fails, the error is reported and `unitObjects`
                        // stays as the empty object created just before.
                        unitObjects = new JSONObject();
                        JSONObject jsonObject2 = ParamUtil.convertMapToJson(map.getMap("unitConfig"));
                        unitObjects.put("wheel2", jsonObject2);
                    } catch (JSONException e) {
                        ExceptionHandler.handleException(params, e, finalCallback);
                    }
                }

                DecimalFormat format = null;
                JSONArray res = null;
                // When `max` is not greater than `min`, none of the picker code runs and this
                // method reports nothing to the callback.
                if (max > min) {
                    try {
                        if (scale == 2) {
                            // Symbols are fixed to one locale so the decimal separator is always
                            // `"."` regardless of the device locale; the `split` on `"."` below
                            // depends on that.
                            format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                        } else {
                            format = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                        }

                        double newScale = 0.1;
                        if (scale == 2) {
                            newScale = 0.01;
                        }
                        // `ext` is one hundredth of a step (0.001 for scale 1, 0.0001 for scale
                        // 2). It absorbs floating-point drift at both ends of the loop.
                        double ext = newScale * 0.01;

                        res = new JSONArray();
                        double current = min;
                        Map<String, JSONArray> parentMap = new HashMap<>();
                        // Starting slightly below `min` still formats to `min` after rounding.
                        // Widening the upper bound to `max + ext` keeps the last value when
                        // repeated additions of 0.1 overshoot; for example 1.5000000000000004
                        // still passes for `max` 1.5.
                        current -= ext;
                        // Worked case: `min` 0, `max` 1.5, scale 1. The first value -0.001 formats
                        // to `"-0.0"` and is corrected to `"0.0"`. The values run 0.0 … 1.5,
                        // giving `res = [{"0":["0",…,"9"]},{"1":["0",…,"5"]}]`.
                        while (current <= max + ext) {
                            String newDouble = format.format(current);
                            //修复解决小数-0.0的展示问题
                            if (newDouble.equals("-0.0")) {
                                newDouble = "0.0";
                            } else if (newDouble.equals("-0.00")) {
                                newDouble = "0.00";
                            }
                            // Splits `"12.3"` into the integer part `"12"` and the fraction `"3"`.
                            // The integer part is the group key and the fraction is appended to
                            // that group's list.
                            String[] strings = newDouble.split("[\\.]");
                            JSONArray currentArray = parentMap.get(strings[0]);
                            // Each integer part creates its group once, on first sight. `res`
                            // keeps the groups in ascending numeric order while `parentMap` gives
                            // fast lookup of the same `JSONArray`, so later `put`s on
                            // `currentArray` also appear inside `res`.
                            if (currentArray == null) {
                                currentArray = new JSONArray();
                                parentMap.put(strings[0], currentArray);
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put(strings[0], currentArray);
                                res.put(jsonObject1);
                            }
                            currentArray.put(strings[1]);
                            current += newScale;
                        }
                        // For negative integer parts the fractions were collected moving toward
                        // zero. For `min` -1.0 the group `"-0"` is filled `"9","8",…,"1"`, and
                        // reversing it in place makes it ascend as `"1"…"9"`. `HashMap` order does
                        // not matter because each group is reversed independently.
                        for (Map.Entry<String, JSONArray> entry : parentMap.entrySet()) {
                            if (entry.getKey().startsWith("-")) {
                                revertJsonArray(entry.getValue());
                            }
                        }

                        String[] selected = null;
                        // The initial selection is formatted the same way and split into
                        // `[integer, fraction]`, so it matches the picker's column entries; 2.5
                        // becomes `{"2","5"}`.
                        String newDouble = format.format(currentSelectd);
                        selected = newDouble.split("[\\.]");

                        // The number picker is built with fixed `type` 0 and two columns, the
                        // integer part and the fraction. `setNumberFormat()` returns the picker
                        // that is then shown.
                        EZBottomPickerView numberPicker = new EZBottomPickerView(
                                currentActivity,
                                loop,
                                title, subtitle, 0, 2, selected,
                                res, unitObjects, new EZBottomPickerView.OnItemSelectListener() {
                            boolean isCallbackInvoked = false;

                            @Override
                            public void onCanceled() {
                                if (!isCallbackInvoked) {
                                    CallHelper.cancel(finalCallback);
                                }
                                isCallbackInvoked = true;
                            }

                            @Override
                            public void onSelect(EZBottomPickerView view, String[] values) {
                                // The two chosen columns are joined back into a decimal; `"1"` and
                                // `"5"` give 1.5.
                                CallHelper.callSucceed(Double.parseDouble(values[0] + "." + values[1]), finalCallback);
                                isCallbackInvoked = true;
                                view.dismiss();
                            }
                        }).setNumberFormat();
                        numberPicker.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reverses a `JSONArray` in place by swapping pairs from both ends up to the middle.
            // For a length of 5, indices 0↔4 and 1↔3 are swapped and index 2 stays.
            private void revertJsonArray(JSONArray jsonArray) throws JSONException {
                for (int i = 0; i < (jsonArray.length() / 2); i++) {
                    int endIndex = jsonArray.length() - 1 - i;
                    Object obj = jsonArray.get(i);
                    jsonArray.put(i, jsonArray.get(endIndex));
                    jsonArray.put(endIndex, obj);
                }
            }

        }));
    }

    public static void showLoading(final Activity activity, final ReadableMap map, Callback callback) {
        final ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        // Success is reported at once, before the indicator is actually shown; the caller is not
        // told whether the activity was available.
        CallHelper.callSucceed(callback);
        mHandler.post(ExceptionHandler.wrap(map, callback, () -> {
            if (activity == null) {
                return;
            }
            String content = params.hasKey("content") ? params.getString("content") : "";
            // The title falls back to `"content"`, and to an empty string when neither key is
            // present.
            String title = params.hasKey("title") ? params.getString("title") : content;
            EdLoadingWrapper.show(activity, title);
        }));
    }

    public static void showToast(final Context context, final ReadableMap map, Callback callback) {
        // Success is reported first. This method runs on the calling thread without posting to
        // `mHandler`.
        CallHelper.callSucceed(callback);
        ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        String content = ParamUtil.getStringWithEmptyDefault(params, "content");
        int displayTime = ParamUtil.getIntWithDefaultValue(params, "time", 2000);
        // The display time is reduced to two duration codes: above 1000 ms gives 1, otherwise 0.
        // The default of 2000 gives 1 and 800 gives 0.
        EDToast.Companion.show(context, content, displayTime > 1000 ? 1 : 0);
    }

    public static void hideLoading(@Nullable final ReadableMap map, @Nullable final Callback callback) {
        // As with `showLoading`, success is reported immediately; the dismissal itself happens
        // later on the main thread.
        CallHelper.callSucceed(callback);
        mHandler.post(ExceptionHandler.wrap(map, callback, () -> EdLoadingWrapper.dismiss()));
    }

    public static void hideFullScreen(final ReadableMap map, Callback callback) {
        // `closeData` may be null when `"params"` is missing, which is why it is null-checked
        // below.
        ReadableMap closeData = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        CallHelper.callSucceed(callback);
        mHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
            @Override
            public void run() {
                // With no `"closeKey"` the empty-string key is looked up. `showFullScreen` never
                // registers under an empty key.
                String closeKey = "";
                if (closeData != null && closeData.hasKey("closeKey")) {
                    closeKey = closeData.getString("closeKey");
                }
                Dialog dialog = mDialogMap.get(closeKey);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The mapping is removed even when no showing dialog was found, so a stale entry
                // for the key is cleared.
                mDialogMap.remove(closeKey);
            }
        }));
    }

    public static void showFullScreen(final Activity context, final ReadableMap map, final Callback callback) {
        final ReadableMap params = map.hasKey(KEY_APP_IDENTIFY) ? map.getMap(KEY_PARAMS) : map;
        if (context == null) {
            return;
        }
        mHandler.post(ExceptionHandler.wrap(map, callback, new Runnable() {
            @Override
            public void run() {
                // The dialog's own arguments live under `"content"`. Both `"biz"` and `"entry"`
                // must be non-empty, otherwise a params error is returned and no dialog is
                // created.
                ReadableMap newParams = params.getMap("content");
                String biz = ParamUtil.getStringWithEmptyDefault(newParams, "biz");
                String entry = ParamUtil.getStringWithEmptyDefault(newParams, "entry");
                if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(entry)) {
                    CallHelper.paramsError("biz and entry is not available", callback
                    );
                    return;
                }

                String closeKey = ParamUtil.getStringWithEmptyDefault(newParams, "closeKey");

                Dialog dialog = new RnFullBizDialog(context, newParams);
                // Not cancelable, so the back key does not dismiss it; it closes through
                // `hideFullScreen` or from the dialog's own content.
                dialog.setCancelable(false);

                // The callback reports success when the dialog is dismissed, not when it is shown.
                // The key is unregistered at the same time if it still holds this dialog.
                dialog.setOnDismissListener((dialog1) -> {
                    CallHelper.callSucceed(callback);
                    // The identity check matters when two dialogs were shown with the same key:
                    // the later one replaced the earlier entry, and the earlier one's dismissal
                    // must not unregister it.
                    if (!TextUtils.isEmpty(closeKey) && mDialogMap.get(closeKey) == dialog) {
                        mDialogMap.remove(closeKey);
                    }
                });

                dialog.show();
                // Registered only after `show()` and only for a non-empty key, so an empty
                // `closeKey` makes the dialog unreachable from `hideFullScreen`.
                if (!TextUtils.isEmpty(closeKey)) {
                    mDialogMap.put(closeKey, dialog);
                }
            }
        }));
    }

    public static void showActionSheet(final Activity activity, final ReadableMap map, @Nullable final Callback callback) {
        // Here the format test is stored once and reused for both the payload and the callback
        // choice.
        final boolean useDefaultFormat = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap params = useDefaultFormat ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = useDefaultFormat ? callback : CompatUtil.getDelegateCallback(callback);
        mHandler.post(ExceptionHandler.wrap(map, finalCallback, () -> {
            String title = ParamUtil.getStringWithEmptyDefault(params, "title");
            String content = ParamUtil.getStringWithEmptyDefault(params, "content");
            ReadableArray commonBtns = params.getArray("commonBtns");
            // The sheet is shown only when `"commonBtns"` has at least one entry; otherwise
            // nothing appears and no callback fires.
            if (commonBtns != null && commonBtns.size() != 0) {
                ArrayList<EDSheet.Item> itemList = new ArrayList<>(commonBtns.size());
                for (int i = 0; i < commonBtns.size(); i++) {
                    // Each button's `"textColor"` is passed for both color arguments of
                    // `EDSheet.Item`.
                    itemList.add(new EDSheet.Item(
                            ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "key"),
                            ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "text"),
                            ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "textColor"),
                            ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "textColor"),
                            ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "detailText"))
                    );
                }

                EDSheet.Item cancelItem = null;
                if (params.hasKey("cancelBtn")) {
                    ReadableMap cancelBtn = params.getMap("cancelBtn");
                    cancelItem =
                            new EDSheet.Item(
                                    ParamUtil.getStringWithEmptyDefault(cancelBtn, "key"),
                                    ParamUtil.getStringWithEmptyDefault(cancelBtn, "text"),
                                    ParamUtil.getStringWithEmptyDefault(cancelBtn, "textColor"),
                                    ParamUtil.getStringWithEmptyDefault(cancelBtn, "textColor"), "");
                }

                // A one-element array, so the anonymous listener can both read and set the flag.
                final boolean[] isManulyDismissed = {false};
                EDSheet sheet = new EDSheet(activity, title, content, itemList, -1, Collections.emptyList(),
                        new EDSheet.SheetItemClickListener() {
                            @Override
                            public void onCancel(@NonNull EDSheet clickedSheet) {
                                // A cancel is reported with an empty map, and only if no item was
                                // clicked first.
                                if (!isManulyDismissed[0]) {
                                    CallHelper.cancel(new WritableNativeMap(), finalCallback);
                                }
                            }

                            @Override
                            public void onItemClick(@NonNull EDSheet clickedSheet, @NonNull EDSheet.Item item) {
                                // The flag is set before `dismiss()`, so the `onCancel` that the
                                // dismissal may trigger is silent; the caller gets only `{key}`.
                                isManulyDismissed[0] = true;
                                WritableMap writableMap = new WritableNativeMap();
                                writableMap.putString("key", item.getKey());
                                CallHelper.callSucceed(writableMap, finalCallback);
                                clickedSheet.dismiss();
                            }
                        });
                sheet.show();
            }
        }));
    }

    public static void showAlert(final Activity currentActivity, final ReadableMap map,
                                  final boolean isInputDialog, @Nullable final Callback callback) {
        final boolean useDefaultFormat = map.hasKey(KEY_APP_IDENTIFY);
        final ReadableMap params = useDefaultFormat ? map.getMap(KEY_PARAMS) : map;
        final Callback finalCallback = useDefaultFormat ? callback : CompatUtil.getDelegateCallback(callback);
        mHandler.post(ExceptionHandler.wrap(map, finalCallback, new Runnable() {
            @Override
            public void run() {
                // The activity is checked inside the posted runnable, so a null activity silently
                // does nothing after the post.
                if (currentActivity == null) {
                    return;
                }
                String title = ParamUtil.getStringWithEmptyDefault(params, "title");
                String content = ParamUtil.getStringWithEmptyDefault(params, "content");
                String gravity = ParamUtil.getStringWithEmptyDefault(params, "gravity");
                // The alert is non-cancelable from the start; it closes through its buttons.
                EDAlert.Builder builder = new EDAlert.Builder(currentActivity)
                        .setTitle(title).setMessage(content).setCancelable(false);

                boolean hasCheckBox = params.hasKey("checkBox");
                // `"checkBox"` adds a labelled checkbox with its initial value. When present, its
                // current state is added under `"checkBox"` to the result of `commonBtns` and
                // confirm clicks.
                if (hasCheckBox) {
                    ReadableMap checkBoxMap = params.getMap("checkBox");
                    builder.setCheckBox(ParamUtil.getStringWithDefaultValue(checkBoxMap, "title", ""),
                            ParamUtil.getBoolean(checkBoxMap, "value"));
                }

                boolean hasInput = params.hasKey("editText");
                // `"editText"` configures the input. Missing lengths default to 0, `"keyboard"`
                // equal to `"1"` turns on the boolean flag passed in that position, and
                // `"allowEmpty"` defaults to false.
                if (hasInput) {
                    ReadableMap editConfigMap = params.getMap("editText");
                    builder.setInputConfig(ParamUtil.getStringWithEmptyDefault(editConfigMap, "regex"),
                            ParamUtil.getIntWithDefaultValue(editConfigMap, "maxTextLen", 0),
                            ParamUtil.getIntWithDefaultValue(editConfigMap, "minTextLen", 0),
                            ParamUtil.getStringWithEmptyDefault(editConfigMap, "hint"),
                            ParamUtil.getStringWithEmptyDefault(editConfigMap, "text"),
                            ParamUtil.getBoolean(editConfigMap, "isPassword"),
                            "1".equals(ParamUtil.getStringWithEmptyDefault(editConfigMap, "keyboard")),
                            editConfigMap.hasKey("allowEmpty") ? editConfigMap.getBoolean("allowEmpty") : false);
                }

                // Only the value `"left"` changes the message alignment; any other value leaves
                // the builder's default.
                if ("left".equals(gravity)) {
                    builder.setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                if (params.hasKey("attachmentBtn")) {
                    ReadableMap attachmentMap = params.getMap("attachmentBtn");
                    final String key = ParamUtil.getStringWithEmptyDefault(attachmentMap, "key");
                    String text = ParamUtil.getStringWithEmptyDefault(attachmentMap, "text");
                    String color = ParamUtil.getStringWithEmptyDefault(attachmentMap, "color");

                    // The attachment button defaults to the color `#108EE9` when no `"color"` is
                    // given. A supplied color is parsed with that same default as the fallback.
                    int defaultColor = Color.parseColor("#108EE9");
                    int resColor = defaultColor;
                    if (!TextUtils.isEmpty(color)) {
                        resColor = ParamUtil.parseColor(color, defaultColor);
                    }
                    builder.setSubButton(text, resColor, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This handler dismisses the dialog itself before reporting its key.
                            dialog.dismiss();
                            WritableMap writableMap = new WritableNativeMap();
                            writableMap.putString("key", key);
                            CallHelper.callSucceed(writableMap, finalCallback);
                        }
                    });
                }

                if (params.hasKey("commonBtns")) {
                    ReadableArray buttons = params.getArray("commonBtns");
                    for (int i = 0; i < buttons.size(); i++) {
                        final String key = ParamUtil.getStringWithEmptyDefault(buttons.getMap(i), "key");
                        String text = ParamUtil.getStringWithEmptyDefault(buttons.getMap(i), "text");
                        String color = ParamUtil.getStringWithEmptyDefault(buttons.getMap(i), "color");
                        int defaultColor = Color.parseColor("#999999");
                        int resColor = defaultColor;
                        if (!TextUtils.isEmpty(color)) {
                            resColor = ParamUtil.parseColor(color, defaultColor);
                        }
                        // Button slots by position: the first goes to `BUTTON_NEGATIVE`, the
                        // second to `BUTTON_POSITIVE`, and the third and any later ones to
                        // `BUTTON_NEUTRAL`. With three buttons the slots are negative, positive,
                        // neutral.
                        int buttonId = DialogInterface.BUTTON_NEUTRAL;
                        if (i == 0) {
                            buttonId = DialogInterface.BUTTON_NEGATIVE;
                        } else if (i == 1) {
                            buttonId = DialogInterface.BUTTON_POSITIVE;
                        } else if (i == 2) {
                            buttonId = DialogInterface.BUTTON_NEUTRAL;
                        }
                        builder.setButton(buttonId, text, resColor, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int index) {
                                WritableMap writableMap = new WritableNativeMap();
                                writableMap.putString("key", key);
                                EDAlert alert = (EDAlert) dialog;
                                // The input text is added only when this was opened as an input
                                // dialog, which is decided by `isInputDialog`, not by the presence
                                // of `"editText"`.
                                if (isInputDialog) {
                                    String value = alert.getInput();
                                    writableMap.putString("text", value);
                                }

                                if (hasCheckBox) {
                                    writableMap.putBoolean("checkBox", alert.getCheckBoxValue());
                                }
                                CallHelper.callSucceed(writableMap, finalCallback);
                            }
                        }, true);
                    }
                }

                // `"customView"` embeds a React Native root view in the alert. A given `"height"`
                // in dp is converted to pixels; otherwise the view wraps its content and fills the
                // width.
                if (params.hasKey("customView")) {
                    ReadableMap customView = params.getMap("customView");
                    final ReactRootView reactRootView = new ReactRootView(currentActivity);
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (customView.hasKey("height")) {
                        float heightValue = (float) customView.getDouble("height");
                        height = ParamUtil.dip2px(currentActivity, heightValue);
                    }
                    reactRootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    // The launch properties are the `customView` fields plus the public client
                    // parameters from `YsmpConfig`. They are passed to the `"EZHybrid"` module on
                    // the shared React instance manager.
                    Bundle bundle = Arguments.toBundle(customView);
                    PubParamsInterface pubParams = com.videogo.ysmp.api.YsmpConfig.getInstance().getPubParams();
                    bundle.putString("host", pubParams.getHost());
                    bundle.putString("sessionId", pubParams.getSessionId());
                    bundle.putString("clientType", pubParams.getClientType());
                    bundle.putString("clientVersion", pubParams.getClientVersion());
                    bundle.putString("netType", pubParams.getNetType());
                    reactRootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", bundle);
                    builder.setRnView(reactRootView);
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // On dismiss the root view is first detached from its parent and then
                            // unmounted, releasing the React application started for this alert.
                            ViewParent parent = reactRootView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(reactRootView);
                            }
                            reactRootView.unmountReactApplication();
                        }
                    });
                }

                // Input mode follows `isInputDialog`, independent of whether `"editText"` was
                // configured.
                builder.setInputMode(isInputDialog);
                // The confirm and cancel pair is added only when both maps are present. Their
                // labels default to the localized confirm/cancel strings and their colors to the
                // brand and secondary label colors.
                if (params.hasKey("cancelBtn") && params.hasKey("confirmBtn")) {
                    ReadableMap cancelBtn = params.getMap("cancelBtn");
                    ReadableMap confirmBtn = params.getMap("confirmBtn");

                    Resources resources = com.videogo.ysmp.api.YsmpConfig.getInstance().getApplication().getResources();
                    String confirmText = ParamUtil.getStringWithDefaultValue(confirmBtn, "text", resources.getString(R.string.ysmp_confirm));
                    String cancelText = ParamUtil.getStringWithDefaultValue(cancelBtn, "text", resources.getString(R.string.ysmp_cancel));

                    String confirmTextColor = ParamUtil.getStringWithDefaultValue(confirmBtn, "color", R.color.ysmp_brand_color_primary);
                    String cancelTextColor = ParamUtil.getStringWithDefaultValue(cancelBtn, "color", R.color.ysmp_label_color_secondary);

                    int color1 = ParamUtil.parseColor(confirmTextColor);
                    int color2 = ParamUtil.parseColor(cancelTextColor);

                    builder.setPositiveButton(confirmText, color1, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WritableMap writableMap = new WritableNativeMap();
                            // Each button reports its own `"key"`, read from the button map at
                            // click time. Confirm also includes the input under `"text"` whenever
                            // `"editText"` was configured, and the checkbox state when one exists.
                            writableMap.putString("key", confirmBtn.getString("key"));
                            EDAlert alert = (EDAlert) dialog;
                            if (hasInput) {
                                String value = alert.getInput();
                                writableMap.putString("text", value);
                            }

                            if (hasCheckBox) {
                                writableMap.putBoolean("checkBox", alert.getCheckBoxValue());
                            }
                            CallHelper.callSucceed(writableMap, finalCallback);
                        }
                    }).setNegativeButton(cancelText, color2, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WritableMap writableMap = new WritableNativeMap();
                            // Cancel reports only its key, through the success path rather than
                            // `CallHelper.cancel`, so the caller tells the buttons apart by key.
                            writableMap.putString("key", cancelBtn.getString("key"));
                            CallHelper.callSucceed(writableMap, finalCallback);
                        }
                    }).setCancelable(false);
                }

                // Every configured part must be applied to the builder before this call, since the
                // dialog is created from the builder's state here.
                builder.show();
            }
        }));
    }
}
