/*
 * Keeps per-bundle state in one private SharedPreferences file. Each key is the bid with a prefix
 * for its kind, so bid "abc" uses errCount_abc and hide_abc, and the two never collide. Writes use
 * apply: they reach disk asynchronously, but a read right after sees the new value.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-bundle state kept across starts: failed load counts, hidden flags and cached check replies.
 */
public class PreferenceUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("EZRNBundle", Context.MODE_PRIVATE);
    }

    public static int getBidErrorCount(Context context, String bid) {
        // A bid never recorded reads as 0 failures.
        return prefs(context).getInt("errCount_" + bid, 0);
    }

    public static void setBidErrorCount(Context context, String bid, int count) {
        prefs(context).edit().putInt("errCount_" + bid, count).apply();
    }

    public static boolean getBidHide(Context context, String bid) {
        return prefs(context).getBoolean("hide_" + bid, false);
    }

    public static void setBidHide(Context context, String bid, boolean hide) {
        prefs(context).edit().putBoolean("hide_" + bid, hide).apply();
    }

    public static String getString(Context context, String key) {
        // Null when the key was never stored.
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
