/*
 * Builds Gson instances and JSON strings from one shared GsonBuilder whose Double serializer
 * writes whole numbers as integers. JsonBuilder collects key/value pairs in a map that is
 * serialized through the same path.
 */
package com.videogo.ysmp.util;

import com.facebook.react.bridge.ReadableNativeMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.HashMap;

public class JsonUtil {

    /**
     * Whole doubles are written as longs: 3.0 becomes 3, while 2.5 stays 2.5.
     */
    private static GsonBuilder builder = new GsonBuilder().registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, typeOfSrc, context) -> {
        if (src.doubleValue() == (long) src.doubleValue()){
            return new JsonPrimitive(src.longValue());
        }
        return new JsonPrimitive(src);
    });

    public static Gson getGson() {
        // A new Gson is created on every call from the shared builder.
        return builder.create();
    }

    public static JsonBuilder getJsonBuilder() {
        return new JsonBuilder();
    }

    public static String toJson(Object object) {
        Gson gson = builder.create();
        // React Native maps are turned into a HashMap first, so Gson serializes their entries
        // rather than the wrapper object.
        return gson.toJson(object instanceof ReadableNativeMap ? ((ReadableNativeMap) object).toHashMap() : object);
    }
    public static class JsonBuilder {
        HashMap<String, Object> hashMap;
        public JsonBuilder() {
            this.hashMap = new HashMap<>();
        }

        /**
         * Returns this so calls can be chained. A repeated key overwrites the earlier value.
         */
        public JsonBuilder put(String key, Object value) {
            hashMap.put(key, value);
            return this;
        }

        public String toJson() {
            return JsonUtil.toJson(hashMap);
        }
    }
}
