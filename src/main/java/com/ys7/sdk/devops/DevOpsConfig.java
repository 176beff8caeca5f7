/*
 * Holds the tool's settings. A Builder collects them, and the DevOpsConfig it builds keeps a
 * reference to that same Builder. Every getter therefore reads the Builder's fields at call time,
 * and later Builder calls or setLogFilters are visible through an existing config. One setter,
 * setHttpLogEnabled, is not stored at all and switches HttpLogManager immediately. LogFilter
 * describes a raw-log filter that is supplied through the builder or DevOps.setLogFilters.
 */
package com.ys7.sdk.devops;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.HttpLogManager;
import com.ys7.sdk.devops.plugin.Plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DevOpsConfig {


    /**
     * Shared with the Builder that created this config; it is not copied.
     */
    private Builder builder;
    DevOpsConfig(DevOpsConfig.Builder builder) {
        this.builder = builder;
    }

    void setLogFilters(LogFilter ...logFilters) {
        builder.logFilters = logFilters;
    }
    public static class Builder {
        public boolean classesConfigured;
        public boolean consoleOutput;
        boolean debug;
        /**
         * Defaults: 15 for maxLogCount, 3 log files, and 10 × 1024 × 1024 = 10485760 bytes per
         * file.
         */
        int maxLogCount = 15;
        int logFileCount = 3;
        long maxFileSize = 1024 * 1024 * 10L;
        String logName;
        String logPath;
        String logPrefix = "";
        int logLevel = 0;
        LogConverter converter;
        /**
         * Starts with YLog.class, and addLogClasses appends after it.
         */
        Class[] logClasses = {YLog.class};
        private boolean built;
        LogFilter[] logFilters;

        boolean crashLogEnabled;
        private List<Plugin> plugins = new ArrayList<>();
        private HttpLogTagAdapter httpTagAdapter;
        File[] logDirs;
        boolean fileLogEnabled = true;

        public Builder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder setHttpLogEnabled(boolean httpLogEnabled) {
            // Applied to the HttpLogManager singleton at once instead of being saved in the
            // builder, so it takes effect even if build is never called.
            HttpLogManager.getInstance().setEnabled(httpLogEnabled);
            return this;
        }

        public Builder setCrashLogEnabled(boolean crashLogEnabled) {
            this.crashLogEnabled = crashLogEnabled;
            return this;
        }

        public Builder setLogDirs(File ...dirs) {
            logDirs = dirs;
            return this;
        }

        public Builder setLogPrefix(String logPrefix) {
            this.logPrefix = logPrefix;
            return this;
        }

        public Builder setConsoleOutput(boolean consoleOutput) {
            this.consoleOutput = consoleOutput;
            return this;
        }

        public Builder addPlugins(Plugin ...plugin) {
            this.plugins.addAll(Arrays.asList(plugin));
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setMaxLogCount(int maxLogCount) {
            // Values below 1 are clamped, so 0 or -5 become 1.
            if (maxLogCount < 1) {
                this.maxLogCount = 1;
            } else {
                this.maxLogCount = maxLogCount;
            }
            return this;
        }

        public Builder setLogName(String logName) {
            this.logName = logName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            // Turning debug on also enables HTTP logging. Calling setDebug(false) leaves HTTP
            // logging as it was.
            if (this.debug) {
                //debug模式下默认开启Http网络数据收集
                setHttpLogEnabled(true);
            }
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setConverter(LogConverter converter) {
            this.converter = converter;
            return this;
        }

        public Builder setLogFilters(LogFilter ...logFilters) {
            this.logFilters = logFilters;
            return this;
        }

        public Builder setFileLogEnabled(boolean fileLogEnabled) {
            this.fileLogEnabled = fileLogEnabled;
            return this;
        }

        /**
         * 保存SDK中的日志类引用
         * @param logClasses log class list
         */
        public Builder addLogClasses(Class ...logClasses) {
            // Marked as configured even when called with no classes.
            classesConfigured = true;

            // Builds a new, longer array. For example, adding A and B to the default gives {YLog,
            // A, B}, and each call appends to what earlier calls left.
            if (logClasses.length > 0) {
                Class[] result = new Class[this.logClasses.length + logClasses.length];
                System.arraycopy(this.logClasses, 0, result, 0, this.logClasses.length);
                System.arraycopy(logClasses, 0, result, this.logClasses.length, logClasses.length);
                this.logClasses = result;
            }
            return this;
        }

        public Builder setHttpTagAdapter(HttpLogTagAdapter adapter) {
            this.httpTagAdapter = adapter;
            return this;
        }

        /**
         * 设置sdk日志的文件数量
         * @param logFileCount log file count
         */
        public Builder setLogFileCount(int logFileCount) {
            // Values below 1 are clamped to 1, in the same way as setMaxLogCount.
            if (logFileCount < 1) {
                this.logFileCount = 1;
            } else {
                this.logFileCount = logFileCount;
            }
            return this;
        }

        public DevOpsConfig build() {
            built = true;
            // The new config wraps this builder rather than a snapshot of it.
            return new DevOpsConfig(this);
        }

    }

    public interface LogConverter {
        String convert(String origin, String convert);
    }

    public interface HttpLogTagAdapter {
        String getTag(Uri uri);
    }

    public boolean isFileLogEnabled() {
        return builder.fileLogEnabled;
    }
    public int getLogFileCount() {
        return builder.logFileCount;
    }

    public File[] getLogDirs() {
        return builder.logDirs;
    }

    @Nullable
    public LogFilter[] getLogFilters() {
        return builder.logFilters;
    }

    /**
     * Returns the same array as getLogFilters, which may be null.
     */
    public LogFilter[] getAllLogFilters() {
        return builder.logFilters;
    }

    public LogConverter getLogConverter() {
        return builder.converter;
    }

    public Class[] getLogClasses() {
        return builder.logClasses;
    }

    public String getLogName() {
        return builder.logName;
    }

    public long getMaxFileSize() {
        return builder.maxFileSize;
    }

    public List<Plugin> getPlugins() {
        return builder.plugins;
    }

    public int getLogLevel() {
        return builder.logLevel;
    }

    public int getMaxLogCount() {
        return builder.maxLogCount;
    }

    public String getLogPrefix() {
        return builder.logPrefix;
    }

    public String getLogPath() {
        return builder.logPath;
    }

    public boolean isDebug() {
        return builder.debug;
    }

    /** Logs are written unencrypted (no key, as in debug), so no key is needed to read them. */
    public boolean isDecryptDisabled() {
        return builder.debug || TextUtils.isEmpty(builder.logName);
    }

    public boolean isConsoleOutputEnabled() {
        return builder.consoleOutput;
    }

    public boolean isCrashLogEnabled() {
        return builder.crashLogEnabled;
    }

    public boolean isCustomClassesSet() {
        return builder.classesConfigured;
    }

    public boolean isDebugEnabled() {
        return builder.debug;
    }

    public String getHttpLogTag(String urlString) {
        Uri uri = Uri.parse(urlString);
        // With no adapter the tag is the host of the parsed URL, so requests to one host share a
        // tag. An adapter receives the whole parsed Uri instead.
        if (builder.httpTagAdapter == null) {
            return uri.getHost();
        } else {
           return builder.httpTagAdapter.getTag(uri);
        }
    }


    public class UploadStrategy {
        String uploadType;
        String uploadUrl;
    }

    /**
     * 原始日志的过滤器信息
     */
    public static class LogFilter {
        /**
         * 日志Tag
         */
        public String tag;
        /**
         * 日志message
         */
        public String message;
        /**
         * 日志等级
         */
        public Integer level;
        /**
         * 日志文件名
         */
        public String fileName;
        /**
         * 日志包名
         */
        public String packageName;
        /**
         * 日志类型
         */
        public String type;

        public LogFilter(String tag, String message, Integer level, String fileName, String packageName) {
            this.tag = tag;
            this.message = message;
            this.level = level;
            this.fileName = fileName;
            this.packageName = packageName;
        }

        /**
         * Only the tag is set; the other fields stay null.
         */
        public LogFilter(String tag) {
            this(tag, null);
        }

        public LogFilter(String tag, String message) {
            this(tag, message,null,null, null);
        }
    }

}
