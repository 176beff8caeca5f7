/*
 * Wraps one lazily built, shared Gson instance for converting objects to and from JSON.
 */
package com.ys7.saas.common.core.dclog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * JsonUtils.
 */
public class JsonUtils {

  private static Gson gson;

  public static String toJson(Object object) {
    return getGson().toJson(object);
  }

  public static <T> T fromJson(String json, Class<T> classOfT) {
    return getGson().fromJson(json, classOfT);
  }

  public static <T> T fromJson(String json, Type typeOfT) {
    return getGson().fromJson(json, typeOfT);
  }

  public static <T> T fromJson(Reader json, Class<T> classOfT) {
    return getGson().fromJson(json, classOfT);
  }

  public static <T> T fromJson(Reader json, Type typeOfT) {
    return getGson().fromJson(json, typeOfT);

  }

  /**
   * Double-checked lazy initialization: the lock is taken only while gson is still null, and the
   * built instance is reused by every later call.
   */
  private static Gson getGson() {
    if (gson == null) {
      synchronized (JsonUtils.class) {
        if (gson == null) {
          GsonBuilder gsonBuilder = new GsonBuilder();
          // Nulls are written as JSON null instead of being dropped, and characters like < and >
          // stay unescaped. Dates use the given pattern, and lenient parsing accepts input that
          // strict Gson parsing would reject.
          gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .disableHtmlEscaping()
            .setLenient();
          gson = gsonBuilder.create();
        }
      }
    }

    return gson;
  }
}
