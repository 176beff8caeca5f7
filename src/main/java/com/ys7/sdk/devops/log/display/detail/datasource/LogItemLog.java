/*
 * Shows a single in-memory LogItem, using its message as the text to parse, fold and search.
 * Export and getLogItem() work from the wrapped item itself. The export writes its display text
 * rather than the bare message.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.util.CacheFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogItemLog extends CommonTextLogItem {
    private LogItem logItem;

    public LogItemLog(LogItem logItem) {
        super(logItem.getMessage());
        this.logItem = logItem;
    }

    @Override
    public File exportToFile() {
        // Exports the item's display text, which may differ from the message shown in the rows.
        String logStr = logItem.getDisplayText();
        String fileName = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".txt";
        File target = new File(DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileName);
        target.delete();
        CacheFileUtil.writeString(logStr, target);
        return target;
    }

    @Override
    public LogItem getLogItem() {
        return logItem;
    }
}
