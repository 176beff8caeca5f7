package com.ys7.sdk.devops.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Short name of the running process: "main" for the app's default process, else the part after
 * ':' of its name (e.g. "push" for "com.example:push"). Log files carry it as prefix.
 */
public class ProcessUtil {

    private static String processName;

    public static String getProcessName(Context context) {
        if (processName == null) {
            String fullName = getFullProcessName(context);
            if (fullName == null || fullName.equals(context.getPackageName()) || !fullName.contains(":")) {
                processName = "main";
            } else {
                processName = fullName.substring(fullName.indexOf(':') + 1);
            }
        }
        return processName;
    }

    private static String getFullProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
