/*
 * Shows and hides one shared EDLoading dialog, and does the work only on the main thread: calls
 * from other threads are posted to the main looper. A show posted from a background thread records
 * showGeneration and runs only if no main-thread dismiss has run since, so a later dismiss is not
 * overtaken by an earlier show.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.oblatix.ezdesign.modal.EDLoading;

public class EdLoadingWrapper {

    /**
     * Shared by all callers; it becomes null again only when dismiss finds it showing.
     */
    static EDLoading loadingDialog;

    /**
     * Advanced by every dismiss() on the main thread, so shows posted before it are dropped.
     */
    private static volatile int showGeneration;

    public static void dismiss() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showGeneration++;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } else {
            new Handler(Looper.getMainLooper()).post(() -> dismiss());
        }
    }

    public static void show(Activity activity, String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // A dialog already on screen is kept, so repeated calls don't stack dialogs and
                // the new message is not applied.
                return;
            }
            loadingDialog = new EDLoading(activity, message, EDLoading.Style.ED);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            // Example: generation 3 is captured; if dismiss runs first, showGeneration becomes 4
            // and the posted show is skipped.
            final int generation = showGeneration;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (generation == showGeneration) {
                    show(activity, message);
                }
            });
        }
    }

}
