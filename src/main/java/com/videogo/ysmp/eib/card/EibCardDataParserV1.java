/*
 * Fills a CardInfoImpl from a JSON card config and handles taps on the card's action button.
 * setupCardInfo runs three steps in order: icon selection, status text and colour, then button
 * setup. Each step reads the resource's online state, the dark-mode flag or properties from the
 * card's feature model. performBtnClick later reads the fields that setupActionBtn stored
 * (btnFeatureItemDto, writeOnlyValue, btnValueMap) to choose a value to write: a fixed value, the
 * opposite of a boolean, or an enum key picked from a menu. postValue sends that value through
 * DeviceApi.putFeature and reports the request and its result to the CardAdapter.
 */
package com.videogo.ysmp.eib.card;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.DeviceApi;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.FeatureModel;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.widget.EzToast;
import com.videogo.ysmp.widget.SelectMenuDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class EibCardDataParserV1 {

    /**
     * Shared formatter used by setupStatus only for timestamps that fall on the current day; the
     * pattern puts its fixed literal prefix before hours and minutes.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("今天HH:mm");

    /**
     * get的时候，传入 {"zoneName","shortName"} 形参数组得到其字符串值
     */
    private static Object getValueStr(JSONObject json, String[] arr, int index) {
        // Walks nested objects by key path: for {"a","b"} at index 0 it descends into
        // json.optJSONObject("a"), then returns String.valueOf of the "b" value. It returns null
        // when a level is missing, when the last key is absent or JSON null, or when index is
        // already past the array (for example, an empty path).
        if (json != null && index < arr.length) {
            String key1 = arr[index];
            if (index != arr.length - 1) {
                return getValueStr(json.optJSONObject(key1), arr, index + 1);
            } else {
                if (!json.isNull(key1))
                    return String.valueOf(json.opt(key1));
            }
        }
        return null;
    }

    /**
     * 触发卡片的按钮点击
     */
    public static void performBtnClick(View view, CardInfo cardInfo, CardAdapter cardViewAdapter) {
        // Disabling comes first, so even the early-return and failure paths block a second tap for
        // the delay period.
        disaplbeClickTemporily(view);
        try {
            // A cardInfo that is not a CardInfoImpl throws ClassCastException, which the Throwable
            // handler below only prints.
            CardInfoImpl ci = (CardInfoImpl) cardInfo;
            FeatureItem itemDto = ci.btnFeatureItemDto;
            if (itemDto == null) {
                DebugToast.show("功能点不存在，请完善配置");
                return;
            }
            // A configured writeOnly value takes precedence over both the boolean toggle and the
            // enum menu.
            Object writeVal = ci.writeOnlyValue;
            if (writeVal != null) {
                postValue(view, cardViewAdapter, ci, writeVal);
            } else {
                if (itemDto.getDataType().equals("boolean")) {
                    // Posts the negation of the current value: a current true posts false.
                    // Unboxing a null data value throws, and the outer catch swallows that
                    // exception.
                    postValue(view, cardViewAdapter, ci, !(boolean) itemDto.getDataValue());
                } else if (itemDto.isEnum()) {
                    // Each key of btnValueMap is a raw selectable value, mapped to an object whose
                    // "name" is the menu label.
                    final JSONObject valueDataJson = ci.btnValueMap;
                    final SelectMenuDialog.Item[] info = new SelectMenuDialog.Item[valueDataJson.length()];
                    final String[] arr = new String[info.length];
                    Iterator<String> iterator = valueDataJson.keys();
                    for (int i = 0; i < info.length; i++) {
                        String key = iterator.next();
                        // getColor returns an ARGB int; toHexString then substring(2) drops the
                        // alpha byte, so 0xFF1A2B3C becomes "#1a2b3c". The entry matching the
                        // current value gets the brand colour and the others get the label colour.
                        String boldTextColor = "#" + Integer.toHexString(view.getContext().getResources().getColor(R.color.ysmp_brand_color_primary)).substring(2);
                        String textColor = "#" + Integer.toHexString(view.getContext().getResources().getColor(R.color.ysmp_label_color_primary)).substring(2);
                        info[i] = new SelectMenuDialog.Item(key, valueDataJson.getJSONObject(key).getString("name"), key.equals(String.valueOf(itemDto.getDataValue())) ? boldTextColor : textColor);
                        arr[i] = key;
                    }
                    // Sorting in place by display text happens before the dialog receives the
                    // array, so the callback's which index refers to the sorted order.
                    Arrays.sort(info, (o1, o2) -> o1.text.compareTo(o2.text));
                    // 点击空白和取消按钮
                    final Application application = YsmpConfig.getInstance().getApplication();
                    SelectMenuDialog.Item cancel = new SelectMenuDialog.Item("cancel", application.getString(R.string.ysmp_cancel), "#333333");
                    final SelectMenuDialog selectWifiDialog = new SelectMenuDialog(view.getContext(), true, null,
                            info, cancel,
                            (dialog, which) -> {
                                // The key is always a string, so it is converted by the feature's
                                // data type: "2" becomes Integer 2 for "integer", Double 2.0 for
                                // "number", and stays a string otherwise.
                                String value = info[which].key;
                                if ("integer".equals(itemDto.getDataType())) {
                                    postValue(view, cardViewAdapter, ci, Integer.parseInt(value));
                                } else if ("number".equals(itemDto.getDataType())) {
                                    postValue(view, cardViewAdapter, ci, Double.parseDouble(value));
                                } else
                                    postValue(view, cardViewAdapter, ci, value);
                            });
                    selectWifiDialog.show();
                } else {
                    // Non-boolean, non-enum features without a writeOnly value only produce a
                    // debug toast.
                    DebugToast.show("该类型不支持快捷配置");
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing "name" in valueData, is only printed; the view
            // becomes clickable again through the delayed runnable.
            e.printStackTrace();
        }
    }

    private static void disaplbeClickTemporily(View view) {
        view.setClickable(false);
        // The runnable goes through the view's message queue and restores clickability after 250
        // ms.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 250);
    }

    private static void postValue(View view, CardAdapter cardViewAdapter, CardInfoImpl ci, Object value) {
        // onStartRequest is paired with onEndRequest in both callbacks, so the adapter sees a
        // matching end call for success and for failure.
        cardViewAdapter.onStartRequest();
        FeatureItem featureItem = ci.btnFeatureItemDto;
        ResourceInfo resourceInfo = ci.resourceInfo;
        // The target is addressed by the resource's device serial, resource identifier and local
        // index, plus the button feature's domain and property identifiers.
        DeviceApi.putFeature(resourceInfo.getDeviceSerial(), resourceInfo.getResourceIdentifier(), resourceInfo.getLocalIndex(),
                featureItem.getDomainIdentifier(), featureItem.getPropertyIdentifier(), value, new Callback<DataWrapper>() {
                    @Override
                    public void onSuccess(DataWrapper dataWrapper) {
                        cardViewAdapter.onEndRequest();
                        // The adapter receives the feature item together with the value that was
                        // sent.
                        cardViewAdapter.onSuccess(featureItem, value);
                    }

                    @Override
                    public void onFail(DataWrapper dataWrapper) {
                        cardViewAdapter.onEndRequest();
                        // The server's meta message is used when it is present and non-empty;
                        // otherwise the fixed fallback text is shown.
                        String msg = dataWrapper.meta != null && !TextUtils.isEmpty(dataWrapper.meta.message) ? dataWrapper.meta.message : "设置失败";
                        EzToast.show(view.getContext(), msg, 1000);
                    }
                });
    }

    private static void setupActionBtn(CardInfoImpl ci, JSONObject config) {
        try {
            // The non-short-circuit & still evaluates isNull when offline, but the result is the
            // same. When offline or without "btn", the button fields on ci are left as they were.
            if (ci.resourceInfo.isOnline() & !config.isNull("btn")) {
                JSONObject btnConfig = config.getJSONObject("btn");
                if (!btnConfig.isNull("writeOnly")) {
                    // opt returns the raw JSON value, so the type written later matches the config
                    // literal: number, string or boolean.
                    ci.writeOnlyValue = btnConfig.opt("writeOnly");
                } else
                    ci.writeOnlyValue = null;
                // A missing "id" or "valueData" throws JSONException, which the catch below
                // handles. writeOnlyValue has already been assigned at that point, but the
                // remaining fields keep their earlier values.
                String btnFeatureId = btnConfig.getString("id");
                ci.btnValueMap = btnConfig.getJSONObject("valueData");
                ci.btnFeatureItemDto = ci.featureModel.getProperty(btnFeatureId, ci.resourceInfo.getLocalIndex());
                // A null result from getProperty throws here and is caught. The icon is looked up
                // by the stringified current value, so a value of 1 selects valueData key "1".
                if (ci.btnFeatureItemDto.getDataValue() != null) {
                    String statedata = String.valueOf(ci.btnFeatureItemDto.getDataValue());
                    if (ci.btnValueMap != null && !ci.btnValueMap.isNull(statedata)) {
                        if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
                            ci.btnIconLink = ci.btnValueMap.getJSONObject(statedata).optString("iconDark");
                        } else
                            ci.btnIconLink = ci.btnValueMap.getJSONObject(statedata).optString("icon");
                    }
                    // The button is shown whenever the feature has a value, even when no icon
                    // entry matched.
                    ci.showActionBtn = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * setupStatus and setupActionBtn catch their own errors, so a failure there does not stop the
     * later step. An exception from setupIcon skips both later steps and is logged here.
     */
    public static void setupCardInfo(CardInfoImpl ci, JSONObject config) {
        try {
            setupIcon(ci, config);
            setupStatus(ci, config);
            setupActionBtn(ci, config); // 自定义按钮相关处理
        } catch (Throwable e) {
            LogUtil.e(EibCardDataParserV1.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }

    private static void setupIcon(CardInfoImpl ci, JSONObject config) {
        // The offline icon wins over the dark-mode choice; optString yields an empty string for a
        // missing key.
        if (!ci.resourceInfo.isOnline()) {
            ci.iconLink = config.optString("iconOffline");
        } else if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
            ci.iconLink = config.optString("iconDark");
        } else
            ci.iconLink = config.optString("icon");
    }

    /**
     * 根据配置，获取设置状态相关数据
     */
    private static void setupStatus(CardInfoImpl ci, JSONObject config) {
        try {
            ResourceInfo resourceInfo = ci.resourceInfo;
            // Without a "status" array, or with an empty one, statusText and statusColor are not
            // touched.
            if (!config.isNull("status")) {
                final JSONArray arr = config.optJSONArray("status");
                if (arr == null)
                    return;
                int cnt = arr.length();
                if (cnt == 0)
                    return;
                String statusStr = "";
                boolean isActive = false;
                // Text from each visible entry is appended with no separator, so two entries "on"
                // and "23" give "on23".
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject objF = arr.getJSONObject(i);
                    boolean showFeature = showFeature(objF, ci); // 判读是否显示
                    // Entries hidden by linkage, entries without an id, and every entry while the
                    // resource is offline add nothing, not even their default.
                    if (showFeature && resourceInfo.isOnline() && !objF.isNull("id")) {
                        String featureId = objF.getString("id");
                        FeatureModel.PropertyItem propItem = ci.featureModel.getProperty(featureId, ci.resourceInfo.getLocalIndex());
                        String prefix;
                        if (!objF.isNull("prefix"))
                            prefix = objF.getString("prefix");
                        else
                            prefix = "";
                        String suffix;
                        if (!objF.isNull("suffix"))
                            suffix = objF.getString("suffix");
                        else
                            suffix = "";
                        boolean hasTimeFormat = !objF.isNull("timeFormat");
                        String timeStr = "";
                        // Time text is built only when a timeFormat is configured and the
                        // timestamp is non-zero. Today's timestamps use SDF; any other day uses
                        // the entry's own pattern. Both treat the value as epoch milliseconds.
                        if (hasTimeFormat && propItem.getTimeStamp() != 0) {
                            if (DateUtils.isToday(propItem.getTimeStamp())) {
                                timeStr = prefix + SDF.format(propItem.getTimeStamp()) + suffix;
                            } else
                                timeStr = prefix + new SimpleDateFormat(objF.getString("timeFormat")).format(propItem.getTimeStamp()) + suffix;
                        }
                        Object statedata = propItem.getDataValue();
                        try {
                            JSONObject valueData = objF.optJSONObject("valueData");
                            if (statedata != null) {
                                if ("array".equalsIgnoreCase(propItem.getDataType())) {
                                    // continue also skips the default handling below, so an
                                    // array-typed entry adds nothing.
                                    continue; // 预留，数组未确定
                                } else if ("object".equalsIgnoreCase(propItem.getDataType())) { // 必须是jsonObject
                                    // The jsonParse path is split on dots, so "temp.value" becomes
                                    // {"temp","value"} and is resolved inside the object value.
                                    String jsonParseStr = objF.getString("jsonParse");
                                    String[] humi1 = jsonParseStr.split("[.]");
                                    statedata = getValueStr((JSONObject) statedata, humi1, 0);
                                    // This deliberate throw is caught by the empty handler below,
                                    // leaving statedata null so that the entry's default can
                                    // apply.
                                    if (statedata == null)
                                        throw new NullPointerException();
                                    String stateDataStr = String.valueOf(statedata);
                                    try {
                                        if (objF.has("scale")) {  // 对浮点型特殊处理
                                            int intScale = objF.getInt("scale");
                                            // Example: a value of "23.456" with a scale of 1 gives
                                            // "23.5". Locale.US keeps a dot separator. A
                                            // non-numeric value keeps its raw string.
                                            stateDataStr = String.format(Locale.US, "%." + intScale + "f", Double.parseDouble(String.valueOf(statedata)));
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    statedata = stateDataStr;
                                } else if ("number".equalsIgnoreCase(propItem.getDataType()) && objF.has("scale")){ // 对浮点型特殊处理
                                    int intScale = objF.getInt("scale");
                                    String stateDataStr = String.format(Locale.US, "%." + intScale + "f", Double.parseDouble(String.valueOf(statedata)));
                                    statedata = stateDataStr;
                                }
                                // The lookup uses the value after scaling: with a scale of 0, 1.0
                                // becomes "1" and matches key "1". When timeFormat is set, the
                                // time text replaces both the mapped name and the raw value.
                                if (valueData != null && !valueData.isNull(String.valueOf(statedata))) {
                                    statusStr += !hasTimeFormat ? valueData.getJSONObject(String.valueOf(statedata)).getString("name") : timeStr;
                                    // isActive latches: once any matched entry is active, later
                                    // entries cannot clear it.
                                    if (!isActive)
                                        isActive = valueData.getJSONObject(String.valueOf(statedata)).optBoolean("isActive");
                                } else
                                    statusStr += !hasTimeFormat ? prefix + statedata + suffix : timeStr;
                            }
                        } catch (NullPointerException e) {

                        }
                        // The default applies when the property had no value, or when a jsonParse
                        // path failed to resolve.
                        if (statedata == null && !objF.isNull("default")) {
                            statusStr += objF.optString("default");
                            if (objF.optBoolean("defActive"))
                                isActive = true;
                        }
                    }
                }
                ci.statusText = statusStr;
                // When active in dark mode, the code prefers statusActiveDarkColor and falls back
                // to statusActiveColor. The integer passed with each key is the colour parseColor
                // returns by default.
                if (isActive) {
                    if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
                        if (!config.isNull("statusActiveDarkColor"))
                            ci.statusColor = ParamUtil.parseColor(config.optString("statusActiveDarkColor"), -4382168);
                        else
                            ci.statusColor = ParamUtil.parseColor(config.optString("statusActiveColor"), -4382168);
                    } else
                        ci.statusColor = ParamUtil.parseColor(config.optString("statusActiveColor"), -4382168);
                } else {
                    // The inactive state uses statusDarkColor or statusColor, each with its own
                    // default.
                    if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
                        ci.statusColor = ParamUtil.parseColor(config.optString("statusDarkColor"), 1072425973);
                    } else
                        ci.statusColor = ParamUtil.parseColor(config.optString("statusColor"), -6710887);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static boolean showFeature(JSONObject statusObj, CardInfoImpl ci) {
        try {
            // An entry without linkage is shown. Only the first linkage element is evaluated.
            if (!statusObj.isNull("linkage")) {
                JSONArray linkage = statusObj.getJSONArray("linkage");
                if (linkage.length() < 1) // 未配置联动，直接返回
                    return true;
                ResourceInfo resourceinfo = ci.resourceInfo;
                JSONArray conditions = linkage.getJSONObject(0).getJSONArray("condition");
                boolean isShow = linkage.getJSONObject(0).getJSONObject("effect").getBoolean("isShow");
                boolean allConditions = false;
                // Entries in condition are ORed and the keys inside an entry are ANDed. For
                // [{"a":1,"b":true},{"c":[0,10]}], the match holds when a is 1 and b is true, or
                // when c lies in 0..10.
                for (int i = 0; i < conditions.length(); i++) { // 循环
                    JSONObject eachCondition = conditions.getJSONObject(i);
                    boolean allEach = true;
                    Iterator<String> iterator = eachCondition.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        FeatureModel.PropertyItem conProperty = ci.featureModel.getProperty(key, resourceinfo.getLocalIndex());
                        boolean curCon = false;
                        switch (conProperty.getDataType()) {
                            case "integer":
                            case "number":
                                // Enum numbers are compared as strings. Other numbers must fall
                                // within an inclusive [min, max] pair, so 10 matches [0,10].
                                if (conProperty.isEnum()) {
                                    curCon = String.valueOf(conProperty.getDataValue()).equals(String.valueOf(eachCondition.get(key)));
                                } else {
                                    JSONArray array = eachCondition.getJSONArray(key);
                                    Double min = array.getDouble(0);
                                    Double max = array.getDouble(1);
                                    Double cur = ((Number) conProperty.getDataValue()).doubleValue();
                                    curCon = cur >= min && cur <= max;
                                }
                                break;
                            case "string":
                            case "boolean":
                                curCon = String.valueOf(conProperty.getDataValue()).equals(String.valueOf(eachCondition.get(key)));
                                break;
                            default:
                                DebugToast.show("联动配置的功能点值的类型不支持：" + conProperty.getDataType());
                                // This continue moves to the next key of the while loop, so an
                                // unsupported type neither passes nor fails its entry.
                                continue;
                        }
                        allEach = allEach & curCon;
                    }
                    allConditions = allConditions | allEach;
                    if (allConditions)
                        break;
                }
                // With isShow true the entry is shown only on a match; with isShow false it is
                // hidden on a match and shown otherwise.
                if (allConditions)
                    return isShow;
                else
                    return !isShow;
            }
        } catch (Exception e) {
            // Any parsing or lookup failure falls through to showing the entry.
            e.printStackTrace();
        }
        return true;
    }

}
