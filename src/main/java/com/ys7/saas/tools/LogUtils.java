/*
 * Forwards log calls to YLog and appends text to files. Tagless overloads supply TAG and call
 * their tagged counterparts. logMessage goes to YLog.info; logInfo, logWithTag and logInfoWithTag
 * go to debug; logError goes to warn; logWarning, logException and logObject go to error. File
 * output goes through the synchronized public writeToFile, which wraps the private worker that
 * opens, writes and closes the file on each call.
 */
package com.ys7.saas.tools;

import android.text.TextUtils;
import android.util.Log;

import com.ys7.sdk.devops.log.YLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public final class LogUtils {
    private static final String TAG = "LogUtils";
    public static final String VIDEO_PLAYBACK_TAG = "视频回放";
    private static final int LEVEL = Log.DEBUG;

    private static boolean debugEnabled = false;
    private static boolean fileLogEnabled = false;

    private static String logDirectory = "";

    /**
     * 日志是否开启
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * 是否写本地文件
     */
    public static void setFileLogEnabled(boolean enabled) {
        fileLogEnabled = enabled;
    }

    public static void logMessage(String message) {
        logMessage(TAG, message);
    }

    /**
     * 日志保存路径
     */
    public static void setLogDirectory(String dir) {
        logDirectory = dir;
    }

    public static void logInfo(String logText) {
        logInfo(TAG, logText);
    }

    public static void logWithTag(String tag, String message, String content) {
        YLog.debug(tag, message, content);
    }

    /**
     * 打印info 日志
     */
    public static void logMessage(String tag, String message) {
        YLog.info(tag, message);
    }

    /**
     * 写日志到文件
     */
    public static synchronized void writeToFile(String logPath, String logText) {
        // A null or empty path returns quietly. Any IO failure from the worker is printed and
        // swallowed, and the class lock makes concurrent calls append one whole text at a time.
        if (StringUtils.isNullOrEmpty(logPath)) {
            return;
        }
        try {
            writeToFile(logPath, logText, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印debug 日志
     */
    public static void logInfo(String tag, String content) {
        YLog.debug(tag, content);
    }

    /**
     * 打印异常日志
     */
    public static void logWarning(String message) {
        logWarning(TAG, message);
    }

    public static void logError(String tag, String message, String content) {
        YLog.warn(tag, message, content);
    }

    public static void logInfoWithTag(String tag, String message, String content) {
        YLog.debug(tag, message, content);
    }

    /**
     * 打印异常日志
     */
    public static void logWarning(String prefix, String message) {
        // A null Throwable makes Log.getStackTraceString return an empty string, so the message is
        // logged with a trailing line break and no trace.
        logException(prefix, message, null);
    }

    /**
     * 打印异常日志
     */
    public static void logException(Throwable ex) {
        // The top stack frame names the throwing class and method; ex must be non-null with at
        // least one frame, or this line throws.
        StackTraceElement st = ex.getStackTrace()[0];
        logException(TAG, "Caught Exception in Class: " + st.getClassName() + "#"
                + st.getMethodName(), ex);
    }

    /**
     * 打印异常日志
     */
    public static void logException(String message, Throwable ex) {
        logException(TAG, message, ex);
    }

    /**
     * 打印异常日志
     */
    public static void logException(String prefix, String message, Throwable ex) {
        // prefix serves as both the tag and the second argument, and message and stack trace are
        // joined with a CRLF.
        YLog.error(prefix, prefix, message + "\r\n" + Log.getStackTraceString(ex));
    }

    /**
     * 打印对象
     */
    public static void logObject(String tag, String content, Object o) {
        YLog.error(tag, content, o);
    }

    /**
     * 将日志写入到指定文件中
     */
    private static boolean writeToFile(String logPath, String logText, boolean append)
            throws IOException {
        if (TextUtils.isEmpty(logPath)) {
            return false;
        }
        // Empty text returns before the file is created or opened.
        if (TextUtils.isEmpty(logText)) {
            return false;
        }

        FileOutputStream outputStream = null;
        FileChannel outChannel = null;
        try {
            FileUtils.createFile(logPath);
            // With append true, text is added to the end of an existing file; the bytes use the
            // default charset.
            outputStream = new FileOutputStream(logPath, append);
            outChannel = outputStream.getChannel();
            ByteBuffer bb = ByteBuffer.wrap(logText.getBytes(Charset.defaultCharset()));
            outChannel.write(bb);
            outputStream.flush();
            ((Buffer) bb).clear();
        } finally {
            // Both are closed in finally even when a write throws, the channel first.
            FileUtils.closeQuietly(outChannel);
            FileUtils.closeQuietly(outputStream);
        }
        return true;
    }

}
