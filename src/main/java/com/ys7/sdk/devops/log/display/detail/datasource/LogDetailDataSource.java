/*
 * Defines the contract a log detail viewer reads through. Call load() first and wait for its
 * callback, then read rows with size(), getLine() and getStyledLine(). Search with setSearch(),
 * then findNext()/findPrevious(), which hand back a row index or NOT_FOUND through Callback.
 * Folding uses isFoldable(), isExpanded() and loadPage().
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import com.ys7.sdk.devops.log.LogItem;

import java.io.File;

public interface LogDetailDataSource {
    /**
     * Search result passed to the callback when no further row matches.
     */
    int NOT_FOUND = -1;
    int ERROR_INDEX = -2;

    void setSearch(boolean caseSensitive, String keyword);

    void findPrevious(Callback<Integer> callback, int fillPercent);

    String getLine(int idx);

    void loadPage(int row);

    CharSequence getStyledLine(int idx);

    int size();

    void findNext(Callback<Integer> callback, int fillPercent);

    void load(Callback callback);

    boolean isFoldable(int row);

    boolean hasFormatter();

    File exportToFile();

    interface Callback<T> {
        void onResult(T result);
    }

    boolean isExpanded(int pos);

    LogItem getLogItem();
}
