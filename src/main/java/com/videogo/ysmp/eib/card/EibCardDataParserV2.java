/*
 * Turns a card's JSON configuration into display state on a CardInfoImpl, and turns taps on the
 * card's action button into device requests. setupCardInfo runs one setup step per card section
 * (icon, status, action button, status icons, extra, background, name colour, low power). Each
 * step evaluates "condition" arrays against the card's ResourceInfo and FeatureModel through
 * meetAllConditionGroup and meetCondition. performBtnClick reads the button state that
 * setupActionBtn stored (actionBtn, btnFeatureItemDto, writeOnlyValue, actionBtnUri), so
 * setupCardInfo has to run before a click can do anything. It builds the value to send, and
 * postValue sends it through DeviceApi and reports back to the CardAdapter.
 */
package com.videogo.ysmp.eib.card;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.DeviceApi;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.FeatureModel;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.util.VersionUtils;
import com.videogo.ysmp.widget.EzToast;
import com.videogo.ysmp.widget.SelectMenuDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EibCardDataParserV2 {

    public static final String TAG = EibCardDataParserV2.class.getSimpleName();
    /**
     * The pattern starts with a space so the time reads as a separate word after the "today" label
     * in setupStatus. One instance is shared by every call.
     */
    public static final SimpleDateFormat TODAY_SDF = new SimpleDateFormat(" HH:mm");
    /**
     * Values of inputConfig.type that performBtnClick handles: a bottom selection menu, or cycling
     * to the next enum value on each tap.
     */
    public static final String INTERACT_TYPE_BOTTOM_MENU = "BOTTOM_MENU";
    public static final String INTERACT_TYPE_CIRCULATE = "CIRCULATE";

    /**
     * Builds an object from a JSON-schema-like description, using each property's "default".
     * Nested "object" properties recurse and must have their own "properties", otherwise
     * getJSONObject throws. Properties with no default are left out. Example: power (boolean,
     * default false) plus cfg (object whose level has default 1) gives
     * {"power":false,"cfg":{"level":1}}.
     */
    public static JSONObject createDefaultValue(JSONObject schema) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject properties = schema.getJSONObject("properties");
        Iterator<String> iterator = properties.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject property = properties.getJSONObject(key);
            if ("object".equals(property.getString("type"))) {
                result.put(key, createDefaultValue(property));
            } else {
                if (!property.isNull("default")) {
                    result.put(key, property.get("default"));
                }
            }
        }
        return result;
    }

    /**
     * Turns the view unclickable for 250 ms and re-enables it through a posted Runnable, so a
     * quick second tap does not send a second request.
     */
    private static void disableClickForMoment(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 250);
    }

    /**
     * Walks the path segments one level at a time. Only the last segment may be a non-object
     * value. Example: levels ["mode","level"] on {"mode":{"level":3}} returns 3. A missing
     * intermediate object, or a JSON null leaf, gives null.
     */
    private static Object getData(JSONObject objectData, String[] levels, int levelIndex) {
        if (objectData != null && levelIndex < levels.length) {
            String level = levels[levelIndex];
            if (levelIndex == levels.length - 1) {
                if (!objectData.isNull(level)) {
                    return objectData.opt(level);
                } else {
                    return null;
                }
            }
            // The pre-increment hands the next index to the recursive call; levelIndex is not used
            // again here.
            return getData(objectData.optJSONObject(level), levels, ++levelIndex);
        }
        return null;
    }

    /**
     * Only "object"-typed features are traversed by objectPath. Any other type returns the raw
     * value unchanged, whatever path was given.
     */
    private static Object getFeatureData(FeatureItem feature, String objectPath) {
        Object rawData = feature.getDataValue();
        if (rawData != null && feature.getDataType().equals("object")) {
            // The dot is a regex metacharacter, so it is wrapped in a character class to split on
            // literal dots.
            String[] levels = objectPath.split("[.]");
            rawData = getData((JSONObject) rawData, levels, 0);
        }
        return rawData;
    }

    /**
     * Evaluates a named, reusable condition stored on the card and returns it as a Boolean. The
     * caller then feeds that Boolean to meetCondition as if it were data. A missing name or a
     * malformed definition counts as false.
     */
    private static Object getLinkageConditionData(String identifier, CardInfoImpl cardInfo) {
        JSONArray linkageCondition = cardInfo.getLinkageCondition(identifier);
        if (linkageCondition == null) {
            LogUtil.e(TAG, "linkage condition doesn't exit");
            return false;
        }
        try {
            return meetAllConditionGroup(linkageCondition, cardInfo);
        } catch (JSONException e) {
            printException(cardInfo, e);
            return false;
        }
    }

    /**
     * Every linkage entry is checked and there is no break, so when several match, the text of the
     * last matching entry wins. Null means nothing matched or no linkage was given.
     */
    private static String getLinkageText(JSONArray linkage, CardInfoImpl cardInfo) throws JSONException {
        String result = null;
        if (linkage != null) {
            for (int i = 0; i < linkage.length(); i++) {
                JSONObject item = linkage.getJSONObject(i);
                JSONArray conditionGroups = item.getJSONArray("condition");
                if (meetAllConditionGroup(conditionGroups, cardInfo)) {
                    result = item.getString("text");
                }
            }
        }
        return result;
    }

    /**
     * Writes targetValue at a dotted path in dataValue, creating intermediate objects as needed,
     * and returns that object. A passed-in object is modified in place. Example: path "cfg.level"
     * with value 2 on {} gives {"cfg":{"level":2}}. putOpt ignores a null value, so a null target
     * leaves the key unchanged.
     */
    private static Object getPostData(JSONObject dataValue, String objectPath, Object targetValue) throws JSONException {
        JSONObject result = dataValue;
        if (result == null) {
            result = new JSONObject();
        }
        String[] levels = objectPath.split("[.]");
        int levelCount = levels.length;
        if (levelCount == 1) {
            result.putOpt(levels[0], targetValue);
        } else {
            JSONObject object = result;
            for (int l = 0; l < levels.length - 1; l++) {
                // A missing key or a JSON null is replaced by an empty object, so the next
                // optJSONObject returns non-null. A key holding a non-object value is not
                // replaced.
                if (object.isNull(levels[l])) {
                    object.put(levels[l], new JSONObject());
                }
                object = object.optJSONObject(levels[l]);
            }
            object.putOpt(levels[levels.length - 1], targetValue);
        }
        return result;
    }

    /**
     * Values for the "inner" condition keys that do not come from a feature. An unknown key
     * returns null, which only the "!" operator treats as a match.
     */
    private static Object getPreDefinedConditionData(String key, CardInfoImpl cardInfo) {
        final ResourceInfo resourceInfo = cardInfo.resourceInfo;
        switch (key) {
            case "isGroupDevice":
                // Device serials starting with "GROUP" count as group devices.
                return resourceInfo.getDeviceSerial().startsWith("GROUP");
            case "isOffLine":
                return !resourceInfo.isOnline();
            case "isBleOnline":
                return resourceInfo.isBleOnline();
            case "os":
                return "android";
            case "isOldMode":
                return YsmpConfig.getInstance().getConfigInterface().isOldMode();
            case "appVersion":
                return VersionUtils.getAppVersion(YsmpConfig.getInstance().getApplication());
        }
        return null;
    }

    /**
     * The outer array is OR: the method returns true as soon as any one group is satisfied, and
     * false for an empty array. A group is either an object (keys are property identifiers) or an
     * array of typed conditions. Both forms require every condition inside to pass.
     */
    static boolean meetAllConditionGroup(final JSONArray conditionGroups, CardInfoImpl cardInfo) throws JSONException {
        for (int j = 0; j < conditionGroups.length(); j++) {
            Object conditions = conditionGroups.get(j);
            boolean meet = false;
            if (conditions instanceof JSONObject) {
                meet = meetConditionGroupConditions((JSONObject) conditions, cardInfo);
            } else {
                meet = meetConditionGroupConditions((JSONArray) conditions, cardInfo);
            }
            if (meet) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares rawDataValue with the condition's "data" using its "operator". Unknown operators
     * and failed comparisons fall through to false.
     */
    static boolean meetCondition(JSONObject condition, Object rawDataValue) throws JSONException {
        String operator = condition.getString("operator");
        Object expectValue = condition.opt("data");
        // Conditions keyed "appVersion" compare as version strings through
        // VersionUtils.compareVersion, not numerically, whatever the raw types are.
        if ("appVersion".equals(condition.opt("key"))) {
            String appVersion = String.valueOf(rawDataValue);
            String expectedVersion = String.valueOf(expectValue);
            switch (operator) {
                case ">":
                    return VersionUtils.compareVersion(appVersion, expectedVersion) > 0;
                case ">=":
                    return VersionUtils.compareVersion(appVersion, expectedVersion) >= 0;
                case "=":
                    return VersionUtils.compareVersion(appVersion, expectedVersion) == 0;
                case "<":
                    return VersionUtils.compareVersion(appVersion, expectedVersion) < 0;
                case "<=":
                    return VersionUtils.compareVersion(appVersion, expectedVersion) <= 0;
                default:
                    LogUtil.e(TAG, "appVersion operator undefined: " + operator);
                    return false;
            }
        }
        switch (operator) {
            case ">":
                // The ordering operators need a numeric raw value. The expected value is cast to
                // Number without a check, so a non-numeric "data" throws ClassCastException, which
                // the condition-group callers catch.
                if (!(rawDataValue instanceof Number)) {
                    return false;
                }
                double rawDataNum1 = ((Number) rawDataValue).doubleValue();
                double expectedNum1 = ((Number) expectValue).doubleValue();
                if (rawDataNum1 > expectedNum1) {
                    return true;
                }
                break;
            case ">=":
                if (!(rawDataValue instanceof Number)) {
                    return false;
                }
                double rawDataNum2 = ((Number) rawDataValue).doubleValue();
                double expectedNum2 = ((Number) expectValue).doubleValue();
                if (rawDataNum2 >= expectedNum2) {
                    return true;
                }
                break;
            // Numbers compare by double value, so 1 and 1.0 are equal. Anything else, including
            // null, compares with Objects.equals.
            case "=":
                if (rawDataValue instanceof Number) {
                    double rawData = ((Number) rawDataValue).doubleValue();
                    double expect = ((Number) expectValue).doubleValue();
                    if (rawData == expect) {
                        return true;
                    }
                    break;
                } else {
                    if (Objects.equals(rawDataValue, expectValue)) {
                        return true;
                    }
                }
                break;
            case "<":
                if (!(rawDataValue instanceof Number)) {
                    return false;
                }
                double rawDataNum3 = ((Number) rawDataValue).doubleValue();
                double expectNum3 = ((Number) expectValue).doubleValue();
                if (rawDataNum3 < expectNum3) {
                    return true;
                }
                break;
            case "<=":
                if (!(rawDataValue instanceof Number)) {
                    return false;
                }
                double rawDataNum4 = ((Number) rawDataValue).doubleValue();
                double expectNum4 = ((Number) expectValue).doubleValue();
                if (rawDataNum4 <= expectNum4) {
                    return true;
                }
                break;
            case "!=":
                if (rawDataValue instanceof Number) {
                    double rawData = ((Number) rawDataValue).doubleValue();
                    double expect = ((Number) expectValue).doubleValue();
                    if (rawData != expect) {
                        return true;
                    }
                    break;
                } else {
                    if (!Objects.equals(rawDataValue, expectValue)) {
                        return true;
                    }
                }
                break;
            // "!" tests for absence and "/" (below) tests for presence. Neither looks at "data".
            case "!":
                return rawDataValue == null;
            // "[]" is an inclusive range whose "data" is a two-element array [min, max]. Example:
            // data [10,20] matches 10, 15 and 20, but not 21.
            case "[]":
                if (!(rawDataValue instanceof Number)) {
                    return false;
                }
                JSONArray jsonArray = (JSONArray) expectValue;
                Double expectMin = jsonArray.getDouble(0);
                Double expectMax = jsonArray.getDouble(1);
                if (((Number) rawDataValue).doubleValue() >= expectMin && ((Number) rawDataValue).doubleValue() <= expectMax) {
                    return true;
                }
                break;
            case "/":
                return rawDataValue != null;
            // "()" is true when the raw JSONArray contains the expected value (Objects.equals per
            // element). "!()" below is true when it does not. A raw value that is not an array
            // fails both.
            case "()": {
                if (rawDataValue == null || !(rawDataValue instanceof JSONArray)) {
                    return false;
                }
                JSONArray rawData = (JSONArray) rawDataValue;
                for (int i = 0; i < rawData.length(); i++) {
                    if (Objects.equals(expectValue, rawData.opt(i))) {
                        return true;
                    }
                }
                break;
            }
            case "!()": {
                if (rawDataValue == null || !(rawDataValue instanceof JSONArray)) {
                    return false;
                }
                JSONArray rawData = (JSONArray) rawDataValue;
                for (int i = 0; i < rawData.length(); i++) {
                    if (Objects.equals(expectValue, rawData.opt(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Evaluates one AND-group of typed conditions. The first condition that is evaluated and fails
     * returns false at once. A condition that throws is logged and marks the result false, but the
     * loop keeps checking the rest.
     */
    private static boolean meetConditionGroupConditions(JSONArray conditionGroups, CardInfoImpl cardInfo) {
        boolean meet = true;
        for (int j = 0; j < conditionGroups.length(); j++) {
            // condition group 里面的condition只要有一个没满足就放弃
            try {
                JSONObject condition = conditionGroups.getJSONObject(j);
                Object rawDataValue = null;
                String type = condition.optString("type");
                // "linkage" resolves another named condition on the card into a Boolean, which is
                // then compared through meetCondition.
                if ("linkage".equals(type)) {
                    String identifier = condition.getString("identifier");
                    rawDataValue = getLinkageConditionData(identifier, cardInfo);
                } else if ("inner".equals(type)) {
                    String key = condition.getString("key");
                    // "extension" conditions are decided by the host's device interface with the
                    // condition's "data" string. A pass skips meetCondition entirely, and a fail
                    // ends the group.
                    if (key.equals("extension")) {
                        final ResourceInfo resourceInfo = cardInfo.resourceInfo;
                        if (!YsmpConfig.getInstance().getDeviceInterface().extendCondition(resourceInfo.getDeviceSerial(), resourceInfo.getResourceIdentifier(), resourceInfo.getLocalIndex(), condition.optString("data"))) {
                            return false;
                        }
                        continue;
                    } else {
                        rawDataValue = getPreDefinedConditionData(key, cardInfo);
                    }
                } else if ("feature".equals(type)) {
                    String objectPath = condition.optString("objectPath");
                    String localIndex = cardInfo.resourceInfo.getLocalIndex();
                    if (!condition.isNull("localIndex")) {
                        localIndex = condition.getString("localIndex");
                    }
                    String identifier = condition.getString("identifier");
                    FeatureItem property = cardInfo.featureModel.getProperty(identifier, localIndex);
                    rawDataValue = getFeatureData(property, objectPath);
                } else {
                    String objectPath = condition.optString("objectPath");
                    String localIndex = cardInfo.resourceInfo.getLocalIndex();
                    if (!condition.isNull("localIndex")) {
                        localIndex = condition.getString("localIndex");
                    }
                    String key = condition.getString("key");
                    rawDataValue = getFeatureData(cardInfo.featureModel.getProperty(key, localIndex), objectPath);
                }

                if (!meetCondition(condition, rawDataValue)) {
                    return false;
                }
            } catch (Exception e) {
                printException(cardInfo, e);
                meet = false;
            }
        }
        return meet;
    }

    /**
     * 所有条件都满足才返回true
     */
    private static boolean meetConditionGroupConditions(JSONObject conditionGroups, CardInfoImpl cardInfo) {
        // The keys of the object are property identifiers, read at the card's own localIndex. As
        // in the array form, a thrown exception marks the group false but later keys are still
        // checked.
        boolean meet = true;
        Iterator<String> iterator = conditionGroups.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                JSONObject condition = conditionGroups.getJSONObject(key);

                Object rawDataValue = null;
                // "isOffLine" is the one key taken from the resource's online state instead of
                // from a feature property.
                if ("isOffLine".equals(key)) {
                    rawDataValue = !cardInfo.resourceInfo.isOnline();

                    if (!meetCondition(condition, rawDataValue)) {
                        return false;
                    }
                    continue;

                }

                // 从rawDataValue中取key对应的值
                String objectPath = condition.optString("objectPath");
                FeatureItem property = cardInfo.featureModel.getProperty(key, cardInfo.resourceInfo.getLocalIndex());
                rawDataValue = getFeatureData(property, objectPath);

                if (!meetCondition(condition, rawDataValue)) {
                    return false;
                }
            } catch (Exception e) {
                printException(cardInfo, e);
                meet = false;
            }
        }
        return meet;
    }

    /**
     * Adds the card's device serial, local index and resource identifier as query parameters. "?"
     * starts the query when the URI has none, otherwise "&" joins the existing one. Example: a URI
     * with no query ends up as uri?deviceSerial=S&localIndex=L&resourceIdentifier=R.
     */
    private static void navigateRouter(CardInfoImpl cardInfo) {
        String actionBtnUri = cardInfo.actionBtnUri;
        if (!actionBtnUri.contains("?")) {
            actionBtnUri += "?";
        } else {
            actionBtnUri += "&";
        }
        final ResourceInfo resourceInfo = cardInfo.resourceInfo;
        actionBtnUri = actionBtnUri + "deviceSerial=" + resourceInfo.getDeviceSerial() + "&localIndex=" + resourceInfo.getLocalIndex() + "&resourceIdentifier=" + resourceInfo.getResourceIdentifier();
        Ysmp.navigateTo(Uri.parse(actionBtnUri));
    }

    /**
     * router类型直接跳转；
     * 属性有固定值，或动作没有inputConfig时，直接下发固定值；
     * 属性没有inputConfig时，对bool值取反后下发；
     * 否则按inputConfig弹出底部菜单或循环切换枚举值。
     */
    public static void performBtnClick(final View view, CardInfo info, final CardAdapter adapter) {
        // Runs before any branching, so even router clicks and clicks that end in an error get the
        // 250 ms guard.
        disableClickForMoment(view);
        try {
            final CardInfoImpl cardInfo = (CardInfoImpl) info;
            // A missing "actionType" means "feature", matching the default setupActionBtn used
            // when it decided what to store on the card.
            final String actionType = cardInfo.actionBtn.optString("actionType", "feature");
            if (actionType.equals("router")) {
                navigateRouter(cardInfo);
                return;
            }

            JSONObject inputConfigJson = cardInfo.actionBtn.optJSONObject("inputConfig");
            // Set by setupActionBtn only for "feature" buttons with a non-empty key. Without it
            // nothing can be sent.
            final FeatureItem feature = cardInfo.btnFeatureItemDto;
            if (feature == null) {
                LogUtil.e(TAG, "feature used in action btn config doesn't exit. actionBtnConfig:\n" + cardInfo.actionBtn.toString(2));
                return;
            }
            // Any feature item that is not a PropertyItem is handled as an action.
            boolean isProperty = feature instanceof FeatureModel.PropertyItem;
            boolean isAction = !isProperty;
            Object writeOnlyValue = cardInfo.writeOnlyValue;
            // Two cases send a fixed value: a property with a configured "value", and an action
            // with no inputConfig. For an action this value may be null.
            if (isProperty && writeOnlyValue != null ||
                    isAction && inputConfigJson == null) {
                submitFixedTargetValue(view, adapter, cardInfo, feature, isProperty, writeOnlyValue);
                return;

            }

            Object rawData = feature.getDataValue();
            // 属性没有inputConfig时对bool值取反
            if (isProperty && inputConfigJson == null) {
                submitRevertedBoolValue(view, adapter, cardInfo, feature, rawData);
                return;
            }

            if (inputConfigJson != null) {
                String type = inputConfigJson.optString("type");
                final String objectPath = cardInfo.actionBtn.optString("objectPath");
                // Actions have no readable current state, so the configured writeOnlyValue stands
                // in as the current value used to highlight or cycle enum entries.
                Object dataVal = isAction ? cardInfo.writeOnlyValue : getFeatureData(feature, objectPath);
                JSONObject config = inputConfigJson.getJSONObject("config");
                // 显示底部选择框
                if (INTERACT_TYPE_BOTTOM_MENU.equals(type)) {
                    submitEnumData(view, adapter, cardInfo, feature, isProperty, isAction, rawData, objectPath, dataVal, config);
                } else if (INTERACT_TYPE_CIRCULATE.equals(inputConfigJson.optString("type"))) {
                    // Only an object-typed current value can serve as the base for an objectPath
                    // write. Anything else makes getPostData start from an empty object.
                    final JSONObject dataValue = rawData instanceof JSONObject ? (JSONObject) rawData : null;
                    submitCirculateValuesInOrder(view, adapter, cardInfo, dataValue, objectPath, dataVal, config);
                }
            } else {
                DebugToast.show("该类型不支持快捷配置");
            }

        } catch (Throwable e) {
            // Every failure during a click is only printed; the user gets no feedback.
            e.printStackTrace();
        }
    }

    private static void postValue(final View view, final CardAdapter adapter, final CardInfoImpl cardInfo, final Object value) {
        // Note this reads actionBtn "type", not "actionType". It chooses setAction versus
        // putFeature and decides how the result is reported.
        final boolean isActionType = "action".equals(cardInfo.actionBtn.optString("type"));
        // onStartRequest is balanced by onEndRequest in both the success and the fail callback.
        adapter.onStartRequest();
        final FeatureItem featureItemDto = cardInfo.btnFeatureItemDto;
        final ResourceInfo resourceInfo = cardInfo.resourceInfo;
        Callback<DataWrapper> callback = new Callback<DataWrapper>() {
            @Override
            public void onSuccess(DataWrapper response) {
                adapter.onEndRequest();
                if (isActionType) {
                    try {
                        // The response's "data" value, converted to a string, is the key looked up
                        // in "toastResult". A missing key, missing toastResult or unparsable
                        // response falls back to the generic success text.
                        Object result = new JSONObject(response.raw).opt("data");
                        JSONObject toastResultJson = cardInfo.actionBtn.getJSONObject("toastResult");
                        EzToast.show(view.getContext(), toastResultJson.getString(String.valueOf(result)), Toast.LENGTH_LONG);
                    } catch (Exception e) {
                        String text = YsmpConfig.getInstance().getApplication().getString(R.string.ysmp_operation_succeed);
                        if (YsmpConfig.getInstance().isDebug()) {
                            text += "(调试信息:" + response.data + ")";
                        }
                        EzToast.show(view.getContext(), text, Toast.LENGTH_LONG);
                    }
                } else {
                    // For property writes the adapter receives the value that was sent. For action
                    // buttons it is not called; only a toast is shown.
                    adapter.onSuccess(featureItemDto, value);
                }
            }

            @Override
            public void onFail(DataWrapper response) {
                adapter.onEndRequest();
                String errMsg = "";
                if (response.meta != null && !TextUtils.isEmpty(response.meta.message)) {
                    // 只提示限制的范围 "设备操作失败$设备离线(10002);不能在设备离线的状态下操作设备
                    try {
                        // Keeps the text between the first "$" and the next ";" of msgDetail,
                        // wrapped in parentheses. Example: "A$B(1);C" gives "(B(1))". If any step
                        // fails, errMsg keeps its last assigned value, which may be the whole
                        // detail or nothing.
                        errMsg = (String) response.meta.moreInfo.get("msgDetail");
                        errMsg = errMsg.split("[$]")[1];
                        errMsg = "(" + errMsg.split("[;]")[0] + ")";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String text = YsmpConfig.getInstance().getApplication().getString(R.string.ysmp_operation_fail) + errMsg;
                EzToast.show(view.getContext(), text, Toast.LENGTH_LONG);
            }
        };
        if (isActionType) {
            DeviceApi.setAction(resourceInfo.getDeviceSerial(), featureItemDto.getResourceIdentifier(), featureItemDto.getLocalIndex(),
                    featureItemDto.getDomainIdentifier(), featureItemDto.getActionIdentifier(), value, callback);
        } else {
            DeviceApi.putFeature(resourceInfo.getDeviceSerial(), featureItemDto.getResourceIdentifier(), featureItemDto.getLocalIndex(),
                    featureItemDto.getDomainIdentifier(), featureItemDto.getPropertyIdentifier(), value, callback);
        }
    }

    /**
     * Tags the log line with serial#localIndex so errors from many cards can be told apart.
     */
    private static void printException(CardInfoImpl cardInfo, Throwable e) {
        LogUtil.e(TAG, cardInfo.resourceInfo.getDeviceSerial() + "#" + cardInfo.resourceInfo.getLocalIndex() + " card parse error:" + Log.getStackTraceString(e));
    }

    /**
     * Resolves which action the card's button performs and how it looks. The "actions" array is
     * scanned from its end and the first match breaks the loop, so the last matching entry in list
     * order wins. Its fields are copied into actionBtnInfo itself, which changes the input JSON.
     */
    static void setupActionBtn(CardInfoImpl cardInfo, JSONObject eibCardDto) {
        try {
            if (eibCardDto.isNull("actionBtnInfo")) {
                return;
            }
            JSONObject actionBtnInfo = eibCardDto.optJSONObject("actionBtnInfo");
            if (actionBtnInfo != null) {
                boolean isNightMode = YsmpConfig.getInstance().getConfigInterface().isDarkMode();
                String key = actionBtnInfo.optString("key");
                if (!actionBtnInfo.isNull("actions")) {
                    JSONArray actions = actionBtnInfo.getJSONArray("actions");
                    for (int i = actions.length() - 1; i >= 0; i--) {
                        JSONObject jsonObject = actions.getJSONObject(i);
                        JSONArray conditions = jsonObject.getJSONArray("condition");
                        if (meetAllConditionGroup(conditions, cardInfo)) {
                            actionBtnInfo.put("key", jsonObject.optString("key"));
                            actionBtnInfo.put("value", jsonObject.opt("value"));
                            actionBtnInfo.put("type", jsonObject.opt("type"));
                            actionBtnInfo.put("toastResult", jsonObject.opt("toastResult"));
                            actionBtnInfo.put("actionType", jsonObject.opt("actionType"));
                            actionBtnInfo.put("router", jsonObject.opt("router"));
                            key = jsonObject.optString("key");
                            break;
                        }
                    }
                }
                // "localIndex" in the config overrides the card's own, so a button can target a
                // feature on another channel.
                String localIndex = cardInfo.resourceInfo.getLocalIndex();
                if (!actionBtnInfo.isNull("localIndex")) {
                    localIndex = actionBtnInfo.getString("localIndex");
                }
                String actionType = actionBtnInfo.optString("actionType", "feature");
                // A feature button with an empty key returns before showActionBtn, actionBtn and
                // the icon are set, so the button stays hidden.
                if (("feature").equals(actionType)) {
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    boolean isAction = "action".equals(actionBtnInfo.opt("type"));
                    cardInfo.btnFeatureItemDto = cardInfo.featureModel.getFeatureItem(key, localIndex, isAction);
                } else if (("router").equals(actionType)) {
                    cardInfo.actionBtnUri = actionBtnInfo.getJSONObject("router").getString("data");
                }
                // Set before the linkage pass. Linkage entries can only hide the button, never
                // show it again.
                cardInfo.showActionBtn = true;
                if (!actionBtnInfo.isNull("value")) {
                    cardInfo.writeOnlyValue = actionBtnInfo.opt("value");
                }
                cardInfo.actionBtn = actionBtnInfo;


                if (isNightMode) {
                    cardInfo.btnIconLink = actionBtnInfo.optString("darkIcon");
                } else {
                    cardInfo.btnIconLink = actionBtnInfo.optString("defaultIcon");
                }

                // Linkage entries are applied in list order without a break, so later matching
                // entries override the icon set by earlier ones. Any matching entry with "hide"
                // hides the button.
                JSONArray linkage = actionBtnInfo.optJSONArray("linkage");
                if (linkage != null) {
                    for (int i = 0; i < linkage.length(); i++) {
                        JSONObject jsonObject = linkage.getJSONObject(i);
                        JSONArray conditions = jsonObject.getJSONArray("condition");
                        if (meetAllConditionGroup(conditions, cardInfo)) {
                            if (!jsonObject.isNull("hide")) {
                                cardInfo.showActionBtn = false;
                            }

                            if (!jsonObject.isNull("icon")) {
                                if (isNightMode) {
                                    cardInfo.btnIconLink = jsonObject.getJSONObject("icon").getString("dark");
                                } else {
                                    cardInfo.btnIconLink = jsonObject.getJSONObject("icon").getString("default");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            printException(cardInfo, e);
        }
    }

    /**
     * Sets the base colour for the current theme, then lets linkage override it. The reverse scan
     * with break means the last matching entry in list order decides the colour.
     */
    private static void setupBgColor(CardInfoImpl cardInfo, JSONObject eibCardDto) {
        try {
            if (eibCardDto.isNull("cardBg")) {
                return;
            }
            JSONObject cardBgJson = eibCardDto.getJSONObject("cardBg");
            boolean isNightMode = YsmpConfig.getInstance().getConfigInterface().isDarkMode();
            cardInfo.cardBgColor = ParamUtil.parseColor(cardBgJson.optString(isNightMode ? "darkColor" : "color", ""), null);
            JSONArray linkage = cardBgJson.optJSONArray("linkage");
            if (linkage != null && linkage.length() > 0) {
                for (int i = linkage.length() - 1; i >= 0; i--) {
                    JSONObject config = linkage.getJSONObject(i);
                    JSONArray conditions = config.getJSONArray("condition");
                    if (meetAllConditionGroup(conditions, cardInfo)) {
                        cardInfo.cardBgColor = ParamUtil.parseColor(config.getString(
                                isNightMode ? "darkColor" : "color"), null);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            printException(cardInfo, e);
        }
    }

    /**
     * Offline icons fall back to the current iconLink when the key is missing. Online ones use
     * optString without a fallback, so a missing key gives an empty string. A
     * "defaultUrl"/"darkUrl" object also sets an image through setImage.
     */
    private static void setupCardIconInfo(boolean offline, boolean isNightMode, CardInfoImpl cardInfo, JSONObject iconJson) throws Exception {
        if (offline) {
            if (isNightMode) {
                cardInfo.iconLink = iconJson.optString("offlineDark", cardInfo.iconLink);
            } else {
                cardInfo.iconLink = iconJson.optString("offline", cardInfo.iconLink);
            }
        } else {
            if (isNightMode) {
                cardInfo.iconLink = iconJson.optString("dark");
                if (!iconJson.isNull("darkUrl")) {
                    JSONObject darkUrl = iconJson.getJSONObject("darkUrl");
                    cardInfo.setImage(darkUrl.getString("url"), darkUrl.getString("type"));
                }
            } else {
                cardInfo.iconLink = iconJson.optString("default");
                if (!iconJson.isNull("defaultUrl")) {
                    JSONObject defaultUrl = iconJson.getJSONObject("defaultUrl");
                    cardInfo.setImage(defaultUrl.getString("url"), defaultUrl.getString("type"));
                }
            }
        }
    }

    /**
     * The steps run in a fixed order, and each one catches its own exceptions. A malformed section
     * is logged and leaves its fields at whatever they held, while the other sections still apply.
     */
    public static void setupCardInfo(CardInfoImpl cardInfo, JSONObject eibCardDto) {
        try {
            // Marks the card as configured by this parser.
            cardInfo.isNewEibCard = true;
            setupIcon(cardInfo, eibCardDto);
            setupStatus(cardInfo, eibCardDto);
            setupActionBtn(cardInfo, eibCardDto);
            setupStatusIcons(cardInfo, eibCardDto);
            setupExtra(cardInfo, eibCardDto);
            setupBgColor(cardInfo, eibCardDto);
            setupDeviceNameColor(cardInfo, eibCardDto);
            setupLowPower(cardInfo, eibCardDto);
        } catch (Throwable e) {
            printException(cardInfo, e);
        }
    }

    /**
     * Same resolution as setupBgColor: the theme colour first, then the last matching linkage
     * entry.
     */
    private static void setupDeviceNameColor(CardInfoImpl cardInfo, JSONObject eibCardDto) {
        try {
            if (eibCardDto.isNull("deviceNameColor")) {
                return;
            }
            JSONObject deviceNameColorJson = eibCardDto.getJSONObject("deviceNameColor");
            boolean isNightMode = YsmpConfig.getInstance().getConfigInterface().isDarkMode();
            cardInfo.deviceNameColor = ParamUtil.parseColor(deviceNameColorJson.optString(isNightMode ? "darkColor" : "color", ""), null);
            JSONArray linkage = deviceNameColorJson.optJSONArray("linkage");
            if (linkage != null && linkage.length() > 0) {
                for (int i = linkage.length() - 1; i >= 0; i--) {
                    JSONObject config = linkage.getJSONObject(i);
                    JSONArray conditions = config.getJSONArray("condition");
                    if (meetAllConditionGroup(conditions, cardInfo)) {
                        cardInfo.deviceNameColor = ParamUtil.parseColor(config.getString(
                                isNightMode ? "darkColor" : "color"), null);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            printException(cardInfo, e);
        }
    }

    /**
     * The base "extra" object is replaced by the "extra" of each matching "linkageExtra" entry in
     * turn, so the last match wins.
     */
    private static void setupExtra(CardInfoImpl cardInfo, JSONObject eibCardDto) {
        try {
            if (!eibCardDto.isNull("extra")) {
                cardInfo.extra = eibCardDto.optJSONObject("extra");
            }
            if (!eibCardDto.isNull("linkageExtra")) {
                JSONArray linkage = eibCardDto.optJSONArray("linkageExtra");
                for (int i = 0; i < linkage.length(); i++) {
                    JSONObject jsonObject = linkage.getJSONObject(i);
                    JSONArray conditions = jsonObject.getJSONArray("condition");
                    if (meetAllConditionGroup(conditions, cardInfo)) {
                        cardInfo.extra = jsonObject.getJSONObject("extra");
                    }
                }
            }
        } catch (Exception e) {
            printException(cardInfo, e);
        }
    }

    /**
     * Sets the base icon from "iconInfo" and then re-applies setupCardIconInfo for every matching
     * linkage entry in order, so later matches override earlier ones. The offline and theme flags
     * are read once and used for all of them.
     */
    static void setupIcon(CardInfoImpl cardInfo, JSONObject cardInfoDto) {
        try {
            if (cardInfoDto.isNull("iconInfo")) {
                return;
            }
            JSONObject jsonObject = cardInfoDto.getJSONObject("iconInfo");
            boolean offline = !cardInfo.resourceInfo.isOnline();
            boolean isNightMode = YsmpConfig.getInstance().getConfigInterface().isDarkMode();
            setupCardIconInfo(offline, isNightMode, cardInfo, jsonObject);

            if (!jsonObject.isNull("linkage")) {
                JSONArray linkage = jsonObject.optJSONArray("linkage");
                for (int i = 0; i < linkage.length(); i++) {
                    JSONObject iconJson = linkage.getJSONObject(i);
                    JSONArray conditions = iconJson.getJSONArray("condition");
                    if (meetAllConditionGroup(conditions, cardInfo)) {
                        setupCardIconInfo(offline, isNightMode, cardInfo, iconJson.getJSONObject("icon"));
                    }
                }
            }
        } catch (Exception e) {
            printException(cardInfo, e);
        }
    }

    /**
     * "lowPowerConfig" is an array of condition groups. The card is low-power when any one group
     * is met.
     */
    private static void setupLowPower(CardInfoImpl cardInfo, JSONObject eibCardDto) {
        try {
            if (eibCardDto.isNull("lowPowerConfig")) {
                return;
            }
            JSONArray lowPowerConfigs = eibCardDto.optJSONArray("lowPowerConfig");
            boolean meetAllConditionGroup = meetAllConditionGroup(lowPowerConfigs, cardInfo);
            cardInfo.isLowPower = meetAllConditionGroup;
        } catch (Exception e) {
            printException(cardInfo, e);
        }
    }

    /**
     * Computes the status text colour and the status text. The colour comes from either the active
     * or the normal pair, based on "activeCondition", and may be overridden by "linkages". The
     * text is built from "property" entries.
     */
    static void setupStatus(CardInfoImpl cardInfo, JSONObject eibCardDto) {
        final ResourceInfo resourceInfo = cardInfo.resourceInfo;
        try {
            if (eibCardDto.isNull("statusInfo")) {
                return;
            }
            JSONObject statusInfo = eibCardDto.getJSONObject("statusInfo");
            boolean activeCondition = false;
            // 激活条件
            if (!statusInfo.isNull("activeCondition")) {
                activeCondition = meetAllConditionGroup(statusInfo.getJSONArray("activeCondition"), cardInfo);
            }
            boolean isNightMode = YsmpConfig.getInstance().getConfigInterface().isDarkMode();

            // 默认值
            if (!statusInfo.isNull("color")) {
                JSONObject colorConfig = statusInfo.getJSONObject("color");
                if (activeCondition) {
                    if (isNightMode) {
                        cardInfo.statusColor = ParamUtil.parseColor(colorConfig.optString("activeDark"));
                    } else {
                        cardInfo.statusColor = ParamUtil.parseColor(colorConfig.optString("activeDefault"));
                    }
                } else {
                    if (isNightMode) {
                        cardInfo.statusColor = ParamUtil.parseColor(colorConfig.optString("dark"));
                    } else {
                        cardInfo.statusColor = ParamUtil.parseColor(colorConfig.optString("default"));
                    }
                }
            } else {
                // Without a colour config the status colour defaults to black.
                cardInfo.statusColor = Color.BLACK;
            }
            if (!statusInfo.isNull("linkages")) {
                JSONArray linkages = statusInfo.getJSONArray("linkages");
                // Scanned from the end with break, so the last matching linkage in list order
                // decides the colour. A match with no "color" resets it to black. Entries that are
                // not objects are skipped.
                for (int i = linkages.length() - 1; i >= 0; i--) {
                    Object linkage = linkages.get(i);
                    if (!(linkage instanceof JSONObject)) {
                        continue;
                    }
                    JSONObject linkageConfig = (JSONObject) linkage;
                    if (!linkageConfig.isNull("condition") && meetAllConditionGroup(linkageConfig.getJSONArray("condition"), cardInfo)) {
                        if (!linkageConfig.isNull("color")) {
                            if (isNightMode) {
                                cardInfo.statusColor = ParamUtil.parseColor(linkageConfig.getJSONObject("color").optString("dark"));
                                break;
                            } else {
                                cardInfo.statusColor = ParamUtil.parseColor(linkageConfig.getJSONObject("color").optString("default"));
                                break;
                            }
                        } else {
                            cardInfo.statusColor = Color.BLACK;
                            break;
                        }
                    }
                }
            }

            // Without a "property" array, statusText is left untouched.
            final JSONArray properties = statusInfo.optJSONArray("property");
            if (properties == null) {
                return;
            }
            String text = "";
            for (int i = 0; i < properties.length(); i++) {
                JSONObject config = properties.getJSONObject(i);
                JSONArray linkage = config.optJSONArray("linkage");
                String linkageText = getLinkageText(linkage, cardInfo);
                String key = config.optString("key");
                // An entry's matching linkage text replaces the property value entirely. The
                // feature is only read when no linkage matched and a key is present.
                if (linkageText == null && !TextUtils.isEmpty(key)) {
                    String localIndex = resourceInfo.getLocalIndex();
                    if (!config.isNull("localIndex")) {
                        localIndex = config.getString("localIndex");
                    }
                    final FeatureModel.PropertyItem feature = cardInfo.featureModel.getProperty(key, localIndex);
                    Object rawValue = getFeatureData(feature, config.optString("objectPath"));
                    final String prefix = config.isNull("prefix") ? "" : config.getString("prefix");
                    final String suffix = config.isNull("suffix") ? "" : config.getString("suffix");
                    // The timestamp path needs both a "format" and a non-zero feature timestamp.
                    // Today's times use the localized "today" label plus TODAY_SDF. Other days use
                    // the configured SimpleDateFormat pattern.
                    if (!config.isNull("format") && feature.getTimeStamp() != 0) {
                        // 如果是今天
                        if (DateUtils.isToday(feature.getTimeStamp())) {
                            text += prefix + YsmpConfig.getInstance().getApplication().getString(R.string.ysmp_today)
                                    + TODAY_SDF.format(feature.getTimeStamp()) + suffix;
                        } else {
                            text += prefix + new SimpleDateFormat(config.getString("format")).format(feature.getTimeStamp()) + suffix;
                        }
                    } else {
                        if (rawValue != null) {
                            if (!config.isNull("scale")) {
                                // Rounds the value to "scale" decimal places through String.format
                                // in the default locale. Example: 3.14159 with scale 2 gives
                                // "3.14". A value that does not parse as a double throws and
                                // leaves statusText unchanged.
                                rawValue = String.format("%." + config.getInt("scale") + "f", Double.parseDouble(String.valueOf(rawValue)));
                            }
                            text += prefix + rawValue + suffix;
                        }
                    }

                } else if (linkageText != null) {
                    text += linkageText;
                }

            }
            // Entries are joined with no separator, so any spacing has to come from the configured
            // prefix and suffix.
            cardInfo.statusText = text;
        } catch (Exception e) {
            printException(cardInfo, e);
        }
    }

    /**
     * Builds the status icon list from scratch, adding the themed icon of every matching entry in
     * list order. If an entry throws, the icons added before it are kept.
     */
    private static void setupStatusIcons(CardInfoImpl cardInfo, JSONObject cardInfoDto) {

        // 状态icon列表
        if (cardInfoDto.isNull("statusIconInfo")) {
            return;
        }

        try {
            boolean isNightMode = YsmpConfig.getInstance().getConfigInterface().isDarkMode();
            cardInfo.statusIcons = new ArrayList<String>(1);
            JSONArray statusIconInfo = cardInfoDto.getJSONArray("statusIconInfo");
            for (int i = 0; i < statusIconInfo.length(); i++) {
                JSONObject statusIcon = statusIconInfo.getJSONObject(i);
                JSONArray conditions = statusIcon.getJSONArray("condition");
                if (meetAllConditionGroup(conditions, cardInfo)) {
                    String statusIconLink;
                    if (isNightMode) {
                        statusIconLink = statusIcon.getJSONObject("icon").getString("dark");
                    } else {
                        statusIconLink = statusIcon.getJSONObject("icon").getString("default");
                    }
                    cardInfo.statusIcons.add(statusIconLink);
                }
            }
        } catch (Exception e) {
            printException(cardInfo, e);
        }

    }

    /**
     * Posts the enum entry that follows the current value, wrapping from the last entry to the
     * first. Example: enum [0,1,2] with current 2 posts 0. A value not found, including one equal
     * but of another boxed number type, posts the first entry.
     */
    private static void submitCirculateValuesInOrder(View view, CardAdapter adapter, CardInfoImpl cardInfo, JSONObject dataValue, String objectPath, Object dataVal, JSONObject config) throws JSONException {
        JSONArray array = config.getJSONArray("enum");
        int curIndex = 0;
        for (int i = 0; i < array.length(); i++) {
            if (Objects.equals(array.get(i), dataVal)) {
                curIndex = i + 1;
                if (curIndex == array.length()) {
                    curIndex = 0;
                }
            }
        }
        Object data = array.get(curIndex);
        final Object value;
        // The next value is nested under objectPath only when actionBtn has that key. Otherwise it
        // is sent bare.
        if (!cardInfo.actionBtn.isNull("objectPath")) {
            value = getPostData(dataValue, objectPath, data);
        } else {
            value = data;
        }
        postValue(view, adapter, cardInfo, value);
    }

    /**
     * Shows a menu with one item per enum entry. Each item's key is its index as a string, which
     * the click listener parses back to find the chosen entry. The entry equal to the current
     * value is drawn in the brand colour.
     */
    private static void submitEnumData(final View view, final CardAdapter adapter, final CardInfoImpl cardInfo, final FeatureItem feature, final boolean isProperty, final boolean isAction,
                                       final Object rawData, final String objectPath, final Object dataVal, JSONObject config) throws JSONException {
        final JSONArray array = config.getJSONArray("enum");
        final SelectMenuDialog.Item[] items = new SelectMenuDialog.Item[array.length()];
        for (int i = 0; i < items.length; i++) {
            String key = i + "";
            // toHexString of an opaque colour gives eight hex digits; substring(2) drops the alpha
            // byte to leave a "#RRGGBB" string.
            String currentColor = "#" + Integer.toHexString(view.getContext().getResources().getColor(R.color.ysmp_brand_color_primary)).substring(2);
            String normalColor = "#" + Integer.toHexString(view.getContext().getResources().getColor(R.color.ysmp_label_color_primary)).substring(2);
            String text = array.getJSONObject(i).getString("text");
            String color = normalColor;
            Object value = ((JSONObject) array.get(i)).get("value");
            if (Objects.equals(value, dataVal)) {
                color = currentColor;
            }
            items[i] = new SelectMenuDialog.Item(key, text, color);
        }
        final SelectMenuDialog.Item cancel = new SelectMenuDialog.Item("cancel", YsmpConfig.getInstance().getApplication().getString(R.string.ysmp_cancel), "#333333");

        // The listener runs later, on selection. Its errors are logged instead of reaching
        // performBtnClick's catch block.
        new SelectMenuDialog(view.getContext(), true, null, items, cancel, (dialogInterface, itemIndex) -> {
            try {
                Object data = ((JSONObject) array.get(Integer.parseInt(items[itemIndex].key))).get("value");
                Object value = data;
                if (!cardInfo.actionBtn.isNull("objectPath")) {
                    // property
                    if (isProperty) {
                        JSONObject dataValue = (JSONObject) rawData;
                        if (dataValue == null) {
                            // When the property has no current value, defaults from its schema
                            // give getPostData a full object to write the chosen field into.
                            dataValue = createDefaultValue(((FeatureModel.PropertyItem) feature).getRawData().optJSONObject("schema"));
                        }
                        value = getPostData(dataValue, objectPath, value);
                    } else if (isAction) {
                        // Actions nest the choice inside the configured fixed value. A null
                        // writeOnlyValue makes getPostData start from an empty object.
                        value = getPostData((JSONObject) cardInfo.writeOnlyValue, objectPath, data);
                    }
                }

                postValue(view, adapter, cardInfo, value);
            } catch (Throwable e) {
                printException(cardInfo, e);
            }
        }).show();
    }

    /**
     * Only object-typed properties with a non-empty objectPath get the fixed value nested into
     * their current (or schema-default) object. Actions and plain-typed properties send the value
     * as configured.
     */
    private static void submitFixedTargetValue(View view, CardAdapter adapter, CardInfoImpl cardInfo, FeatureItem feature, boolean isProperty, Object value) throws JSONException {
        if ("object".equals(feature.getDataType())) {
            final String objectPath = cardInfo.actionBtn.optString("objectPath");
            if (isProperty && !TextUtils.isEmpty(objectPath)) {
                JSONObject dataValue = (JSONObject) (feature.getDataValue());
                if (dataValue == null) {
                    dataValue = createDefaultValue(((FeatureModel.PropertyItem) feature).getRawData()
                            .optJSONObject("schema"));
                }
                value = (getPostData(dataValue, objectPath, value));
            }
        }
        postValue(view, adapter, cardInfo, value);
    }

    /**
     * Sends the negation of the current boolean. A missing value counts as false, so the first tap
     * sends true.
     */
    private static void submitRevertedBoolValue(View view, CardAdapter adapter, CardInfoImpl cardInfo, FeatureItem feature, Object value) throws JSONException {
        if (feature.getDataType().equals("object")) {
            JSONObject dataValue = (JSONObject) feature.getDataValue();
            if (dataValue != null) {
                // A string round trip makes a deep copy, so getPostData edits the copy and not the
                // object returned by getDataValue.
                dataValue = new JSONObject(dataValue.toString());
            }
            if (dataValue == null && feature instanceof FeatureModel.PropertyItem) {
                dataValue = createDefaultValue(((FeatureModel.PropertyItem) feature).getRawData().optJSONObject("schema"));
            }
            String objectPath = cardInfo.actionBtn.optString("objectPath");
            // The old value is read from the feature at objectPath. The cast assumes that field
            // holds a Boolean.
            Boolean boolValue = (Boolean) getFeatureData(feature, objectPath);
            value = getPostData(dataValue, objectPath, boolValue != null ? !boolValue : true);
        } else {
            // A plain feature flips its raw value: true sends false, and false or null sends true.
            value = value != null ? !(boolean) value : true;
        }
        postValue(view, adapter, cardInfo, value);
    }
}
