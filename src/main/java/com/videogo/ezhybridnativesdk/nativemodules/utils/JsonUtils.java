/*
 * Wraps one shared Gson instance. Both fromJson overloads go through the Type version, which logs
 * any runtime parse failure and returns null.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson conversions; a malformed text gives null rather than an exception.
 */
public class JsonUtils {
    /**
     * Gson instances are thread-safe, so one serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtil.w("JsonUtils", "fromJson fail: " + e.getMessage());
            return null;
        }
    }
}
