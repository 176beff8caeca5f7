/*
 * Rewrites the JSON values of two jump-rope feature keys into strings whose keys come in a fixed
 * order, by filling string templates with fields from the incoming JSONObject. Values for other
 * keys, and values that are not a JSONObject, pass through unchanged.
 */
package com.videogo.ysmp.core.module;

import android.util.Log;

import org.json.JSONObject;

/**
 * 蓝牙跳绳补丁
 */
public class BleDeviceJumpPatch {
    public static final String TAG = "BleDeviceJumpPatch";
    /**
     * Placeholder words are replaced in the template text; mode is the only field that keeps
     * quotes as a JSON string, and the others are inserted bare.
     */
    public static final String FEATURE_TARGET = "{\"duration\":durationValue,\"jumpNumber\":numberValue}";
    public static final String FEATURE_STATUS = "{\"mode\":\"modeValue\",\"count\":countValue,\"calorie\":calorieValue,\"time\":timeValue,\"jumping\":jumpingValue,\"speed\":speedValue}";

    public static final String GLOBAL_JUMP_ROPE_DETECTION_JUMP_ROPE_TARGET = "global#JumpRopeDetection#JumpRopeTarget";
    public static final String GLOBAL_JUMP_ROPE_DETECTION_JUMP_ROPE_STATUS = "global#JumpRopeDetection#JumpRopeStatus";

    public static Object modifyKeyOrderIfNecessary(String key, Object value) {
        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            switch (key) {
                case GLOBAL_JUMP_ROPE_DETECTION_JUMP_ROPE_TARGET: {
                    Log.e(TAG, "功能点的值被布丁逻辑修改，注意引入风险" + key);
                    // optString turns each field into text; for example jumpNumber 100 and
                    // duration 60 give the string {"duration":60,"jumpNumber":100}, with duration
                    // now first.
                    String numberValue = jsonObject.optString("jumpNumber");
                    String durationValue = jsonObject.optString("duration");
                    // The result is a String, not a JSONObject, so callers get a different type
                    // for these two keys than for all others.
                    return FEATURE_TARGET.replace("numberValue", numberValue)
                            .replace("durationValue", durationValue);
                }
                case GLOBAL_JUMP_ROPE_DETECTION_JUMP_ROPE_STATUS: {
                    Log.e(TAG, "功能点的值被布丁逻辑修改，注意引入风险" + key);
                    String modeValue = jsonObject.optString("mode");
                    String countValue = jsonObject.optString("count");
                    String calorieValue = jsonObject.optString("calorie");
                    String timeValue = jsonObject.optString("time");
                    String jumpingValue = jsonObject.optString("jumping");
                    String speedValue = jsonObject.optString("speed");
                    // Placeholders are replaced one after another on the growing string, in the
                    // order written here.
                    return FEATURE_STATUS.replace("modeValue", modeValue)
                            .replace("countValue", countValue)
                            .replace("calorieValue", calorieValue)
                            .replace("timeValue", timeValue)
                            .replace("jumpingValue", jumpingValue)
                            .replace("speedValue", speedValue);
                }
                default:
                    return value;
            }
        }
        return value;
    }
}
