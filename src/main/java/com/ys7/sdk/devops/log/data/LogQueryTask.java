/*
 * Packages one log query's filters, time window, paging cursor and page size together with its
 * callback, so the query can be handed to a thread or executor and run later. run forwards every
 * captured value unchanged to LogDataManager.queryLogsAndDeliver on whatever thread calls run.
 */
package com.ys7.sdk.devops.log.data;

import java.util.List;

public final class LogQueryTask implements Runnable {
    private final SqlCondition condition;
    private final List processNames;
    private final List levels;
    private final List types;
    private final List tags;
    private final List keywords;
    private final long startTime;
    private final long endTime;
    private final long cursorTime;
    private final int pageSize;
    private final LogDataManager.Callback callback;

    public LogQueryTask(SqlCondition conditions,
                        List processNames,
                        List levels,
                        List types,
                        List tags,
                        List keywords,
                        long startTime,
                        long endTime,
                        long cursorTime,
                        int pageSize,
                        LogDataManager.Callback callback) {

        this.condition = conditions;
        // The list references are stored as passed, so changes made to those lists before run
        // executes reach the query.
        this.processNames = processNames;
        this.levels = levels;
        this.types = types;
        this.tags = tags;
        this.keywords = keywords;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cursorTime = cursorTime;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LogDataManager.queryLogsAndDeliver(condition, processNames, levels, types, tags, keywords, startTime, endTime, cursorTime, pageSize, callback);
    }
}
