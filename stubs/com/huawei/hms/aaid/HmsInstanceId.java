/*
 * Stand-in for Huawei Mobile Services push (com.huawei.hms), which the registry does not serve and
 * whose service runs only on Huawei phones: hands out a push token, made once per app install
 * and kept in the app's preferences.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Fails, as HMS does, when no app id is given (no agconnect-services.json). */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(907135000, "arguments invalid: appId is empty");
        }
        SharedPreferences preferences = context.getSharedPreferences("hms_push_standin", Context.MODE_PRIVATE);
        String key = "token_" + appId + "_" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + appId;
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
