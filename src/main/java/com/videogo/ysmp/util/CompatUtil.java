/*
 * Converts between two callback conventions and registers broadcast receivers across Android
 * versions. getDelegateCallback wraps a callback so that an incoming map is unwrapped and only its
 * "ret" value is passed on. getReverseDelegateCallback does the reverse, wrapping a plain value as
 * code 0 plus "ret". Both wrappers print any exception instead of throwing it.
 */
package com.videogo.ysmp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.List;

public class CompatUtil {


  /**
   * Only args[0] is read, and its "code" key is ignored. A first argument that is not a
   * WritableNativeMap throws ClassCastException, which is printed, and callback1 is then never
   * invoked.
   */
  public static Callback getDelegateCallback(Callback callback1) {
    return args -> {
      try {
        if (args == null || args.length == 0) {
          callback1.invoke();
        } else {
          WritableNativeMap arg = (WritableNativeMap) args[0];
          if (arg.hasKey("ret")) {
            Object ret = null;
            switch (arg.getType("ret")) {
              case Boolean:
                ret = arg.getBoolean("ret");
                break;
              case String:
                ret = arg.getString("ret");
                break;
              // Numbers arrive as doubles. Whole values are passed as Long, so 3.0 becomes 3L,
              // while 2.5 stays a Double.
              case Number:
                Double aDouble = arg.getDouble("ret");
                if (aDouble == aDouble.longValue()) {
                  ret =  aDouble.longValue();
                } else {
                  ret = aDouble;
                }
                break;
              // The nested map is merged into a new WritableNativeMap and that new map is passed,
              // not the ReadableMap returned by getMap.
              case Map:
                WritableNativeMap map = new WritableNativeMap();
                map.merge(arg.getMap("ret"));
                ret = map;
                break;
              case Array:
                List arrayList = arg.getArray("ret").toArrayList();
                ret = Arguments.fromList(arrayList);
                break;
              // Covers a null "ret", which leaves ret null, so callback1 receives a single null
              // argument rather than no arguments.
              default:
                break;
            }
            callback1.invoke(ret);
          } else {
            callback1.invoke();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    };
  }

  /**
   * Integer values keep int form, while Long and Float are widened to double. Missing arguments,
   * and any type not checked below, give a null "ret".
   */
  public static Callback getReverseDelegateCallback(Callback callback) {
    return args -> {
      try {
        WritableMap result = new WritableNativeMap();
        result.putInt("code", 0);
        if (args == null || args.length == 0) {
          result.putNull("ret");
        } else {
          Object arg = args[0];
          // The check is for WritableNativeMap, so any other WritableMap implementation falls
          // through to the null "ret" branch.
          if (arg instanceof WritableNativeMap) {
            result.putMap("ret", (WritableMap) arg);
          } else if (arg instanceof WritableArray) {
            result.putArray("ret", (WritableArray) arg);
          } else if (arg instanceof Integer) {
            result.putInt("ret", (Integer) arg);
          } else if (arg instanceof Long) {
            result.putDouble("ret", ((Long) arg).doubleValue());
          } else if (arg instanceof Double) {
            result.putDouble("ret", (Double) arg);
          } else if (arg instanceof Float) {
            result.putDouble("ret", (Float) arg);
          } else if (arg instanceof String) {
            result.putString("ret", (String) arg);
          } else if (arg instanceof Boolean) {
            result.putBoolean("ret", (Boolean) arg);
          } else {
            result.putNull("ret");
          }
        }
        callback.invoke(result);
      } catch (Exception e) {
        e.printStackTrace();
      }
    };
  }

  public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    // The RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED flags exist only from API 33 (TIRAMISU), so
    // older versions use the two-argument registerReceiver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    } else {
      context.registerReceiver(receiver, filter);
    }
  }

  public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      context.registerReceiver(receiver, filter);
    }
  }
}
