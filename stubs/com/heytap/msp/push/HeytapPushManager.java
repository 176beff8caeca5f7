/*
 * Stand-in for the OPPO (HeyTap) push SDK (com.heytap.msp), which the registry does not serve and
 * whose service runs only on OPPO-family phones: push is offered on OPPO, realme and OnePlus
 * phones only; registering with an app key and secret gives a register id, made once per app key
 * and kept in the app's preferences.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context appContext;

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSupportPush() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.equals("oppo") || maker.equals("realme") || maker.equals("oneplus");
    }

    /** Empty until register has succeeded. */
    public static String getRegisterID() {
        return appContext == null ? "" : preferences().getString("registerId", "");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        init(context, false);
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret) || !isSupportPush()) {
            if (callback != null) {
                callback.onRegister(-2, null);
            }
            return;
        }
        if (!appKey.equals(preferences().getString("appKey", null))) {
            preferences().edit().putString("appKey", appKey)
                    .putString("registerId", "OPPO_" + UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (callback != null) {
            callback.onRegister(0, getRegisterID());
        }
    }

    private static SharedPreferences preferences() {
        return appContext.getSharedPreferences("heytap_push_standin", Context.MODE_PRIVATE);
    }
}
