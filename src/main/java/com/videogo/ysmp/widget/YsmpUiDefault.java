/*
 * Static entry points that turn parameter maps from the React Native bridge into native Android UI
 * and report the result through a bridge Callback via CallHelper. The UI covers alerts and input
 * prompts, action sheets, city, date, time, number and generic pickers, loading indicators, toasts
 * and full-screen React dialogs. Each entry point first unwraps the request. When the map carries
 * appIdentify, the real arguments sit under params. Otherwise the map itself is used, and most
 * entry points swap in CompatUtil's delegate callback. The dialog work is then posted to the main
 * looper through one shared Handler, and full-screen dialogs are kept in a shared map by closeKey
 * so that hideFullScreen can close them later.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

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
import com.oblatix.ezdesign.modal.CityData;
import com.videogo.ysmp.widget.selector.EZBottomPickerView;
import com.videogo.ysmp.widget.selector.SelectCityDialog;
import com.videogo.ysmp.widget.selector.SelectDateDialog;
import com.videogo.ysmp.widget.selector.SelectTimeDialog;
import com.videogo.ysmp.widget.selector.SelectTimeRangeDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly, and the handler, the dialog map and
 * the no-op callback are shared by all requests.
 */
public class YsmpUiDefault {

    /**
     * These are the keys of the request envelope. If appIdentify is present, the caller's actual
     * arguments are nested under params; if it is absent, the map is read as the arguments
     * themselves.
     */
    public static final String KEY_PARAMS = "params";
    public static final String KEY_APP_IDENTIFY = "appIdentify";

    /**
     * Bound to the main looper, so every posted Runnable that builds or dismisses a dialog runs on
     * the UI thread, whichever thread the bridge call arrived on.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a closeKey to the full-screen dialog opened with it. It is only read and written inside
     * Runnables posted to mHandler and in a dismiss listener, so all access happens on the main
     * thread.
     */
    private static Map<String, Dialog> mDialogMap = new HashMap<>();
    /**
     * A callback that does nothing. The overloads that take no caller callback (hideLoading(),
     * showLoading(Activity, ReadableMap), showToast(Context, ReadableMap)) pass it, so CallHelper
     * always has a non-null target.
     */
    public static Callback CALLBACK = param -> {};     // 共用的 callback
    /**
     * An empty map used as the request by the no-argument hideLoading(), which needs no fields.
     */
    public static ReadableMap MAP = new WritableNativeMap();

    /**
     * Success is reported right away, before the posted dismissal runs, so the caller is told the
     * call succeeded even when no dialog matches closeKey.
     */
    public static void hideFullScreen(ReadableMap requestParams, Callback callback) {
        ReadableMap data = requestParams;
        if (requestParams.hasKey("appIdentify")) {
            data = requestParams.getMap("params");
        }
        CallHelper.callSucceed(callback);
        final ReadableMap finalData = data;
        mHandler.post(ExceptionHandler.wrap(requestParams, callback, new Runnable() {
            @Override
            public void run() {
                // When closeKey is missing, the lookup uses the empty key. showFullScreen only
                // stores non-empty keys, so such a request finds no dialog and only the remove
                // runs.
                String closeKey = "";
                if (finalData != null && finalData.hasKey("closeKey")) {
                    closeKey = finalData.getString("closeKey");
                }
                Dialog dialog = mDialogMap.get(closeKey);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The entry is removed even if the dialog was already hidden. A stale entry is
                // cleared either way, and a second call with the same key finds nothing.
                mDialogMap.remove(closeKey);
            }
        }));
    }

    /**
     * Closes the loading indicator with the shared empty request and the no-op callback, for
     * callers that have neither.
     */
    public static void hideLoading() {
        hideLoading(MAP, CALLBACK);
    }

    /**
     * Builds a bottom menu from commonBtns plus an optional cancelBtn. Choosing an item succeeds
     * with that item's key; the cancel button or any other dismissal reports a cancel.
     */
    public static void showActionSheet(Activity currentActivity, ReadableMap params, Callback callback) {
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            // 没有带 appIdentify 参数时，使用代理 callback
            callback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback fCallback = callback;
        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(params, callback, () -> {
            String mTitle = ParamUtil.getStringWithEmptyDefault(fData, "title");
            String mContent = ParamUtil.getStringWithEmptyDefault(fData, "content");
            ReadableArray commonBtns = fData.getArray("commonBtns");
            // A missing or empty commonBtns ends the Runnable here, so no sheet is shown and
            // fCallback is never called.
            if (commonBtns == null || commonBtns.size() == 0) {
                return;
            }
            // Each entry reads key, text and textColor, with an empty string for any missing
            // field. The array index is the position the dialog reports in onSelect, so
            // menuItems[position].key returns the chosen button's key.
            SelectMenuDialog.Item[] menuItems = new SelectMenuDialog.Item[commonBtns.size()];
            for (int i = 0; i < commonBtns.size(); i++) {
                menuItems[i] = new SelectMenuDialog.Item(
                        ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "key"),
                        ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "text"),
                        ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "textColor"));
            }
            SelectMenuDialog.Item cancelItem = null;
            // cancelBtn is optional. Without it, finalCancelItem stays null and no cancel-button
            // listener is installed, but dismissing the sheet still reports a cancel through the
            // cancel listener.
            if (fData.hasKey("cancelBtn")) {
                ReadableMap map = fData.getMap("cancelBtn");
                cancelItem = new SelectMenuDialog.Item(
                        ParamUtil.getStringWithEmptyDefault(map, "key"),
                        ParamUtil.getStringWithEmptyDefault(map, "text"),
                        ParamUtil.getStringWithEmptyDefault(map, "textColor"));
            }
            SelectMenuDialog.Item finalCancelItem = cancelItem;

