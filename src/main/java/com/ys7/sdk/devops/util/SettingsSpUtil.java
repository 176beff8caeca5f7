/*
 * Saves and reads the last activity name in a private SharedPreferences file named after this
 * class's simple name.
 */
package com.ys7.sdk.devops.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ys7.sdk.devops.DevOps;

public class SettingsSpUtil {
    public static final String KEY_LAST_ACTIVITY = "LAST_ACTIVITY";

    public static String getLastActivity() {
        // Returns null until setLastActivity has run at least once.
        return getPrefs().getString(KEY_LAST_ACTIVITY, null);
    }

    private static SharedPreferences getPrefs() {
        return DevOps.getContext().getSharedPreferences(SettingsSpUtil.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static void setLastActivity(String activityName) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(KEY_LAST_ACTIVITY, activityName);
        // apply writes to disk in the background, but getLastActivity sees the new value at once.
        editor.apply();
    }
}
