/*
 * Reads facts about the running app: its label, version name and code, process name and a
 * per-install id. It can also open a link in another app. Version lookups go through the SDK's
 * stored context, so YsCoreSDK must be set up before they are called.
 */
package com.ys7.saas.common.core.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.tools.MMKVUtil;

import java.util.UUID;

/**
 * Facts about the running app: its name, version, process, install id.
 */
public class AppUtil {
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The label may be a CharSequence, and String.valueOf turns it into plain text.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    private static PackageInfo packageInfo() {
        Context context = YsCoreSDK.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers treat a null result as unknown and fall back to an empty name or a code of
            // 0.
            return null;
        }
    }

    /** The version name, "" when it cannot be read. */
    public static String getVer() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) {
            return 0;
        }
        // From Android P the long code also carries versionCodeMajor in its high bits. Earlier
        // releases only have the int versionCode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    /** The id of this install: made once and kept. */
    public static String getUUID() {
        String uuid = MMKVUtil.getAppUuid();
        // The first call generates a random id and stores it through MMKVUtil. Later calls return
        // the stored value, so the id lasts until the app's storage is cleared.
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            MMKVUtil.setAppUuid(uuid);
        }
        return uuid;
    }

    public static String getCurrentProcessName(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P the name comes straight from Application, with no process list
            // needed.
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                // Before P, the entry whose pid matches this process gives its name.
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // When no entry matches, the package name is returned, which is the name of the app's
        // default process.
        return application.getPackageName();
    }

    /** Opens url in the system browser. */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context start the browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking for a handler first means that when no app can open the link, nothing happens
        // instead of an ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
