/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush), which the registry does not serve and
 * whose service runs only on Xiaomi phones: MIUI push is offered on Xiaomi-made phones only;
 * registering gives a registration id, made once per app id and kept in the app's preferences.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class MiPushClient {
    private static final String PREFERENCES = "mipush_standin";

    public interface UPSTurnCallBack {
        void onResult(CodeResult result);
    }

    public static class CodeResult {
        private final long resultCode;

        CodeResult(long resultCode) {
            this.resultCode = resultCode;
        }

        public long getResultCode() {
            return resultCode;
        }
    }

    public static boolean shouldUseMIUIPush(Context context) {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!appId.equals(preferences.getString("appId", null))) {
            preferences.edit().putString("appId", appId)
                    .putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** Null until registerPush has run, as in the SDK. */
    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("regId", null);
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("on", true).apply();
        if (callBack != null) {
            callBack.onResult(new CodeResult(0));
        }
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("on", false).apply();
        if (callBack != null) {
            callBack.onResult(new CodeResult(0));
        }
    }
}
