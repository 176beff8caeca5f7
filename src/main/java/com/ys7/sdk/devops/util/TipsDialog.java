/*
 * Shows hint dialogs on the current activity and counts in FilePreference how many times each
 * title-and-body pair has appeared. A request is refused once its count reaches the given limit.
 * Every request is posted to the main thread, and the static dialogShowing flag drops any request
 * that arrives while another tip is on screen.
 */
package com.ys7.sdk.devops.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.data.FilePreference;

public class TipsDialog {
    /**
     * Read and written only on the main thread, through mainHandler and the dismiss listener.
     */
    private static boolean dialogShowing;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 最多提示2次
     */
    public static void showTwice(String title, String body) {
        showWithLimit(2, title, body);
    }

    public static void showOnce(String title, String body) {
        showWithLimit(1, title, body);
    }


    /**
     * 每次都提示
     */
    public static void showAlways(String title, String body) {
        // With this limit the count never realistically reaches the cap, so the opt-out button is
        // always offered.
        showWithLimit(Integer.MAX_VALUE, title, body);
    }

    public static void showThrice(String title, String body) {
        showWithLimit(3, title, body);
    }

    public static void showWithLimit(int limit, String title, String body) {
        mainHandler.post(() -> {
            // TODO: 应该改成队列，否则两个提示弹不出来
            if (dialogShowing) {
                return;
            }
            // 同样内容最多提示limit次
            String key = "tips-" + (title + body).hashCode();
            int haveShowCnt = FilePreference.getInstance().getPreferences().getInt(key, 0);
            if (haveShowCnt >= limit) {
                return;
            }
            Activity activity = DevOps.getCurrentActivity();
            if (activity == null) {
                return;
            }
            dialogShowing = true;
            SharedPreferences.Editor editor = FilePreference.getInstance().getPreferences().edit();
            // The count is incremented and saved before the dialog is shown, so every showing
            // counts however the dialog is later closed.
            haveShowCnt++;
            editor.putInt(key, haveShowCnt).apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setOnDismissListener(dialog -> dialogShowing = false)
                    .setTitle(title)
                    .setMessage(body)
                    .setPositiveButton("知道了", (dialog, which) -> {
                    });
            // The opt-out button appears only while more showings remain. With limit 2, the first
            // showing (count 1) offers it and the second (count 2) does not. Choosing it stores
            // the limit itself, so the count check above blocks all later showings.
            if (haveShowCnt < limit) {
                builder.setNegativeButton("不再提示", (dialog, which) -> {
                    FilePreference.getInstance().getPreferences().edit()
                            .putInt(key, limit)
                            .apply();
                });
            }
            builder.show();
        });
    }
}