            // A one-element array so the lambdas and the anonymous listener can flip a shared
            // flag. Once a menu item or the cancel button has answered, the general cancel
            // listener must not send a second, conflicting reply.
            boolean[] isManulyDismissed = new boolean[] {false};
            SelectMenuDialog dialog = new SelectMenuDialog(
                    currentActivity, true, mTitle,
                    menuItems,
                    finalCancelItem,
                    new SelectMenuDialog.OnSelectListener() {
                        @Override
                        public void onSelect(SelectMenuDialog menuDialog, int position) {
                            isManulyDismissed[0] = true;
                            WritableMap result = new WritableNativeMap();
                            // The reply carries only the chosen key. For example, tapping the
                            // second button of [{key:"a"},{key:"b"}] succeeds with {key:"b"}.
                            result.putString("key", menuItems[position].key);
                            CallHelper.callSucceed(result, fCallback);
                        }
                    });
            if (finalCancelItem != null) {
                // The explicit cancel button replies through CallHelper.cancel with its own key,
                // unlike a back-press or outside-tap cancel, which sends an empty map.
                dialog.setOnCancelClickListener((v) -> {
                    isManulyDismissed[0] = true;
                    WritableMap result = new WritableNativeMap();
                    result.putString("key", finalCancelItem.key);
                    CallHelper.cancel(result, fCallback);
                });
            }
            dialog.setOnCancelListener((dialogInterface) -> {
                if (!isManulyDismissed[0]) {
                    CallHelper.cancel(new WritableNativeMap(), fCallback);
                }
            });

