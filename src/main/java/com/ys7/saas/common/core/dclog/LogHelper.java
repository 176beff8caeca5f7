/*
 * Wraps android.util.Log under one fixed tag and drops every message unless the static log flag is
 * true.
 */
package com.ys7.saas.common.core.dclog;

import android.annotation.SuppressLint;
import android.util.Log;

/*package*/@SuppressLint("LogUse")
class LogHelper {
    private static final String TAG = "OblatixLog";
    /**
     * Defaults to false, so nothing is printed until code in this package sets it.
     */
    static boolean log = false;

    static void d(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    static void e(String msg) {
        if (log) {
            Log.e(TAG, msg);
        }
    }

    static void i(String msg) {
        if (log) {
            Log.i(TAG, msg);
        }
    }

    static void v(String msg) {
        if (log) {
            Log.v(TAG, msg);
        }
    }

    static void w(String msg) {
        if (log) {
            Log.w(TAG, msg);
        }
    }

    static void d(String msg, Throwable tr) {
        if (log) {
            Log.d(TAG, msg, tr);
        }
    }

    static void e(String msg, Throwable tr) {
        if (log) {
            Log.e(TAG, msg, tr);
        }
    }

    static void w(String msg, Throwable tr) {
        if (log) {
            Log.w(TAG, msg, tr);
        }
    }

    static void w(Throwable tr) {
        if (log) {
            // A throwable-only warning goes out with an empty message.
            Log.w(TAG, "", tr);
        }
    }
}
