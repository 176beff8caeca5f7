package com.ys7.sdk.devops.log.data;

import java.util.List;

public final class LogQueryTask implements Runnable {
    private final SqlCondition condition;
    private final List keywords;
    private final List levels;
    private final List tags;
    private final List types;
    private final List processNames;
    private final long startTime;
    private final long endTime;
    private final long cursorTime;
    private final int pageSize;
    private final LogDataManager.Callback callback;

    public LogQueryTask(SqlCondition conditions,
                        List keywords,
                        List levels,
                        List tags,
                        List types,
                        List processNames,
                        long startTime,
                        long endTime,
                        long cursorTime,
                        int pageSize,
                        LogDataManager.Callback callback) {

        this.condition = conditions;
        this.keywords = keywords;
        this.levels = levels;
        this.tags = tags;
        this.types = types;
        this.processNames = processNames;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cursorTime = cursorTime;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LogDataManager.queryLogsAsync2(condition, keywords, levels, tags, types, processNames, startTime, endTime, cursorTime, pageSize, callback);
    }
}
