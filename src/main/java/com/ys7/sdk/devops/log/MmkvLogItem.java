/*
 * A single log row that holds the MmkvSource content rendered as JSON text, captured once at
 * construction. Every text getter returns that same content. Tag, extra and type are null, and
 * level, timestamp and id are zero.
 */
package com.ys7.sdk.devops.log;

import android.util.Log;

import com.ys7.sdk.devops.files.browser.source.MmkvSource;

public class MmkvLogItem implements LogItem {

    String content;

    public MmkvLogItem() {
        try {
            content = MmkvSource.getInstance().toJson().toString();
        } catch (Throwable e) {
            YLog.error(YLog.TYPE_YLOG, "MmkvLogItem", e);
            content = "打开文件异常：\n" + Log.getStackTraceString(e);
        }
    }

    @Override
    public CharSequence formatContent(String textSearch) {
        return content;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getMessage() {
        return content;
    }

    @Override
    public String getDetail() {
        return content;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public String getText() {
        return content;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getDisplayText() {
        return content;
    }
}
