package com.ys7.sdk.devops.log;

/**
 * One log row. Implementations that lack a field return null or 0 for it.
 */
public interface LogItem {

    CharSequence formatContent(String textSearch);

    String getTag();

    String getMessage();

    String getDetail();

    int getLevel();

    long getTimestamp();

    String getExtra();

    String getText();

    long getId();

    String getType();

    String getDisplayText();
}
