/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map as JS hands it over: null, Boolean, Double, String, ReadableMap or ReadableArray values. */
public class ReadableNativeMap implements ReadableMap {
    /**
     * Entries sit in a Java LinkedHashMap, so keys iterate in insertion order; in React Native the
     * map's data lives in native memory and is read across JNI.
     */
    protected final LinkedHashMap<String, Object> mValues = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        if (!mValues.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return mValues.get(name) == null;
    }

    private Object value(String name) {
        if (mValues.get(name) == null) {
            throw new NoSuchKeyException(name);
        }
        return mValues.get(name);
    }

    private Object nullable(String name) {
        if (!mValues.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return mValues.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) value(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) value(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) value(name)).intValue();
    }

    @Override
    public String getString(String name) {
        return (String) nullable(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) nullable(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) nullable(name);
    }

    @Override
    public ReadableType getType(String name) {
        return typeOf(nullable(name));
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        return ReadableType.Array;
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return new LinkedHashMap<>(mValues).entrySet().iterator();
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = mValues.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    /** Plain Java values: nested maps become HashMaps, arrays ArrayLists, numbers Doubles. */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : mValues.entrySet()) {
            map.put(entry.getKey(), toJava(entry.getValue()));
        }
        return map;
    }

    static Object toJava(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeMap && mValues.equals(((ReadableNativeMap) other).mValues);
    }

    @Override
    public int hashCode() {
        return mValues.hashCode();
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
