/*
 * Reads typed values out of React Native bridge maps leniently: absent or null keys give defaults,
 * and numbers and numeric text are both accepted. All the readers share has, so a null map behaves
 * like an empty one. Converts between ReadableMap/ReadableArray and org.json in both directions,
 * writing whole numbers to JSON as longs and every number to the bridge as a double. Also parses
 * colour text and converts dp to pixels.
 */
package com.videogo.ysmp.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.videogo.ysmp.api.YsmpConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reads the values of a bridge call {appIdentify, module, methodName, params}: missing or null
 * values give the stated default instead of an exception.
 */
public class ParamUtil {

    /**
     * A null map, a missing key and an explicit null are treated alike, so every getter can fall
     * back on its default.
     */
    private static boolean has(ReadableMap map, String key) {
        return map != null && map.hasKey(key) && !map.isNull(key);
    }

    /**
     * The call's "params" map; an empty map when it has none.
     */
    public static ReadableMap getParam(ReadableMap map) {
        // A "params" value that is not a map, such as a string, also gives a new empty map, so
        // callers can read from the result without null checks.
        return has(map, "params") && map.getType("params") == ReadableType.Map ? map.getMap("params") : Arguments.createMap();
    }

    public static String getAppIdentify(ReadableMap map) {
        return getStringWithEmptyDefault(map, "appIdentify");
    }

    public static String getDeviceSerial(ReadableMap param) {
        return getStringWithEmptyDefault(param, "deviceSerial");
    }

    /**
     * "channelNo" as a number or a numeric text; 1 when absent.
     */
    public static int getChannelNo(ReadableMap param) {
        // Example: 2 or "2" give 2, while "abc" or a missing key give 1.
        if (!has(param, "channelNo")) {
            return 1;
        }
        if (param.getType("channelNo") == ReadableType.Number) {
            return param.getInt("channelNo");
        }
        try {
            return Integer.parseInt(param.getString("channelNo"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * true only for a boolean true (or the text "true").
     */
    public static boolean getBoolean(ReadableMap map, String key) {
        if (!has(map, key)) {
            return false;
        }
        if (map.getType(key) == ReadableType.Boolean) {
            return map.getBoolean(key);
        }
        // Any other text such as "TRUE" or "1", and any number, gives false.
        return map.getType(key) == ReadableType.String && "true".equals(map.getString(key));
    }

    public static int getIntWithDefaultValue(ReadableMap map, String key, int defaultValue) {
        if (!has(map, key)) {
            return defaultValue;
        }
        if (map.getType(key) == ReadableType.Number) {
            return map.getInt(key);
        }
        try {
            // Only String values are parsed; other types give the default, and so does text like "
            // 5" that Integer.parseInt rejects.
            return map.getType(key) == ReadableType.String ? Integer.parseInt(map.getString(key)) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The value as text (numbers without a needless ".0"); the default when absent or empty.
     */
    public static String getStringWithDefaultValue(ReadableMap map, String key, String defaultValue) {
        if (!has(map, key)) {
            return defaultValue;
        }
        String value;
        switch (map.getType(key)) {
            case String:
                value = map.getString(key);
                break;
            case Number:
                double number = map.getDouble(key);
                // Whole numbers drop the fraction, so 3.0 gives "3" while 2.5 stays "2.5". A value
                // beyond the long range differs from its cast and keeps the double form, so 1e20
                // gives "1.0E20".
                value = number == (long) number ? String.valueOf((long) number) : String.valueOf(number);
                break;
            case Boolean:
                value = String.valueOf(map.getBoolean(key));
                break;
            default:
                return defaultValue;
        }
        // An empty string also falls back to the default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * As above, with a colour resource as the default, given as "#AARRGGBB".
     */
    public static String getStringWithDefaultValue(ReadableMap map, String key, int defaultColorRes) {
        // %08X keeps leading zeros and prints negative ints as unsigned hex. For example,
        // 0xFF336699 gives "#FF336699" and 0 gives "#00000000".
        int color = YsmpConfig.getInstance().getApplication().getResources().getColor(defaultColorRes);
        return getStringWithDefaultValue(map, key, String.format("#%08X", color));
    }

    public static String getStringWithEmptyDefault(ReadableMap map, String key) {
        return getStringWithDefaultValue(map, key, "");
    }

    public static JSONObject convertMapToJson(ReadableMap map) throws JSONException {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        ReadableMapKeySetIterator keys = map.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (map.getType(key)) {
                case Null: json.put(key, JSONObject.NULL); break;
                case Boolean: json.put(key, map.getBoolean(key)); break;
                // Bridge numbers are doubles; number() stores whole values as long so the JSON
                // shows 5 rather than 5.0.
                case Number: json.put(key, number(map.getDouble(key))); break;
                case String: json.put(key, map.getString(key)); break;
                case Map: json.put(key, convertMapToJson(map.getMap(key))); break;
                // Array is the only type left at this point, so default handles nested arrays.
                default: json.put(key, convertArrayToJson(map.getArray(key))); break;
            }
        }
        return json;
    }

    public static JSONArray convertArrayToJson(ReadableArray array) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < array.size(); i++) {
            switch (array.getType(i)) {
                case Null: json.put(JSONObject.NULL); break;
                case Boolean: json.put(array.getBoolean(i)); break;
                case Number: json.put(number(array.getDouble(i))); break;
                case String: json.put(array.getString(i)); break;
                case Map: json.put(convertMapToJson(array.getMap(i))); break;
                default: json.put(convertArrayToJson(array.getArray(i))); break;
            }
        }
        return json;
    }

    private static Object number(double value) {
        // Example: 7.0 becomes the long 7, 7.5 stays a double, and values outside the long range
        // stay doubles.
        return value == (long) value ? (Object) (long) value : (Object) value;
    }

    public static WritableMap fromJson(JSONObject json) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, fromJson((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, fromJson((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // Every number, integers from JSON included, goes to the bridge as a double, since
                // JavaScript has a single number type.
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                map.putNull(key);
            } else {
                // The remaining values, strings, are stored as text.
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    private static WritableArray fromJson(JSONArray json) throws JSONException {
        WritableArray array = new WritableNativeArray();
        for (int i = 0; i < json.length(); i++) {
            Object value = json.get(i);
            if (value instanceof JSONObject) {
                array.pushMap(fromJson((JSONObject) value));
            } else if (value instanceof JSONArray) {
                array.pushArray(fromJson((JSONArray) value));
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                array.pushNull();
            } else {
                array.pushString(value.toString());
            }
        }
        return array;
    }

    /**
     * A colour such as "#RRGGBB" or "#AARRGGBB"; 0 (transparent) when it cannot be read.
     */
    public static int parseColor(String color) {
        // Unreadable or empty input gives 0, the same int as fully transparent black.
        Integer value = parseColor(color, null);
        return value == null ? 0 : value;
    }

    public static Integer parseColor(String color, Integer defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            // A missing "#" is added, so "FF0000" reads as red. Text that Color.parseColor rejects
            // throws IllegalArgumentException and gives the default.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
