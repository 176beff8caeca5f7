package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.util.Log;

/**
 * Logcat output of the RN runtime, with the tag prefixed by "EZRN_".
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d("EZRN_" + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i("EZRN_" + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w("EZRN_" + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e("EZRN_" + tag, String.valueOf(msg));
    }
}
