/*
 * Looks for this process's pid in the running-process list and tests its name. It answers false
 * when the service or the list is missing, or when the pid is not listed.
 */
package com.videogo.ysmp.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {
    /**
     * Whether this is the app's ":ysmp" process.
     */
    public static boolean isYsmpProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // The first pid match decides the answer, and a null name counts as not the ysmp
                // process.
                return info.processName != null && info.processName.endsWith(":ysmp");
            }
        }
        return false;
    }
}
