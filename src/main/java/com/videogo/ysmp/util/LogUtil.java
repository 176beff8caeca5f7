/*
 * Wraps Android logging behind static level methods that prefix each tag and send messages to a
 * configured Loger, or to android.util.Log when none is set. config sets the shared switch, prefix
 * and logger used by every later call. Messages pass through getString, and the s-variants fill
 * "%s" placeholders before logging at their level.
 */
package com.videogo.ysmp.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.videogo.ysmp.api.Loger;

public class LogUtil {
    /**
     * Gates only d, i and v. Error and warning output is always written.
     */
    private static boolean showLog = true;
    private static String TAG_PREFIX = "";

    private static Loger sLogger = null;

    /**
     * An empty or null prefix keeps the previous one. A null logger switches output back to
     * android.util.Log.
     */
    public static void config(boolean showLog, String tagPrefix, Loger logger) {
        LogUtil.showLog = showLog;
        if (!TextUtils.isEmpty(tagPrefix)) {
            TAG_PREFIX = tagPrefix;
        }
        sLogger = logger;
    }

    public static void d(@Nullable Object msg) {
        d("", msg);
    }

    public static void e(@Nullable Object msg) {
        e("", msg);
    }

    /**
     * null becomes the text "null", and a Throwable becomes its full stack trace.
     */
    private static String getString(Object msg) {
        if (msg == null) return "null";
        if (msg instanceof Throwable) {
            msg = Log.getStackTraceString((Throwable) msg);
        } else {
            msg = String.valueOf(msg);
        }
        return (String) msg;
    }

    public static void i(@Nullable Object msg) {
        i("", msg);
    }

    /**
     * Each argument in order replaces the next "%s". For example, sd("a=%s b=%s", 1, null) logs
     * "a=1 b=null". Extra arguments are ignored, and unmatched "%s" stay as written.
     * quoteReplacement keeps "$" and "\" in the values literal.
     */
    public static void sd(String format, Object... obj) {
        for (Object o : obj) {
            format = format.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(o)));
        }
        d(format);
    }

    public static void se(String format, Object... obj) {
        for (Object o : obj) {
            format = format.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(o)));
        }
        e(format);
    }

    public static void si(String format, Object... obj) {
        for (Object o : obj) {
            format = format.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(o)));
        }
        i(format);
    }

    public static void sv(String format, Object... obj) {
        for (Object o : obj) {
            format = format.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(o)));
        }
        v(format);
    }

    public static void sw(String format, Object... obj) {
        for (Object o : obj) {
            format = format.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(o)));
        }
        w(format);
    }

    public static void v(@Nullable Object msg) {
        v("", msg);
    }

    public static void w(@Nullable Object msg) {
        w("", msg);
    }

    /**
     * The tag is always prefixed. With the one-argument overloads it is "", so the tag is just the
     * prefix.
     */
    public static void d(String tag, @Nullable Object msg) {
        if (showLog) {
            msg = getString(msg);
            if (sLogger != null) {
                sLogger.debug(TAG_PREFIX + tag, (String) msg);
            } else {
                Log.d(TAG_PREFIX + tag, (String) msg);
            }
        }

    }

    public static void e(String tag, @Nullable Object msg) {
        msg = getString(msg);
        if (sLogger != null) {
            sLogger.error(TAG_PREFIX + tag, (String) msg);
        } else {
            Log.e(TAG_PREFIX + tag, (String) msg);
        }
    }

    public static void i(String tag, @Nullable Object msg) {
        if (showLog) {
            msg = getString(msg);
            if (sLogger != null) {
                sLogger.info(TAG_PREFIX + tag, (String) msg);
            } else {
                Log.i(TAG_PREFIX + tag, (String) msg);
            }
        }
    }

    public static void v(String tag, @Nullable Object msg) {
        if (showLog) {
            msg = getString(msg);
            if (sLogger != null) {
                // Verbose messages go to the logger's debug method, since only debug, info, warn
                // and error are called on it.
                sLogger.debug(TAG_PREFIX + tag, (String) msg);
            } else {
                Log.v(TAG_PREFIX + tag, (String) msg);
            }
        }
    }

    public static void w(String tag, @Nullable Object msg) {
        msg = getString(msg);
        if (sLogger != null) {
            sLogger.warn(TAG_PREFIX + tag, (String) msg);
        } else {
            Log.w(TAG_PREFIX + tag, (String) msg);
        }
    }
}
