/*
 * Static entry points for stored logs: clearLogs hands clearing to LogDataManager, and queryLogs
 * builds a new list on every call.
 */
package com.ys7.sdk.devops.log;

import com.ys7.sdk.devops.log.data.LogDataManager;

import java.util.ArrayList;
import java.util.List;

public class LogManager {

    public static void clearLogs() {

        LogDataManager.clearLogs();
    }

    public static List<LogItem> queryLogs(String dbName, String msgSource, String logTag, String msgContain, String msgSwitch, long lastLogId, boolean isLastPage, int pageSize) {

        return new ArrayList<>();
    }
}
