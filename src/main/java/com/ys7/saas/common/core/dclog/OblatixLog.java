/*
 * Static entry point for the logging library. onCreate builds the LogCore from options and starts
 * it, after which the log and group overloads forward events, JSON strings or parameter maps to
 * that core. Calls made before onCreate are not queued: they write "LogCore not init" through
 * LogHelper and drop the data, while the getters return "", null or 0. The log server address goes
 * straight to HttpHelper, so it can be set without the core.
 */
package com.ys7.saas.common.core.dclog;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public final class OblatixLog {

    /**
     * Stays null until onCreate, and every forwarding method checks it.
     */
    private static LogCore core;

    /**
     * Only stored here; this class never reads it.
     */
    static boolean enable;

    public static void enable(boolean enable) {
        OblatixLog.enable = enable;
    }

    public static void onCreate(Application application, LogOptions options) {
        onCreate(application, options, 0L);
    }

    /**
     * delayReportTime is passed to core.start; the two-argument form uses 0.
     */
    public static void onCreate(Application application, LogOptions options, long delayReportTime) {
        core = LogCore.init(application, options);
        core.start(delayReportTime);
    }

    public static void setLogServer(String server) {
        HttpHelper.setLogServer(server);
    }

    public static void setOptions(LogOptions options) {
        if (core != null) {
            core.setOptions(options);
        }
    }

    /**
     * Switches LogHelper's own debug output, not event logging.
     */
    public static void log(boolean logState) {
        LogHelper.log = logState;
    }

    /**
     * Starts from the current options when the core has them, so callers can change a few settings
     * and pass the result to setOptions.
     */
    public static LogOptions.Builder optionsBuilder() {
        LogOptions.Builder builder;
        if (core != null && core.mOptions != null) {
            builder = new LogOptions.Builder(core.mOptions);
        } else {
            builder = new LogOptions.Builder();
        }
        return builder;
    }

    /**
     * Overloads without a type use LogType.NORMAL, and the BaseEvent[] form passes no type to the
     * core.
     */
    public static void log(final String[] jsons) {
        log(jsons, LogType.NORMAL);
    }

    public static void log(final String systemName, final Map<String, String> params) {
        log(systemName, params, LogType.NORMAL);
    }

    public static void log(final String[] jsons, LogType type) {
        if (core != null) {
            core.log(jsons, type);
        } else {
            LogHelper.e("LogCore not init");
        }
    }

    public static void log(final String systemName, final Map<String, String> params, LogType type) {
        if (core != null) {
            core.log(systemName, params, type);
        } else {
            LogHelper.e("LogCore not init");
        }
    }

    public static void log(final BaseEvent[] events) {
        if (core != null) {
            core.log(events);
        } else {
            LogHelper.e("LogCore not init");
        }
    }

    public static void log(final BaseEvent event) {
        log(event, LogType.NORMAL);
    }

    public static void log(final BaseEvent event, LogType type) {
        if (core != null) {
            core.log(event, type);
        } else {
            LogHelper.e("LogCore not init");
        }
    }

    public static void group(final String[] jsons) {
        if (core != null) {
            core.group(jsons);
        } else {
            LogHelper.e("LogCore not init");
        }

    }

    public static void group(final BaseEvent[] events) {
        if (core != null) {
            core.group(events);
        } else {
            LogHelper.e("LogCore not init");
        }
    }

    public static String getLifecycleId() {
        if (core != null) {
            return core.getLifecycleId();
        } else {
            return "";
        }
    }

    public static Context getContext() {
        if (core != null) {
            return core.getContext();
        } else {
            return null;
        }
    }

    public static int getClientType() {
        if (core != null) {
            return core.mOptions.clientType;
        } else {
            return 0;
        }
    }
}
