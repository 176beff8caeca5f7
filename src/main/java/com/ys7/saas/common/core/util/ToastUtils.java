/*
 * Every public method resolves its text and hands it to show, which needs the SDK context. show
 * builds the toast at once on the main thread and otherwise posts it to the main looper.
 */
package com.ys7.saas.common.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ys7.saas.common.core.application.YsCoreSDK;

/**
 * Toasts from any thread, shown on the main thread with the application context.
 */
public class ToastUtils {
    public static void toast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        // The context is checked before getString, since a missing context would throw here rather
        // than in show.
        if (context() == null) {
            return;
        }
        show(context().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastLong(int resId) {
        if (context() == null) {
            return;
        }
        show(context().getString(resId), Toast.LENGTH_LONG);
    }

    private static Context context() {
        return YsCoreSDK.getInstance().getContext();
    }

    private static void show(final String msg, final int duration) {
        if (context() == null) {
            return;
        }
        // A toast has to be made on a thread with a looper; comparing loopers decides whether to
        // show at once or post to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context(), msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The context is read again when the posted task runs rather than being kept
                    // from the calling thread.
                    Toast.makeText(context(), msg, duration).show();
                }
            });
        }
    }
}