            // setContent is called after construction because the constructor takes only the
            // title. An empty content string comes from the empty-string default when the request
            // has no content.
            dialog.setContent(mContent);
            dialog.show();
        }));
    }

    public static void showAlert(Activity currentActivity, ReadableMap params, Callback callback) {
        showAlert(currentActivity, params, false, callback);
    }

    /**
     * Opens a region picker. On success it returns the three selected names as location, plus the
     * third level's city id as an integer.
     */
    public static void showCityPicker(Context currentActivity, ReadableMap params, Callback callback) {
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            // 没有带 appIdentify 参数时，使用代理 callback
            callback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback fCallback = callback;
        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                // showDistrict is passed through to SelectCityDialog and decides whether that
                // dialog offers a district level; a missing flag goes through
                // ParamUtil.getBoolean's own default.
                boolean showDistrict = ParamUtil.getBoolean(fData, "showDistrict");
                String title = ParamUtil.getStringWithEmptyDefault(fData, "title");

                String[] selected = null;
                if (fData.hasKey("selected")) {
                    ReadableArray selectedArray = fData.getArray("selected");
                    if (selectedArray != null) {
                        // The preselection array always has three slots, one per level reported in
                        // onSelect. Entries the request does not fill stay null.
                        selected = new String[3];
                        for (int i = 0; i < selectedArray.size(); i++) {
                            selected[i] = selectedArray.getString(i);
                        }
                    }
                }

                final SelectCityDialog cityDialog = new SelectCityDialog(
                        currentActivity, title,
                        selected,
                        false,
                        showDistrict,
                        new SelectCityDialog.OnSelectListener() {

                    @Override
                    public void onCanceled() {
                        CallHelper.cancel(fCallback);
                    }

                    @Override
                    public void onSelect(SelectCityDialog dialog,
                                         CityData first, CityData second, CityData third) {
                        // The location array always holds exactly three names, in order first,
                        // second, third, matching the three CityData arguments.
                        WritableArray location = new WritableNativeArray();
                        location.pushString(first.getName());
                        location.pushString(second.getName());
                        location.pushString(third.getName());

                        WritableMap result = new WritableNativeMap();
                        result.putArray("location", location);
                        // getCityId is turned into an int with Integer.valueOf, so a non-numeric
                        // id throws NumberFormatException inside the listener instead of producing
                        // a result.
                        result.putInt("cityId", Integer.valueOf(third.getCityId()));
                        CallHelper.callSucceed(result, fCallback);
                    }
                });
                cityDialog.show();
            }
        }));
    }

    /**
     * Opens a date picker limited to a year range. On success it returns the picked parts as an
     * array of strings in the order SelectDateDialog gives them.
     */
    public static void showDatePicker(Context currentActivity, ReadableMap params, Callback callback) {
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            // 没有带 appIdentify 参数时，使用代理 callback
            callback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback fCallback = callback;
        // A null context returns before anything is posted, so neither a dialog nor a callback
        // reply follows.
        if (currentActivity == null) {
            return;
        }

        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(fData, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(fData, "subtitle");
                // Missing bounds default to 1900 and 2100. A request with only startYear 2000
                // therefore offers 2000 to 2100.
                int startYear = ParamUtil.getIntWithDefaultValue(fData, "startYear", 1900);
                int endYear = ParamUtil.getIntWithDefaultValue(fData, "endYear", 2100);

                String[] selected = null;
                if (fData.hasKey("selected")) {
                    ReadableArray selectedArray = fData.getArray("selected");
                    if (selectedArray != null) {
                        selected = new String[selectedArray.size()];
                        for (int i = 0; i < selectedArray.size(); i++) {
                            selected[i] = selectedArray.getString(i);
                        }
                    }
                }

                final SelectDateDialog dateDialog = new SelectDateDialog(
                        currentActivity, title, subtitle, selected,
                        startYear, endYear,
                        new SelectDateDialog.OnDateSelectListener() {

                    // Starts false and is set by either reply. A cancel that arrives after a
                    // selection, such as one caused by the dismiss that onSelect itself calls, is
                    // then ignored, so the caller gets a single answer.
                    boolean isCallbackInvoked;


                    @Override
                    public void onCanceled() {
                        if (!isCallbackInvoked) {
                            CallHelper.cancel(fCallback);
                            isCallbackInvoked = true;
                        }
                    }

                    @Override
                    public void onSelect(SelectDateDialog dialog, String[] values) {
                        // The values are copied one by one, keeping their order, into a bridge
                        // array, because the callback can only carry bridge types.
                        WritableArray result = new WritableNativeArray();
                        for (int i = 0; i < values.length; i++) {
                            result.pushString(values[i]);
                        }
                        CallHelper.callSucceed(result, fCallback);
                        isCallbackInvoked = true;
                        dialog.dismiss();
                    }
                });
                dateDialog.show();
            }
        }));
    }

    /**
     * Opens RnFullBizDialog for the given content. Success is reported only when it is dismissed,
     * and it can be registered under closeKey so that hideFullScreen can close it.
     */
    public static void showFullScreen(Activity activity, ReadableMap requestParams, Callback callback) {
        ReadableMap data = requestParams;
        if (requestParams.hasKey("appIdentify")) {
            data = requestParams.getMap("params");
        }
        if (activity == null) return;
        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(requestParams, callback, new Runnable() {
            @Override
            public void run() {
                // All fields are read from the nested content map; biz, entry and closeKey are
                // looked up there, not at the top level of the request.
                ReadableMap content = fData.getMap("content");
                String biz = ParamUtil.getStringWithEmptyDefault(content, "biz");
                String entry = ParamUtil.getStringWithEmptyDefault(content, "entry");
                if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(entry)) {
                    // Both biz and entry must be non-empty; otherwise the caller gets a parameter
                    // error and no dialog is built or registered.
                    CallHelper.paramsError("biz and entry is not available", callback);
                    return;
                }
                String closeKey = ParamUtil.getStringWithEmptyDefault(content, "closeKey");
                Dialog dialog = new RnFullBizDialog(activity, content);
                // Not cancelable, so the dialog closes only through an explicit dismiss, for
                // example from hideFullScreen.
                dialog.setCancelable(false);
                // Success is reported only when the dialog goes away, not when it opens. The map
                // entry is dropped at the same time if it still holds this dialog.
                dialog.setOnDismissListener((dialog1) -> {
                    CallHelper.callSucceed(callback);
                    if (!TextUtils.isEmpty(closeKey) && mDialogMap.get(closeKey) == dialog) {
                        mDialogMap.remove(closeKey);
                    }
                });
                dialog.show();

                // The dialog is registered only after show() and only under a non-empty key. A
                // later request with the same key replaces the map entry, and the identity check
                // in the dismiss listener keeps the older dialog from removing the newer entry.
                if (!TextUtils.isEmpty(closeKey)) {
                    mDialogMap.put(closeKey, dialog);
                }
            }
        }));
    }

    private static void handleDialog(Context context, ReadableMap requestParams, Callback callback) {
    }

    /**
     * The same alert builder in input mode. Buttons from commonBtns then also return the typed
     * text.
     */
    public static void showInputDialog(Activity currentActivity, ReadableMap params, Callback callback) {
        showAlert(currentActivity, params, true, callback);
    }

    /**
     * Shows the loading indicator when the caller passes no callback; the shared no-op callback
     * takes the success reply.
     */
    public static void showLoading(Activity activity, ReadableMap requestParams) {
        showLoading(activity, requestParams, CALLBACK);
    }

    /**
     * Builds a two-wheel decimal picker from min to max: integer parts on the first wheel and
     * fractional digits on the second. Confirming returns the chosen value as a double.
     */
    public static void showNumberPicker(Context currentActivity, ReadableMap params, Callback callback) {
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            callback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback fCallback = callback;
        if (currentActivity == null) {
            return;
        }

        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(fData, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(fData, "subtitle");
                double min = fData.getDouble("min");
                double max = fData.getDouble("max");
                // When selected is absent, the picker starts at min. A numeric value is read
                // directly; if reading it as a number throws, the value is parsed from its string
                // form, for example "3.5".
                double selected = min;
                if (fData.hasKey("selected")) {
                    try {
                        selected = fData.getDouble("selected");
                    } catch (Exception e) {
                        selected = Double.parseDouble(fData.getString("selected"));
                    }
                }
                // Only 2 selects two decimals with step 0.01. Any other value, including the
                // default 1, gives one decimal with step 0.1.
                int scale = ParamUtil.getIntWithDefaultValue(fData, "scale", 1);
                boolean loop = ParamUtil.getBoolean(fData, "loop");
                JSONObject unitConfig = null;
                // The unit settings are nested under wheel2 so that they apply to the fractional
                // wheel. In showPicker they are passed through without this wrapper.
                if (fData.hasKey("unitConfig")) {
                    try {
                        unitConfig = new JSONObject();
                        unitConfig.put("wheel2", ParamUtil.convertMapToJson(fData.getMap("unitConfig")));
                    } catch (JSONException e) {
                        ExceptionHandler.handleException(params, e, fCallback);
                    }
                }

                // When max is not above min, the Runnable stops here before any dialog exists, and
                // the callback gets no reply.
                if (max <= min) return;
                try {
                    DecimalFormat decimalFormat;
                    double interval;
                    if (scale == 2) {
                        interval = 0.01;
                        // Fixing the symbols to simplified Chinese pins the decimal separator to a
                        // dot, so the split on "." below works whatever the device's default
                        // locale is.
                        decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                    } else {
                        interval = 0.1;
                        decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
                    }

                    JSONArray data = new JSONArray();
                    Map<String, JSONArray> tempMap = new HashMap<>();
                    // 加入容差，避免 double 累加的精度误差导致边界值丢失
                    double allowance = interval * 0.01;
                    double round = min - allowance;
                    while (round <= max + allowance) {
                        String formatValue = decimalFormat.format(round);
                        // Values just below zero, such as the starting -0.001, format as "-0.0".
                        // This maps them to "0.0" so zero joins the "0" group instead of creating
                        // a "-0" entry for it.
                        if (formatValue.equals("-0.0")) {
                            formatValue = "0.0";
                        } else if (formatValue.equals("-0.00")) {
                            formatValue = "0.00";
                        }
                        // The formatted value splits into its integer and fractional text. For
                        // example, "12.3" gives group "12" with digit "3", and each new integer
                        // part adds a {"12": [...]} object to data in ascending order.
                        String[] splitIntAndFloat = formatValue.split("[\\.]");
                        JSONArray float_data = tempMap.get(splitIntAndFloat[0]);
                        if (float_data == null) {
                            float_data = new JSONArray();
                            tempMap.put(splitIntAndFloat[0], float_data);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(splitIntAndFloat[0], float_data);
                            data.put(jsonObject);
                        }
                        float_data.put(splitIntAndFloat[1]);
                        round += interval;
                    }
                    // On the negative side the loop visits fractions in descending order: -0.9,
                    // -0.8 ... -0.1 put "9" first in group "-0". Reversing every group whose key
                    // starts with "-" makes its wheel list the fractions from smallest to largest
                    // instead.
                    for (Map.Entry<String, JSONArray> entry : tempMap.entrySet()) {
                        if (entry.getKey().startsWith("-")) {
                            revertJsonArray(entry.getValue());
                        }
                    }

                    // The start value is formatted and split the same way as the wheel items, so
                    // that its two parts match existing labels. For example, 1.5 with scale 1
                    // gives ["1", "5"].
                    String[] selectedStr = decimalFormat.format(selected).split("[\\.]");
                    // Type 0 with two columns is how this picker gets its linked layout, where
                    // each integer key chooses the fraction list shown on the second wheel.
                    final EZBottomPickerView bottomPickerView = new EZBottomPickerView(
                            currentActivity, loop, title, subtitle,
                            0, 2, selectedStr,
                            data, unitConfig, new EZBottomPickerView.OnItemSelectListener() {

                                boolean isCallbackInvoked;

                        @Override
                        public void onCanceled() {
                            if (!isCallbackInvoked) {
                                CallHelper.cancel(fCallback);
                                isCallbackInvoked = true;
                            }
                        }

                        @Override
                        public void onSelect(EZBottomPickerView bottomPickerView, String[] value) {
                            // The two wheel labels are joined with a dot and parsed back. For
                            // example, "2" and "5" give 2.5, and "-0" and "3" give -0.3.
                            String valueStr = value[0] + "." + value[1];
                            CallHelper.callSucceed(Double.parseDouble(valueStr), fCallback);
                            isCallbackInvoked = true;
                            bottomPickerView.dismiss();
                        }
                    });
                    bottomPickerView.setNumberFormat();
                    bottomPickerView.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Reverses the array in place by swapping pairs from both ends up to the middle. For
            // [9,8,7] it swaps index 0 and 2 and leaves 1, giving [7,8,9].
            private void revertJsonArray(JSONArray jsonArray) throws JSONException {
                for (int i = 0; i < jsonArray.length() / 2; i++) {
                    int reverseIndex = jsonArray.length() - 1 - i;
                    Object value = jsonArray.get(i);
                    jsonArray.put(i, jsonArray.get(reverseIndex));
                    jsonArray.put(reverseIndex, value);
                }
            }
        }));
    }

    /**
     * A general wheel picker driven by the caller's data array. It returns the selected values as
     * a string array.
     */
    public static void showPicker(Context currentActivity, ReadableMap params, Callback callback) {
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            // 没有带 appIdentify 参数时，使用代理 callback
            callback = CompatUtil.getDelegateCallback(callback);
        }

        final Callback fCallback = callback;
        if (currentActivity == null) {
            return;
        }
        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(fData, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(fData, "subtitle");
                // type defaults to 1 and column defaults to 2. The single combination type 0 with
                // one column is rejected with a parameter error before any dialog is built.
                int type = ParamUtil.getIntWithDefaultValue(fData, "type", 1);
                int column = ParamUtil.getIntWithDefaultValue(fData, "column", 2);
                if (type == 0 && column == 1) {
                    CallHelper.paramsError("type = 0 && column = 1 is not allowed", fCallback);
                    return;
                }

                String[] selected = null;
                if (fData.hasKey("selected")) {
                    ReadableArray selectedArray = fData.getArray("selected");
                    if (selectedArray != null) {
                        selected = new String[selectedArray.size()];
                        for (int i = 0; i < selectedArray.size(); i++) {
                            selected[i] = selectedArray.getString(i);
                        }
                    }
                }

                ReadableArray data = fData.getArray("data");
                boolean loop = ParamUtil.getBoolean(fData, "loop");
                JSONArray jsonArray;
                try {
                    // The bridge data array is converted to JSON because EZBottomPickerView takes
                    // a JSONArray. If the conversion fails, the error goes to the callback and no
                    // picker appears.
                    jsonArray = ParamUtil.convertArrayToJson(data);
                } catch (JSONException e) {
                    ExceptionHandler.handleException(params, e, fCallback);
                    return;
                }

                JSONObject unitConfig = null;
                if (fData.hasKey("unitConfig")) {
                    try {
                        // A failed unitConfig conversion is reported through ExceptionHandler, but
                        // the picker is still built, with unitConfig left as an empty JSONObject.
                        unitConfig = ParamUtil.convertMapToJson(fData.getMap("unitConfig"));
                    } catch (JSONException e) {
                        ExceptionHandler.handleException(params, e, fCallback);
                    }
                }

                final EZBottomPickerView bottomPickerView = new EZBottomPickerView(
                        currentActivity, loop, title, subtitle,
                        type, column, selected,
                        jsonArray, unitConfig, new EZBottomPickerView.OnItemSelectListener() {

                    boolean isCallbackInvoked;

                    @Override
                    public void onCanceled() {
                        if (!isCallbackInvoked) {
                            CallHelper.cancel(fCallback);
                            isCallbackInvoked = true;
                        }
                    }

                    @Override
                    public void onSelect(EZBottomPickerView mEZBottomPickerView, String[] value) {
                        // Each wheel's selected value is pushed in column order. A two-column pick
                        // such as "A" and "B" is returned as ["A", "B"].
                        WritableArray result = new WritableNativeArray();
                        for (int i = 0; i < value.length; i++) {
                            result.pushString(value[i]);
                        }
                        CallHelper.callSucceed(result, fCallback);
                        isCallbackInvoked = true;
                        mEZBottomPickerView.dismiss();
                    }
                });
                bottomPickerView.show();
            }
        }));
    }

    /**
     * Opens a time picker whose layout comes from timeType (default 0). The result is the selected
     * parts as a string array.
     */
    public static void showTimePicker(Context currentActivity, ReadableMap params, Callback callback) {
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            // 没有带 appIdentify 参数时，使用代理 callback
            callback = CompatUtil.getDelegateCallback(callback);
        }
        final ReadableMap fData = data;
        final Callback fCallback = callback;
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(fData, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(fData, "subtitle");
                int timeType = ParamUtil.getIntWithDefaultValue(fData, "timeType", 0);

                String[] selected = null;
                if (fData.hasKey("selected")) {
                    ReadableArray selectedArray = fData.getArray("selected");
                    if (selectedArray != null) {
                        selected = new String[selectedArray.size()];
                        for (int i = 0; i < selectedArray.size(); i++) {
                            selected[i] = selectedArray.getString(i);
                        }
                    }
                }

                final SelectTimeDialog timeDialog = new SelectTimeDialog(
                        currentActivity, title, subtitle, timeType, selected,
                        new SelectTimeDialog.OnTimeSelectListener() {

                    boolean isCallbackInvoked;

                    @Override
                    public void onCanceled() {
                        if (!isCallbackInvoked) {
                            CallHelper.cancel(fCallback);
                            isCallbackInvoked = true;
                        }
                    }

                    @Override
                    public void onSelect(SelectTimeDialog timeDialog, String[] values) {
                        WritableArray result = new WritableNativeArray();
                        for (int i = 0; i < values.length; i++) {
                            result.pushString(values[i]);
                        }
                        CallHelper.callSucceed(result, fCallback);
                        isCallbackInvoked = true;
                        timeDialog.dismiss();
                    }
                });
                // The hour limit is applied after construction but before show(); without a
                // hourLimit field it defaults to 23.
                timeDialog.setHourLimit(ParamUtil.getIntWithDefaultValue(fData, "hourLimit", 23));
                timeDialog.show();
            }
        }));
    }

    /**
     * A single-wheel range picker over min to max. It returns the chosen position as an integer,
     * not the value shown at that position.
     */
    public static void showTimeRangePicker(Context currentActivity, ReadableMap params, Callback callback) {
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            callback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback fCallback = callback;
        if (currentActivity == null) {
            return;
        }
        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {
                String title = ParamUtil.getStringWithEmptyDefault(fData, "title");
                String subtitle = ParamUtil.getStringWithEmptyDefault(fData, "subtitle");

                // min, max and type are read without fallbacks, so all three must be in the
                // request; selected and unit are the only optional fields.
                int min = fData.getInt("min");

                int max = fData.getInt("max");

                // -1 is passed when the request has no selected field.
                int selected_position = fData.hasKey("selected") ? fData.getInt("selected") : -1;

                // unit, if given, is copied into a plain ArrayList; otherwise null is passed and
                // SelectTimeRangeDialog handles the missing labels.
                ArrayList unit = fData.hasKey("unit") ? fData.getArray("unit").toArrayList() : null;

                int type = fData.getInt("type");


                final SelectTimeRangeDialog timeRangeDialog = new SelectTimeRangeDialog(
                        currentActivity, title, subtitle, type, selected_position, min, max,
                        unit, new SelectTimeRangeDialog.OnItemSelectListener() {
                    boolean isCallbackInvoked;

                    @Override
                    public void onCanceled() {
                        if (!isCallbackInvoked) {
                            CallHelper.cancel(fCallback);
                            isCallbackInvoked = true;
                        }
                    }

                    @Override
                    public void onSelect(SelectTimeRangeDialog dialog, int position) {
                        // The position comes straight from SelectTimeRangeDialog and is sent
                        // unchanged as the success value.
                        CallHelper.callSucceed(position, fCallback);
                        isCallbackInvoked = true;
                        dialog.dismiss();
                    }
                });
                timeRangeDialog.show();
            }
        }));
    }

    /**
     * Toast variant with no caller callback; the shared no-op callback takes the success reply.
     */
    public static void showToast(Context context, ReadableMap requestParams) {
        showToast(context, requestParams, CALLBACK);
    }

    /**
     * Success is sent first, and EzLoading.dismiss runs later on the main thread. Both arguments
     * may be null, as the annotations allow.
     */
    public static void hideLoading(@Nullable ReadableMap params, @Nullable Callback callback) {
        CallHelper.callSucceed(callback);
        mHandler.post(ExceptionHandler.wrap(params, callback, () -> EzLoading.dismiss()));
    }

    /**
     * 显示警告对话框
     * @param callback showAlert 的结果回调
     */
    public static void showAlert(Activity currentActivity, ReadableMap params, boolean isInputDialog, Callback callback) {
        // The callback's reply is the key of whichever button is tapped, plus the text typed and
        // the checkbox state where they apply.
        boolean hasIdentify = params.hasKey(KEY_APP_IDENTIFY);
        ReadableMap data = hasIdentify ? params.getMap(KEY_PARAMS) : params;
        if (!hasIdentify) {
            // 没有带 appIdentify 参数时，使用代理 callback
            callback = CompatUtil.getDelegateCallback(callback);
        }
        final Callback fCallback = callback;
        final ReadableMap fData = data;
        mHandler.post(ExceptionHandler.wrap(params, callback, new Runnable() {
            @Override
            public void run() {

                // The activity is checked inside the Runnable, after the post. A null activity
                // therefore still had its callback swapped and its request wrapped, but nothing is
                // shown and no reply is sent.
                if (currentActivity == null) return;

                String mTitle = ParamUtil.getStringWithEmptyDefault(fData, "title");
                String mContent = ParamUtil.getStringWithEmptyDefault(fData, "content");
                String gravity = ParamUtil.getStringWithEmptyDefault(fData, "gravity");
                // Not cancelable, so the dialog can only be closed with one of its buttons and
                // every way out sends a button key.
                EzDialog.Builder builder = new EzDialog.Builder(currentActivity)
                        .setTitle(mTitle).setMessage(mContent).setCancelable(false);

                final boolean hasCheckBox = fData.hasKey("checkBox");
                if (hasCheckBox) {
                    ReadableMap checkBox = fData.getMap("checkBox");
                    // A checkbox appears only when checkBox is present. Its title defaults to
                    // empty and its starting state comes from value.
                    builder.setCheckBox(ParamUtil.getStringWithDefaultValue(checkBox, "title", ""),
                            ParamUtil.getBoolean(checkBox, "value"));
                }

                final boolean hasInput = fData.hasKey("editText");
                if (hasInput) {
                    ReadableMap input = fData.getMap("editText");
                    // Input rules: min and max length default to 0, a keyboard value of "1"
                    // switches to the numeric option, and allowEmpty counts only when the key
                    // exists and is true.
                    builder.setInputConfig(
                            ParamUtil.getStringWithEmptyDefault(input, "regex"),
                            ParamUtil.getIntWithDefaultValue(input, "maxTextLen", 0),
                            ParamUtil.getIntWithDefaultValue(input, "minTextLen", 0),
                            ParamUtil.getStringWithEmptyDefault(input, "hint"),
                            ParamUtil.getStringWithEmptyDefault(input, "text"),
                            ParamUtil.getBoolean(input, "isPassword"),
                            "1".equals(ParamUtil.getStringWithEmptyDefault(input, "keyboard")),
                            input.hasKey("allowEmpty") && input.getBoolean("allowEmpty")
                    );
                }
                // Only "left" changes the message alignment; any other value or none keeps the
                // builder's default.
                if ("left".equals(gravity)) {
                    builder.setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                final ReadableMap attachmentBtn;
                final String attachmentKey;
                if (fData.hasKey("attachmentBtn")) {
                    attachmentBtn = fData.getMap("attachmentBtn");
                    attachmentKey = ParamUtil.getStringWithEmptyDefault(attachmentBtn, "key");
                    String attachmentText = ParamUtil.getStringWithEmptyDefault(attachmentBtn, "text");
                    String attachmentColor = ParamUtil.getStringWithEmptyDefault(attachmentBtn, "color");
                    // The attachment button falls back to #108EE9 when no color is given, and
                    // ParamUtil.parseColor falls back to it again if the given string fails to
                    // parse.
                    int color = Color.parseColor("#108EE9");
                    if (!TextUtils.isEmpty(attachmentColor)) {
                        color = ParamUtil.parseColor(attachmentColor, color);
                    }

                    builder.setSubButton(attachmentText, color, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The attachment button closes the dialog itself and replies with its
                            // key only. Input text and checkbox state are not included.
                            dialog.dismiss();
                            WritableMap result = new WritableNativeMap();
                            result.putString("key", attachmentKey);
                            CallHelper.callSucceed(result, fCallback);
                        }
                    });
                }

                if (fData.hasKey("commonBtns")) {
                    ReadableArray commonBtns = fData.getArray("commonBtns");
                    for (int i = 0; i < commonBtns.size(); i++) {
                        String key = ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "key");
                        String btnText = ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "text");
                        String textColor = ParamUtil.getStringWithEmptyDefault(commonBtns.getMap(i), "color");
                        // Common buttons default to #999999. Index 0 becomes the negative slot,
                        // index 1 the positive slot, and every later index the neutral slot.
                        int colorInt = Color.parseColor("#999999");
                        if (!TextUtils.isEmpty(textColor)) {
                            colorInt = ParamUtil.parseColor(textColor, colorInt);
                        }

                        builder.setButton(i == 0 ? DialogInterface.BUTTON_NEGATIVE : (i == 1 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEUTRAL),
                                btnText, colorInt, EzDialog.NO_ACTION_KEY, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WritableMap result = new WritableNativeMap();
                                        result.putString("key", key);
                                        EzDialog ezDialog = (EzDialog) dialog;
                                        // The typed text is added only for showInputDialog calls,
                                        // and the checkbox state only when a checkBox was
                                        // configured.
                                        if (isInputDialog) {
                                            result.putString("text", ezDialog.getInput());
                                        }
                                        if (hasCheckBox) {
                                            result.putBoolean("checkBox", ezDialog.getCheckBoxValue());
                                        }
                                        CallHelper.callSucceed(result, fCallback);
                                    }
                                }, true);
                    }
                }
                // Embeds a React view inside the dialog. The customView map becomes its launch
                // props, together with host, session and client fields from YsmpConfig's public
                // parameters, and it runs under the module name EZHybrid.
                if (fData.hasKey("customView")) {
                    ReadableMap customView = fData.getMap("customView");
                    ReactRootView reactRootView = new ReactRootView(currentActivity);
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (customView.hasKey("height")) {
                        // height is taken in dp and converted to pixels. Without it the view wraps
                        // its content across the full width.
                        height = ParamUtil.dip2px(currentActivity, (float) customView.getDouble("height"));
                    }
                    reactRootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    Bundle newBundle = Arguments.toBundle(customView);
                    PubParamsInterface pubParams = YsmpConfig.getInstance().getPubParams();
                    newBundle.putString("host", pubParams.getHost());
                    newBundle.putString("sessionId", pubParams.getSessionId());
                    newBundle.putString("clientType", pubParams.getClientType());
                    newBundle.putString("clientVersion", pubParams.getClientVersion());
                    newBundle.putString("netType", pubParams.getNetType());
                    reactRootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", newBundle);
                    builder.setRnView(reactRootView);
                    // Dialog dismiss 后，移除并卸载 RN 视图
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ViewParent parent = reactRootView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(reactRootView);
                            }
                            reactRootView.unmountReactApplication();
                        }
                    });
                }

                // Input mode comes from which entry point was used (showAlert or showInputDialog),
                // not from whether editText is present.
                builder.setInputMode(isInputDialog);
                // Standard confirm and cancel buttons are added only when both cancelBtn and
                // confirmBtn exist. Their texts fall back to the ysmp_confirm and ysmp_cancel
                // strings.
                if (fData.hasKey("cancelBtn") && fData.hasKey("confirmBtn")) {
                    final ReadableMap cancelBtn = fData.getMap("cancelBtn");
                    final ReadableMap confirmBtn = fData.getMap("confirmBtn");
                    String confirmText = ParamUtil.getStringWithDefaultValue(confirmBtn, "text", YsmpConfig.getInstance().getApplication().getResources().getString(R.string.ysmp_confirm));
                    String cancelText = ParamUtil.getStringWithDefaultValue(cancelBtn, "text", YsmpConfig.getInstance().getApplication().getResources().getString(R.string.ysmp_cancel));
                    String confirmColor = ParamUtil.getStringWithDefaultValue(confirmBtn, "color", R.color.ysmp_brand_color_primary);
                    String cancelColor = ParamUtil.getStringWithDefaultValue(cancelBtn, "color", R.color.ysmp_label_color_secondary);
                    int confirmColorInt = ParamUtil.parseColor(confirmColor);
                    int cancelColorInt = ParamUtil.parseColor(cancelColor);
                    builder.setPositiveButton(confirmText, confirmColorInt, EzDialog.NO_ACTION_KEY, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WritableMap result = new WritableNativeMap();
                            // Confirm reads the key with getString, not the empty-default helper.
                            // It adds the typed text whenever editText was configured, unlike the
                            // common buttons, which depend on input mode.
                            result.putString("key", confirmBtn.getString("key"));
                            EzDialog ezDialog = (EzDialog) dialog;
                            if (hasInput) {
                                result.putString("text", ezDialog.getInput());
                            }
                            if (hasCheckBox) {
                                result.putBoolean("checkBox", ezDialog.getCheckBoxValue());
                            }
                            CallHelper.callSucceed(result, fCallback);
                        }
                    }).setNegativeButton(cancelText, cancelColorInt, EzDialog.NO_ACTION_KEY, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WritableMap result = new WritableNativeMap();
                            // Cancel is sent through callSucceed with the cancel button's key, so
                            // the caller tells confirm from cancel by the key, not by success or
                            // failure.
                            result.putString("key", cancelBtn.getString("key"));
                            CallHelper.callSucceed(result, fCallback);
                        }
                    }).setCancelable(false);
                }
                // Built and shown on the main thread. Each button listener replies once, with its
                // own key.
                builder.show();
            }
        }));
    }

    /**
     * Shows the shared EzLoading indicator, with or without a message. Success is reported before
     * the indicator actually appears.
     */
    public static void showLoading(Activity currentActivity, ReadableMap params,
                                  Callback callback) {

        ReadableMap fRequestParams = params;
        if (params.hasKey("appIdentify")) {
            fRequestParams = params.getMap("params");
        }
        // Unlike most entry points, this one sends success before posting the UI work, and the raw
        // callback is used without a delegate even when appIdentify is missing.
        CallHelper.callSucceed(callback);
        final ReadableMap finalData = fRequestParams;
        mHandler.post(ExceptionHandler.wrap(params, callback, () -> {
            if (currentActivity == null) return;
            String content = "";
            if(finalData.hasKey("content")) {
                content = finalData.getString("content");
            }
            // When both are present, title wins over content. For example, {content:"a",
            // title:"b"} shows "b".
            if (finalData.hasKey("title")) {
                content = finalData.getString("title");
            }
            // An empty result falls back to the text-less indicator instead of showing an empty
            // label.
            if (TextUtils.isEmpty(content)) {
                EzLoading.show(currentActivity);
            } else {
                EzLoading.show(currentActivity, content);
            }
        }));
    }

    /**
     * Runs right on the calling thread, with no post to mHandler. Success is sent before the toast
     * is shown.
     */
    public static void showToast(Context context, ReadableMap params, Callback callback) {
        CallHelper.callSucceed(callback);
        if (params.hasKey("appIdentify")) {
            params = params.getMap("params");
        }
        // A missing content gives an empty toast; time defaults to 2000 and is passed to EzToast
        // unchanged.
        EzToast.show(context, ParamUtil.getStringWithEmptyDefault(params, "content"), ParamUtil.getIntWithDefaultValue(params, "time", 2000));
    }

}
