/*
 * Sends debug, error and info messages both to the Android log and, through Utils.writeTxtToFile,
 * to push.txt at fileUrl. The one-letter methods only delegate to the named ones, and all three
 * share the static isLoggable switch and fileUrl.
 */
package com.oblatix.ezpushsdk.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogHelper {
    public static boolean isLoggable = true;
    /**
     * Read on every logged message, so it must be assigned before logging if the file copy is
     * meant to land somewhere other than this empty default.
     */
    public static String fileUrl = "";

    public static void d(String TAG, String msg) {
        debugLog(TAG, msg);
    }

    public static void debugLog(String TAG, String msg) {
        // A null or empty message is dropped entirely, and the file write happens before the
        // logcat call, so a failure inside writeTxtToFile stops the logcat line too.
        if (isLoggable && !TextUtils.isEmpty(msg)) {
            Utils.writeTxtToFile(msg, fileUrl, "push.txt");
            Log.d(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        errorLog(TAG, msg);
    }

    public static void errorLog(String TAG, String msg) {
        if (isLoggable && !TextUtils.isEmpty(msg)) {
            Utils.writeTxtToFile(msg, fileUrl, "push.txt");
            Log.e(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        infoLog(TAG, msg);
    }

    public static void infoLog(String TAG, String msg) {
        if (isLoggable && !TextUtils.isEmpty(msg)) {
            Utils.writeTxtToFile(msg, fileUrl, "push.txt");
            Log.i(TAG, msg);
        }
    }
}
