/*
 * Shows a long toast with a debug-only prefix, but only when YsmpConfig reports both debug mode
 * and debug toasts enabled.
 */
package com.videogo.ysmp.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.videogo.ysmp.api.YsmpConfig;

/**
 * Debug-Toast 调试用
 * SDK内的部分调试消息，不要去掉
 */
public class DebugToast {
    /**
     * 防止外部多线程调用
     */
    public static void show(String msg) {
        if (YsmpConfig.getInstance().isDebug() && YsmpConfig.getInstance().showDebugToast()) {
            // 判断当前线程
            boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();

            if (isMainThread) {
                Toast.makeText(YsmpConfig.getInstance().getApplication(), "该Toast只有Debug模式弹出\n" + msg, Toast.LENGTH_LONG).show();
            } else {
                // A call from another thread is reposted to the main looper and re-enters show.
                // There it checks the flags again and then takes the main-thread branch.
                new Handler(Looper.getMainLooper()).post(() -> show(msg));
            }
        }
    }
}
