/*
 * Keeps one shared, non-cancelable WaitDialog and shows or dismisses it on the main thread,
 * posting calls made from other threads to the main looper. A show while the dialog is already
 * showing does nothing, and dismiss clears the reference only when the dialog was showing.
 */
package com.videogo.ysmp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.videogo.ysmp.R;

@SuppressLint({"SimpleDateFormat", "ToastUse"})
public class EzLoading {

    private static WaitDialog mWaitDlg;

    public static void dismiss() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (mWaitDlg != null && mWaitDlg.isShowing()) {
                mWaitDlg.dismiss();
                mWaitDlg = null;
            }
        } else {
            new Handler(Looper.getMainLooper()).post(() -> dismiss());
        }
    }

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (mWaitDlg != null && mWaitDlg.isShowing()) {
                return;
            }
            // Built with the YsmpLoading style before any text is set.
            mWaitDlg = new WaitDialog(context, R.style.YsmpLoading);

            // A null or empty message skips setWaitText, so show(context) leaves the dialog's own
            // text.
            if (message != null && !message.equals("")) {
                mWaitDlg.setWaitText(message);
            }
            mWaitDlg.setCancelable(false);
            mWaitDlg.show();
        } else {
            // The lambda captures context and message and uses them when the main looper runs it.
            new Handler(Looper.getMainLooper()).post(() -> show(context, message));
        }
    }

}
