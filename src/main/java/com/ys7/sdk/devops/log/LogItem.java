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

    /** The level as its letter (V, D, I, W, E, F, N). */
    default String getLabel() {
        return getLevel() >= 0 && getLevel() < 7 ? "VDIWEFN".substring(getLevel(), getLevel() + 1) : "";
    }

    /** Short text for a list row. */
    default String getSummary() {
        return getDetail();
    }

    default String getContent() {
        return getMessage();
    }
}
