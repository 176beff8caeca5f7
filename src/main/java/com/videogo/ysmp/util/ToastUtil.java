/*
 * Shows toasts from any thread with the application held by YsmpConfig. The public methods only
 * pick the duration. The private show builds the Toast on the main thread, or re-posts itself to
 * the main looper when called from another thread.
 */
package com.videogo.ysmp.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.videogo.ysmp.api.YsmpConfig;

/**
 * 土司工具类，确保在主线程中弹出
 */
public class ToastUtil {
    /**
     *
     * @param msg 消息体
     * @param duration 显示时长
     */
    private static void show(final String msg, final int duration) {
        // Without an application, no toast is shown and nothing is queued.
        if (YsmpConfig.getInstance().getApplication() == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Toast.makeText(YsmpConfig.getInstance().getApplication(), msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // This call runs on the main thread, so it takes the direct branch.
                    show(msg, duration);
                }
            });
        }
    }

    /**
     * 长土丝
     * @param msg
     */
    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * 短土丝
     * @param msg
     */
    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }
}
