/*
 * Wraps whatever default uncaught-exception handler exists: each crash is logged to YLog under
 * CRASH with its class name and stack trace, then passed on to the earlier handler if there was
 * one.
 */
package com.ys7.sdk.devops.log.exception;

import android.util.Log;

import com.ys7.sdk.devops.log.YLog;

/**
 * 系统异常（Crash）统一管理类
 */
public class CrashLogManager {

    public static void installCrashHandler() {
        final Thread.UncaughtExceptionHandler defHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            YLog.error("CRASH", e.getClass().getSimpleName(), Log.getStackTraceString(e));
            if (defHandler != null) {
                defHandler.uncaughtException(t, e);
            }
        });
    }
}
