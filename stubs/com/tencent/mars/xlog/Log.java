/*
 * Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), which the registry does not serve: the
 * static log front that hands lines to the installed LogImp (see Xlog.java), or to Android's log
 * before one is installed.
 */
package com.tencent.mars.xlog;

import android.os.Looper;

public class Log {
    private static LogImp logImp;

    public interface LogImp {
        void logE(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

        void setConsoleLogOpen(long logInstancePtr, boolean isOpen);
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        if (logImp != null) {
            logImp.setConsoleLogOpen(0, isOpen);
        }
    }

    public static void e(String tag, String msg) {
        if (logImp == null) {
            android.util.Log.e(tag, msg);
            return;
        }
        logImp.logE(0, tag, "", "", 0, android.os.Process.myPid(), Thread.currentThread().getId(),
                Looper.getMainLooper().getThread().getId(), msg);
    }
}
