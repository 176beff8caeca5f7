/*
 * Builds Gson instances that skip HTML escaping, then, through reflection on Gson's private
 * factories list, replaces the built-in adapter factory for Object-typed values with
 * MapTypeAdapter.FACTORY. patchGson tries the getFactory(ToNumberPolicy) lookup first, falls back
 * to the static FACTORY field, and if both fail logs the error and returns the Gson unpatched.
 * isJson is a separate check on the first and last characters.
 */
package com.ys7.sdk.devops.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.ys7.sdk.devops.log.YLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GsonUtil {

  /**
   * 创建一个gson实例化对象
   */
  public static Gson createGson() {
    return patchGson(new GsonBuilder().disableHtmlEscaping().create());
  }

  /**
   * Matches by identity with the public static FACTORY field read reflectively; a missing field
   * throws and ends up logged by patchGson.
   */
  private static Gson patchObjectAdapter(Gson gson) throws Throwable {
    Field field = Gson.class.getDeclaredField("factories");
    field.setAccessible(true);
    List<TypeAdapterFactory> factories = (List<TypeAdapterFactory>) field.get(gson);
    List<TypeAdapterFactory> newList = new ArrayList<TypeAdapterFactory>(factories);
    TypeAdapterFactory factory =
        (TypeAdapterFactory) ObjectTypeAdapter.class.getField("FACTORY").get(null);
    for (TypeAdapterFactory t : factories) {
      if (t == factory) {
        newList.set(factories.indexOf(t), MapTypeAdapter.FACTORY);
        break;
      }
    }
    // Only the first match is swapped, and the list is stored back unmodifiable.
    field.set(gson, Collections.unmodifiableList(newList));
    return gson;
  }

  private static Gson patchNumberAdapter(Gson gson) throws Throwable {
    Field field = Gson.class.getDeclaredField("factories");
    field.setAccessible(true);
    List<TypeAdapterFactory> factories = (List<TypeAdapterFactory>) field.get(gson);
    List<TypeAdapterFactory> newList = new ArrayList<TypeAdapterFactory>(factories);
    TypeAdapterFactory factory = ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE);
    for (TypeAdapterFactory t : factories) {
      // Compares classes rather than identity, so the object factory is found whatever number
      // policy it was built with.
      if (t.getClass() == factory.getClass()) {
         newList.set(factories.indexOf(t), MapTypeAdapter.FACTORY);
          break;
      }
    }
    field.set(gson, Collections.unmodifiableList(newList));
    return gson;
  }

  public static Gson patchGson(Gson gson) {
    // 修改 number 对象转换器
    try {
      gson = patchNumberAdapter(gson);
    } catch (Throwable t) {
      try {
        gson = patchObjectAdapter(gson);
      } catch (Throwable e) {
        YLog.error("YLOG", e);
      }
    }
    return gson;
  }

  /**
   * 判断json
   */
  public static boolean isJson(String json) {
    // Does not trim or parse: " {}" is false and "{x}" is true.
    if (json == null) {
      return false;
    }
    if (json.startsWith("{") && json.endsWith("}")) {
      return true;
    }
    if (json.startsWith("[") && json.endsWith("]")) {
      return true;
    }
    return false;
  }
}
