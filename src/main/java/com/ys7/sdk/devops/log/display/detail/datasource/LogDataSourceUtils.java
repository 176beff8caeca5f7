/*
 * Static helpers that StreamlizeLineLog uses for its log item, its per-line flags and its search
 * availability. Each one returns a fixed value: null for the item and false for every check.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import com.ys7.sdk.devops.log.LogItem;

public final class LogDataSourceUtils {

    public static LogItem getLogItem(LogDetailDataSource dataSource) {
        return null;
    }

    public static boolean isLineMarked(LogDetailDataSource dataSource, int position) {
        return false;
    }

    public static boolean isLineMatched(LogDetailDataSource dataSource, int position) {
        return false;
    }

    public static boolean isSearchAvailable(LogDetailDataSource dataSource) {
        return false;
    }
}
