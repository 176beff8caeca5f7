/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.bridge;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Converts between bridge values and Java/Android values. */
public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /** Numbers become doubles; maps become Bundles; arrays become ArrayLists. */
    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator keys = readableMap.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (readableMap.getType(key)) {
                case Null: bundle.putString(key, null); break;
                case Boolean: bundle.putBoolean(key, readableMap.getBoolean(key)); break;
                case Number: bundle.putDouble(key, readableMap.getDouble(key)); break;
                case String: bundle.putString(key, readableMap.getString(key)); break;
                case Map: bundle.putBundle(key, toBundle(readableMap.getMap(key))); break;
                default: bundle.putSerializable(key, toList(readableMap.getArray(key))); break;
            }
        }
        return bundle;
    }

    /** Whole numbers become Integers, others Doubles; maps become Bundles. */
    public static ArrayList toList(ReadableArray readableArray) {
        if (readableArray == null) {
            return null;
        }
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null: list.add(null); break;
                case Boolean: list.add(readableArray.getBoolean(i)); break;
                case Number:
                    double number = readableArray.getDouble(i);
                    // Whole numbers outside the int range stay Doubles in this stub, while React
                    // Native's toList casts every whole number to int, so a value such as 3e10
                    // comes back as a Double here.
                    if (number == Math.rint(number) && Math.abs(number) <= Integer.MAX_VALUE) {
                        list.add((int) number);
                    } else {
                        list.add(number);
                    }
                    break;
                case String: list.add(readableArray.getString(i)); break;
                case Map: list.add(toBundle(readableArray.getMap(i))); break;
                default: list.add(toList(readableArray.getArray(i))); break;
            }
        }
        return list;
    }

    public static WritableMap fromBundle(Bundle bundle) {
        WritableMap map = createMap();
        for (String key : bundle.keySet()) {
            putValue(map, key, bundle.get(key));
        }
        return map;
    }

    /** An array of Strings, Bundles, numbers or booleans, as a bridge array. */
    public static WritableArray fromArray(Object array) {
        WritableArray result = new WritableNativeArray();
        // This stub converts an array of any element type, element by element. React Native's
        // fromArray handles only a fixed set of array types and throws IllegalArgumentException
        // for the rest.
        for (int i = 0; i < Array.getLength(array); i++) {
            pushValue(result, Array.get(array, i));
        }
        return result;
    }

    public static WritableArray fromList(List list) {
        WritableArray result = new WritableNativeArray();
        for (Object value : list) {
            pushValue(result, value);
        }
        return result;
    }

    private static void putValue(WritableMap map, String key, Object value) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            map.putString(key, (String) value);
        } else if (value instanceof Bundle) {
            map.putMap(key, fromBundle((Bundle) value));
        } else if (value instanceof ReadableMap) {
            map.putMap(key, (ReadableMap) value);
        } else if (value instanceof ReadableArray) {
            map.putArray(key, (ReadableArray) value);
        } else if (value instanceof Map) {
            WritableMap nested = createMap();
            for (Object entry : ((Map) value).entrySet()) {
                putValue(nested, String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
            }
            map.putMap(key, nested);
        } else if (value instanceof List) {
            map.putArray(key, fromList((List) value));
        } else if (value.getClass().isArray()) {
            map.putArray(key, fromArray(value));
        } else {
            // A value of any other type becomes its toString() text in this stub. React Native's
            // fromBundle and fromList throw IllegalArgumentException for value types they do not
            // know.
            map.putString(key, value.toString());
        }
    }

    private static void pushValue(WritableArray array, Object value) {
        WritableMap holder = createMap();
        putValue(holder, "v", value);
        switch (holder.getType("v")) {
            case Null: array.pushNull(); break;
            case Boolean: array.pushBoolean(holder.getBoolean("v")); break;
            case Number: array.pushDouble(holder.getDouble("v")); break;
            case String: array.pushString(holder.getString("v")); break;
            case Map: array.pushMap(holder.getMap("v")); break;
            default: array.pushArray(holder.getArray("v")); break;
        }
    }
}
