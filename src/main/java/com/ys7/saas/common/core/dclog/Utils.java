package com.ys7.saas.common.core.dclog;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ys7.saas.common.core.util.NetworkUtil;
import com.ys7.sass.main.privacy.PrivacyMethod;

import org.json.JSONArray;

import java.util.List;

/**
 * Helpers of the log queue and the request headers.
 */
public class Utils {
    /** The app's version name, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The events' JSON texts as one JSON array (of strings), or null when there are none. */
    public static String toGroupJson(List<String> events) {
        if (events == null || events.isEmpty()) {
            return null;
        }
        return new JSONArray(events).toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
