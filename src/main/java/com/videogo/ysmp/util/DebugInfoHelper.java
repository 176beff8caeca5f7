/*
 * Stores and reads debug strings in a private SharedPreferences file named YsmpDebugInfo. Each key
 * joins an EibSpKey constant, an action id and an element id. saveEibDebugInfo writes
 * asynchronously with apply, and getEibMd5Info returns null when no entry exists.
 */
package com.videogo.ysmp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.videogo.ysmp.api.YsmpConfig;

public class DebugInfoHelper {

    public @interface EibSpKey {
        String KEY_API_EIB = "KEY_API_EIB";
        String KEY_HOME_PAGE_EIB = "KEY_HOME_PAGE_EIB";
    }

    private static SharedPreferences getDebugInfoSp() {
        return YsmpConfig.getInstance().getApplication().getSharedPreferences("YsmpDebugInfo", Context.MODE_PRIVATE);
    }

    public static String getEibMd5Info(@EibSpKey String eibSpKey, String actionId, String elementId) {
        return getDebugInfoSp().getString(eibSpKey + actionId + elementId, null);
    }

    public static void saveEibDebugInfo(@EibSpKey String eibSpKey, String actionId, String elementId, String data) {
        getDebugInfoSp().edit().putString(eibSpKey + actionId + elementId, data).apply();
    }
}
