/*
 * Stand-in for the vivo push SDK (com.vivo.push), which the registry does not serve and whose
 * service runs only on vivo phones: the manifest must carry the meta-data com.vivo.push.app_id
 * and com.vivo.push.api_key; push is offered on vivo phones only; turning push on gives a
 * registration id, made once per install and kept in the app's preferences.
 */
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void checkManifest() throws VivoPushException {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get("com.vivo.push.app_id") == null || metaData.get("com.vivo.push.api_key") == null) {
                throw new VivoPushException("com.vivo.push.app_id or com.vivo.push.api_key is missing in the manifest");
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new VivoPushException(e.getMessage());
        }
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void initialize() throws VivoPushException {
        checkManifest();
    }

    /** Null until push has been turned on. */
    public String getRegId() {
        return preferences().getString("regId", null);
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!isSupport()) {
            listener.onStateChanged(101);
            return;
        }
        if (getRegId() == null) {
            preferences().edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        listener.onStateChanged(0);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("vivo_push_standin", Context.MODE_PRIVATE);
    }
}
