/*
 * Converts objects to and from JSON with Gson instances built from one shared builder that writes
 * whole-valued Doubles as longs. JsonBuilder gathers key-value pairs in a map and serializes them
 * the same way. Each call creates a new Gson from the public builder field, so later changes to
 * that field affect every later conversion.
 */
package com.oblatix.ezdesign.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;

public class JsonUtils {

    // writes whole-number doubles without a fractional part
    public static GsonBuilder builder = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // A Double equal to its long truncation has no fractional part, so 3.0 is written as 3
            // while 3.5 keeps its fraction.
            if (src.doubleValue() == ((double) src.longValue())) {
                return new JsonPrimitive(Long.valueOf(src.longValue()));
            }
            return new JsonPrimitive(src);
        }
    });

    public static class JsonBuilder {
        /**
         * HashMap keeps no insertion order, so key order in the JSON output can vary, and putting
         * a key again replaces its earlier value.
         */
        public HashMap<String, Object> hashMap = new HashMap<>();

        public JsonBuilder put(String key, Object value) {
            this.hashMap.put(key, value);
            return this;
        }

        public String toJson() {
            return JsonUtils.toJson(this.hashMap);
        }
    }

    public static String toJson(Object object) {
        return builder.create().toJson(object);
    }

    public static <T> T fromJson(String jsonStr, Class<T> type) {
        return getGson().fromJson(jsonStr, type);
    }

    public static <T> T fromJson(String jsonStr, Type type) {
        return getGson().fromJson(jsonStr, type);
    }

    public static Gson getGson() {
        return builder.create();
    }

    public static JsonBuilder getJsonBuilder() {
        return new JsonBuilder();
    }
}
