/*
 * Passes log calls to android.util.Log only while the core SDK reports debug mode, so nothing is
 * printed otherwise. Overloads without a tag use the simple name of the YsCoreSDK class, and the
 * tag parameter in the other overloads hides that field.
 */
package com.ys7.saas.common.core.util;

import android.util.Log;

import com.ys7.saas.common.core.application.YsCoreSDK;

public class LG {
    private static final String TAG = YsCoreSDK.class.getSimpleName();

    public static void d(String TAG, String msg) {
        if (YsCoreSDK.getInstance().isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (YsCoreSDK.getInstance().isDebug()) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        if (YsCoreSDK.getInstance().isDebug()) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (YsCoreSDK.getInstance().isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (YsCoreSDK.getInstance().isDebug()) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (YsCoreSDK.getInstance().isDebug()) {
            Log.i(TAG, msg);
        }
    }
}
