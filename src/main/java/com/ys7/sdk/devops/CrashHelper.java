/*
 * Reports a crash to the user on a later launch by keeping two values in FilePreference's
 * preferences: the "CrashDetectSwitch" flag, which defaults to true, and a "CrashTime" string.
 * recordCrashTime stores the time, and showCrashDialog reads it to show a dialog that leads into
 * the log console.
 */
package com.ys7.sdk.devops;

import android.app.Activity;
import android.app.AlertDialog;

import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;

import java.text.SimpleDateFormat;

public class CrashHelper {

    public static boolean isCrashDetectEnabled() {
        return FilePreference.getInstance().getPreferences().getBoolean("CrashDetectSwitch", true);
    }

    public static void recordCrashTime() {
        // The pattern puts milliseconds after a colon, and the stored string is shown unchanged in
        // the dialog message.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

        FilePreference.getInstance().getPreferences()
                .edit()
                .putString("CrashTime", sdf.format(System.currentTimeMillis()))
                .apply();
    }

    public static void setCrashDetectEnabled(boolean enabled) {
        FilePreference.getInstance().getPreferences()
                .edit()
                .putBoolean("CrashDetectSwitch", enabled)
                .apply();
    }


    public static void showCrashDialog(Activity activity) {
        if (!isCrashDetectEnabled()) return;
        String crashTime = FilePreference.getInstance().getPreferences().getString("CrashTime", null);
        // A missing or empty "CrashTime" means nothing has been recorded since the last dialog
        // button press, so no dialog is shown.
        if (crashTime == null || crashTime.length() <= 0) return;

        new AlertDialog.Builder(activity)
                .setTitle("崩溃检测")
                .setIcon(R.drawable.mdp_icon)
                .setMessage(crashTime + "发生了崩溃。测试人员请进入日志控制台，选中崩溃前1分钟内所有相关日志进行分享。")
                .setPositiveButton("崩溃日志", (dialog, which) -> {
                    // Both buttons remove "CrashTime" before navigating, so the same crash is not
                    // reported again. Dismissing the dialog any other way keeps it for the next
                    // call.
                    FilePreference.getInstance().getPreferences().edit().remove("CrashTime").apply();
                    LogConsoleActivity.filterByType("CRASH");
                }).setNegativeButton("日志控制台", (dialog, which) -> {
                    FilePreference.getInstance().getPreferences().edit().remove("CrashTime").apply();
                    LogConsoleActivity.openLogConsole();
                }).show();

    }
}
