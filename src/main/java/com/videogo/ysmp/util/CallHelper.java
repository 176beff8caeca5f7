/*
 * Builds the result maps handed back through React Native Callback objects. Each map carries an
 * integer "code": 0 for success, -1 for user cancel, 100 for method not found, 200 for permission
 * denied, 300 for user denied, 400 for bad parameters, 500 for internal, server or offline errors,
 * and 600 for an exceeded limit. Each helper invokes its callback exactly once, through
 * safeCallback, and adds "ret", "msg", "serverCode", "innerCode" or "raw" as its case needs.
 */
package com.videogo.ysmp.util;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.core.YsmpBridgeModule;
import com.videogo.ysmp.data.http.model.DataWrapper;

public class CallHelper {

  public static final String TAG = CallHelper.class.getSimpleName();

  /**
   * In debug mode an exception thrown by invoke propagates to the caller; otherwise it is caught
   * and passed to ExceptionHandler, so the calling method carries on.
   */
  private static void safeCallback(WritableMap result, Callback callback) {
    if (YsmpConfig.getInstance().isDebug()) {
      callback.invoke(result);
    } else {
      try {
        callback.invoke(result);
      } catch (Exception e) {
        ExceptionHandler.handleException(e);
      }
    }
  }

  /**
   * The success overloads differ only in the type stored under "ret"; code is always 0.
   */
  public static void callSucceed(ReadableArray ret, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 0);
    result.putArray("ret", ret);
    safeCallback(result, callback);
  }

  /**
   * Stored as a double, so an integral value such as 3 reaches the callback as the number 3.0.
   */
  public static void callSucceed(double ret, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 0);
    result.putDouble("ret", ret);
    safeCallback(result, callback);
  }

  public static void callSucceed(int ret, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 0);
    result.putInt("ret", ret);
    safeCallback(result, callback);
  }

  public static void callSucceed(WritableMap ret, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 0);
    result.putMap("ret", ret);
    safeCallback(result, callback);
  }

  public static void callSucceed(boolean ret, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 0);
    result.putBoolean("ret", ret);
    safeCallback(result, callback);
  }

  public static void callSucceed(String ret, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 0);
    result.putString("ret", ret);
    safeCallback(result, callback);
  }

  /**
   * Leaves out the "ret" key entirely instead of storing null.
   */
  public static void callSucceed(Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 0);
    safeCallback(result, callback);
  }

  /**
   * Sends the full stack trace text as "msg" and, through the string overload, innerCode "500".
   */
  public static void internalError(Exception e, Callback callback) {
    internalError(Log.getStackTraceString(e), callback);
  }

  public static void methodNotFound(String e, Callback callback) {
    LogUtil.e(YsmpBridgeModule.LOG_TAG, "methodNotFound:" + e);
    WritableMap result = Arguments.createMap();
    result.putInt("code", 100);
    result.putString("msg", e);
    safeCallback(result, callback);
  }

  public static void permissionDenied(String msg, Callback callback) {
    LogUtil.w(TAG, "permissionDenied:" + msg);
    WritableMap result = Arguments.createMap();
    result.putInt("code", 200);
    result.putString("msg", msg);
    safeCallback(result, callback);
  }

  public static void userDenied(String msg, Callback callback) {
    LogUtil.w(TAG, "userDenied:" + msg);
    WritableMap result = Arguments.createMap();
    result.putInt("code", 300);
    result.putString("msg", msg);
    safeCallback(result, callback);
  }

  public static void paramsError(String msg, Callback callback) {
    LogUtil.w(TAG, "paramsError:" + msg);
    WritableMap result = Arguments.createMap();
    result.putInt("code", 400);
    result.putString("msg", msg);
    safeCallback(result, callback);
  }

  public static void exceedLimit(String msg, Callback callback) {
    LogUtil.w(TAG, "exceedLimit:" + msg);
    WritableMap result = Arguments.createMap();
    result.putInt("code", 600);
    result.putString("msg", msg);
    safeCallback(result, callback);
  }

  /**
   * code is always 500. "raw" is added only when it is non-empty and debug mode is on.
   * "serverCode" is added whenever meta exists, and "msg" only when meta.code is not -200. For
   * example, meta.code 404 gives serverCode 404 plus meta.message, while -200 gives serverCode
   * -200 with no msg.
   */
  public static void error(DataWrapper dataWrapper, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 500);
    if (!TextUtils.isEmpty(dataWrapper.raw) && YsmpConfig.getInstance().isDebug()) {
      result.putString("raw", dataWrapper.raw);
    }
    if (dataWrapper.meta != null) {
      result.putInt("serverCode", dataWrapper.meta.code);
      if (dataWrapper.meta.code != -200) {
        result.putString("msg", dataWrapper.meta.message);
      }
    }
    safeCallback(result, callback);
  }

  /**
   * Shares code 500 with the server-error shape, with a fixed serverCode of 2003 and no msg.
   */
  public static void deviceOffline(Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", 500);
    result.putInt("serverCode", 2003);
    safeCallback(result, callback);
  }

  public static void cancel(Callback callback) {
    cancel(null, callback);
  }

  /**
   * "ret" is attached only when non-null, so cancel(callback) yields just code -1 and the fixed
   * message.
   */
  public static void cancel(WritableMap ret, Callback callback) {
    WritableMap result = Arguments.createMap();
    result.putInt("code", -1);
    result.putString("msg", "user cancel");
    if (ret != null) {
      result.putMap("ret", ret);
    }
    safeCallback(result, callback);
  }

  public static void internalError(String msg, Callback callback) {
    internalError(msg, 500, callback);
  }

  /**
   * innerCode is stored as a string, and code stays 500 whatever internalCode is. For example,
   * ("x", 42) gives code 500, msg "x" and innerCode "42".
   */
  public static void internalError(String msg, int internalCode, Callback callback) {
    LogUtil.w(TAG, "internalError:" + internalCode + " " + msg);
    WritableMap result = Arguments.createMap();
    result.putInt("code", 500);
    result.putString("msg", msg);
    result.putString("innerCode", String.valueOf(internalCode));
    safeCallback(result, callback);
  }

}
