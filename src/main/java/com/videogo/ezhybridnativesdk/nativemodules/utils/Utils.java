package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.videogo.ezhybridnativesdk.EZReactContextManager;

/**
 * Versions, network state and the logs of the bundle update flow.
 */
public class Utils {
    /**
     * Compares dotted versions part by part as numbers: "1.10.0" > "1.9.2". Returns a positive
     * number when v1 is newer, 0 when equal, negative when older; a missing version is oldest.
     */
    public static int compareVersion(String v1, String v2) {
        if (TextUtils.equals(v1, v2)) {
            return 0;
        }
        if (TextUtils.isEmpty(v1)) {
            return -1;
        }
        if (TextUtils.isEmpty(v2)) {
            return 1;
        }
        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            long n1 = i < parts1.length ? number(parts1[i]) : 0;
            long n2 = i < parts2.length ? number(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Sends the event, as JSON, to the host's statistics log.
     */
    public static void dclog(String bid, Object event) {
        String json = JsonUtils.toJson(event);
        LogUtil.i("dclog", bid + " " + json);
        EZReactContextManager.getLogModuleInterface().dclogJSON(json);
    }

    public static void xlog(String tag, String msg) {
        LogUtil.i(tag, msg);
        EZReactContextManager.getLogModuleInterface().xlogAction(0, tag + " " + msg);
    }

    /**
     * Reports a failed update step to the host as a scene error of the bundle.
     */
    public static void rnHotUpdateErrorLog(String bid, String version, int code, String errMsg) {
        LogUtil.w("rnHotUpdate", bid + " " + version + " " + code + " " + errMsg);
        EZReactContextManager.getLogModuleInterface().sceneErrorLog("rnHotUpdate", bid + "@" + version, code, errMsg);
    }

    public static void printStackTrace(String tag, StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            sb.append("\tat ").append(element).append('\n');
        }
        LogUtil.w(tag, sb.toString());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
