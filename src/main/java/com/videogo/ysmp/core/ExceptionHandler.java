/*
 * Turns exceptions raised while handling bridge calls into callback errors and log entries. The
 * three-argument handleException picks an error category from the exception type and adds the
 * received data as JSON to every message. The wrap overloads return Runnables that catch any
 * Exception. One routes it to a callback; the other only logs it.
 */
package com.videogo.ysmp.core;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NoSuchKeyException;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.JsonUtil;
import com.videogo.ysmp.util.LogUtil;

import java.lang.reflect.InvocationTargetException;

public class ExceptionHandler {

    public static final String TAG = ExceptionHandler.class.getSimpleName();

    private static String getReceivedDataString(ReadableMap receivedData) {
        return "  Native收到的数据:\n" + JsonUtil.toJson(receivedData) + " \n";
    }

    /**
     * The checks run in order. A missing key and a bad cast become parameter errors, a missing
     * method becomes a method-not-found error, and anything else becomes an internal error. Only
     * the cast and internal cases include the stack trace.
     */
    public static void handleException(ReadableMap receivedData, Throwable e, Callback callback) {
        if (e instanceof NoSuchKeyException) {
            String message = "必传参数:" + e.getMessage() + "未传递" + getReceivedDataString(receivedData);
            CallHelper.paramsError(message, callback);
            LogUtil.e(message);
        } else if (e instanceof ClassCastException) {
            String message = "请确认传递的参数类型是否正确:" + e.getMessage() + getReceivedDataString(receivedData)
                    + Log.getStackTraceString(e);
            CallHelper.paramsError(message, callback);
            LogUtil.e(message);
        } else if (e instanceof NoSuchMethodException) {
            String message = "找不到方法:" + e.getMessage() + getReceivedDataString(receivedData);
            CallHelper.methodNotFound(message, callback);
            LogUtil.e(message);
        } else if (e instanceof InvocationTargetException) {
            // Reflective calls wrap the real failure. For example, a ClassCastException thrown
            // inside the invoked method arrives as an InvocationTargetException. Unwrapping it
            // here reports a parameter error instead of an internal error.
            handleException(receivedData, ((InvocationTargetException) e).getTargetException(), callback);
        } else {
            String message = e.getMessage() + getReceivedDataString(receivedData)
                    + Log.getStackTraceString(e);
            CallHelper.internalError(message, callback);
            LogUtil.e(message);
        }
    }

    public static Runnable wrap(ReadableMap receivedData, Callback callback, Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (Exception e) {
                ExceptionHandler.handleException(receivedData, e, callback);
            }
        };
    }

    public static Runnable wrap(Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (Exception e) {
                ExceptionHandler.handleException(e);
            }
        };
    }

    /**
     * These overloads only log and never answer a callback, so the JavaScript side gets no
     * response through them.
     */
    public static void handleException(Throwable e) {
        LogUtil.e(TAG, e);
    }

    public static void handleException(Class clazz, Throwable e) {
        LogUtil.e(clazz.getSimpleName(), e);
    }

    public static void handleException(String msg, Throwable e) {
        LogUtil.e(TAG, msg + "\n" + Log.getStackTraceString(e));
    }

}
