/*
 * Decides whether a log line hits any filter rule from the DevOps config, and maps picker names to
 * the level numbers and type codes those rules compare. matchesAnyFilter stops at the first filter
 * whose five criteria all hold, where a null level or an empty text field acts as a wildcard. YLog
 * then keeps a matching line out of the xlog file only.
 */
package com.ys7.sdk.devops.log;

import android.text.TextUtils;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.DevOpsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志过滤规则实现
 */
public class LogFilterWorker {

    /**
     * Heads both name lists, so index 0 means no filter.
     */
    public static final String NO_FILTER_TAG = "--不过滤--";

    /**
     * 日志过滤
     * {@link DevOpsConfig.LogFilter}
     *
     * @param logLevel 日志级别
     * @param typeName 日志类型
     * @param tagName  日志TAG
     * @param logMsg   日志消息
     * @return 是否命中任一过滤规则
     */
    public static boolean matchesAnyFilter(int logLevel, String typeName, String tagName, String logMsg) {

        DevOpsConfig.LogFilter[] logFilters = DevOps.getConfig().getAllLogFilters();
        boolean isMatched = false;
        // A null or empty filter array gives false.
        if (logFilters != null) {
            for (DevOpsConfig.LogFilter logFilter : logFilters) {//遍历日志过滤规则
                isMatched = matchesFilter(logLevel, typeName, tagName, logMsg, logFilter);
                // Without the break, a later non-matching filter would overwrite a true result.
                if (isMatched)//只要有一项匹配当前日志数据，不再遍历
                    break;
            }
        }
        return isMatched;
    }

    private static boolean matchesFilter(int logLevel, String typeName, String tagName, String logMsg, DevOpsConfig.LogFilter logFilter) {
        boolean isMatched;
        // Each check runs only while the earlier ones held. Example: a filter with level 3, type
        // HTTP and the rest empty matches any HTTP warn line.
        isMatched = logFilter.level == null || logFilter.level == logLevel;//对应日志级别
        if (isMatched) isMatched = TextUtils.isEmpty(logFilter.type) || logFilter.type.equals(typeName);//对应日志类型
        if (isMatched) isMatched = TextUtils.isEmpty(logFilter.tag) || logFilter.tag.equals(tagName);//对应日志TAG
        // Plain substring test on the message text.
        if (isMatched) isMatched = TextUtils.isEmpty(logFilter.fileName) || logMsg.contains(logFilter.fileName);//日志消息包含对应文件名
        // String.matches needs the whole message to fit the pattern, so wrap it in .* for a
        // contains test; an invalid pattern throws PatternSyntaxException.
        if (isMatched) isMatched = TextUtils.isEmpty(logFilter.packageName) || logMsg.matches(logFilter.packageName);//日志消息匹配对应正则
        return isMatched;
    }

    /**
     * 过滤日志类型工厂
     */
    public static class FilterTypeFactory {

        /**
         * Each level name sits at its level number plus one, after the no-filter entry, matching
         * getLevelIndex.
         */
        public static List<String> getLevelNames() {
            List<String> result = new ArrayList<>();
            result.add(NO_FILTER_TAG);
            result.add("冗余日志");
            result.add("调试日志");
            result.add("信息日志");
            result.add("告警日志");
            result.add("错误日志");
            return result;
        }

        public static List<String> getTagNames() {
            List<String> result = new ArrayList<>();
            result.add(NO_FILTER_TAG);
            result.add("无分类标签");
            result.add("异常崩溃");
            result.add("网络请求");
            result.add("代码日志");
            result.add("页面跳转");
            result.add("推送消息");
            result.add("方法日志");
            result.add("蓝牙日志");
            result.add("DCLOG");
            result.add("YLOG");
            return result;
        }

        /**
         * Example: "告警日志", at list index 4, returns 3, which is YLog's warn level; any other text
         * returns -1.
         */
        public static int getLevelIndex(String filterLevel) {
            if ("冗余日志".equals(filterLevel)) {
                return 0;
            } else if ("调试日志".equals(filterLevel)) {
                return 1;
            } else if ("信息日志".equals(filterLevel)) {
                return 2;
            } else if ("告警日志".equals(filterLevel)) {
                return 3;
            } else if ("错误日志".equals(filterLevel)) {
                return 4;
            }
            return -1;
        }

        /**
         * Example: "DCLOG" becomes "DCLog"; unknown text, including the no-filter entry, comes
         * back unchanged.
         */
        public static String toTagCode(String filterTag) {
            if ("无分类标签".equals(filterTag)) {
                return YLog.TYPE_DEFAULT;
            } else if ("异常崩溃".equals(filterTag)) {
                return YLog.TYPE_CRASH;
            } else if ("网络请求".equals(filterTag)) {
                return YLog.TYPE_HTTP;
            } else if ("代码日志".equals(filterTag)) {
                return YLog.TYPE_CODE;
            } else if ("页面跳转".equals(filterTag)) {
                return YLog.TYPE_NAVIGATION;
            } else if ("推送消息".equals(filterTag)) {
                return YLog.TYPE_PUSH;
            } else if ("方法日志".equals(filterTag)) {
                return YLog.TYPE_METHOD;
            } else if ("蓝牙日志".equals(filterTag)) {
                return YLog.TYPE_BLE;
            } else if ("DCLOG".equals(filterTag)) {
                return YLog.TYPE_DCLOG;
            } else if ("YLOG".equals(filterTag)) {
                return YLog.TYPE_YLOG;
            }
            return filterTag;
        }
    }
}
