/*
 * Turns a line-based log into display rows and runs keyword search over them. setSearch stores a
 * normalized keyword and clears the current match. getStyledLine then shortens over-long lines,
 * and on lines that contain the keyword it adds an underline, yellow marks on each hit and red
 * text for the current match. findNext and findPrevious scan on a new thread, record a hit through
 * takeMatch and post the row to the main thread. searchToken, written under the object lock, lets
 * a newer search stop an older one; subclasses supply getLine and size.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.LogDetailFragment;

/**
 * Common methods for logs with line separated contents.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public abstract class StreamlizeLineLog implements LogDetailDataSource {

    /**
     * Keyword plus start position of the latest find call; it is volatile so running scans see a
     * change and stop their loops.
     */
    private volatile String searchToken;
    private boolean caseSensitive;
    /**
     * Trimmed, and lowercased when the search is case-insensitive, so it compares directly with
     * getSearchableLine output; it may be null.
     */
    private String keyword;

    /**
     * Every search result is delivered through this handler, so callbacks run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Row of the last match taken, or -1 after setSearch; scans start next to it and getStyledLine
     * paints that row red.
     */
    private int currentMatchIndex;
    /**
     * Lowercases the line only for case-insensitive searches, matching how setSearch normalized
     * the keyword.
     */
    private String getSearchableLine(int position) {
        String line = getLine(position);
        return caseSensitive ? line : line.toLowerCase();
    }

    @Override
    public CharSequence getStyledLine(int position) {
        String line = getLine(position);

        // A line over 10,000 characters keeps its first 10,000 characters, then ELLIPSIS, then its
        // last 10 characters.
        boolean isTooLong = line.length() > MAX_DISPLAY_LENGTH;
        if (isTooLong) {
            line = line.substring(0, MAX_DISPLAY_LENGTH)
                    + ELLIPSIS
                    + line.substring(line.length() - TRUNCATED_TAIL_LENGTH);
        }

        try {
            if (!TextUtils.isEmpty(keyword)) {
                String searchableLine = getSearchableLine(position);
                // The searchable copy is cut to the same prefix plus ellipsis but drops the tail,
                // so match offsets point into the displayed prefix and text in the kept tail is
                // not searched.
                if (isTooLong) {
                    searchableLine = searchableLine.substring(0, MAX_DISPLAY_LENGTH)
                            + ELLIPSIS;
                }

                int matchIndex = searchableLine.indexOf(keyword);
                if (matchIndex != -1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(line);

                    // The whole current-match row is colored red.
                    if (currentMatchIndex == position) {
                        builder.setSpan(
                                new ForegroundColorSpan(Color.RED),
                                0, line.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        );
                    }

                    // Every row that contains the keyword is underlined, current or not.
                    builder.setSpan(
                            new UnderlineSpan(),
                            0, line.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );

                    while (matchIndex > -1) {
                        builder.setSpan(
                                new BackgroundColorSpan(Color.YELLOW),
                                matchIndex, matchIndex + keyword.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        );
                        builder.setSpan(
                                new ForegroundColorSpan(Color.BLACK),
                                matchIndex, matchIndex + keyword.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        );
                        // The next search starts after the end of the previous hit, so overlapping
                        // hits are skipped: "aa" in "aaa" is marked once, at 0.
                        matchIndex = searchableLine.indexOf(keyword, matchIndex + keyword.length());
                    }

                    // The red span goes on the ellipsis, which sits just before the last
                    // TRUNCATED_TAIL_LENGTH characters.
                    if (isTooLong) {
                        applyTailHighlight(builder);
                    }

                    return builder;
                }
            }
        } catch (Exception e) {
            // Any failure while styling is logged, and the plain (possibly shortened) line is
            // shown instead.
            YLog.error(LogDetailFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
        return line;
    }

    @Override
    public void setSearch(boolean caseSensitive, String keyword) {
        // A null keyword is stored as null; the later TextUtils.isEmpty checks treat null and
        // empty alike as "no search".
        this.caseSensitive = caseSensitive;
        if (keyword != null) {
            keyword = keyword.trim();
            if (!this.caseSensitive) {
                keyword = keyword.toLowerCase();
            }
        }
        this.keyword = keyword;

        // -1: no match yet, so the next forward search can land on row 0.
        this.currentMatchIndex = -1;
    }

    @Override
    public void findPrevious(Callback<Integer> callback, int position) {
        // The token changes even when the keyword is empty; that stops any running scan, but this
        // call then starts no thread and posts no callback.
        synchronized (this) { searchToken = (keyword + position); }

        if (!TextUtils.isEmpty(keyword)) {
            new Thread(new Runnable() {
                // Captured when the Runnable is built on the calling thread, so the scan compares
                // against the token of its own call.
                String token = searchToken;
                @Override
                public void run() {

                    // With currentMatchIndex at -1 or 0 nothing is scanned and -1 is posted, so
                    // findPrevious right after setSearch finds nothing.
                    if (currentMatchIndex > 0) {
                        // Starts at the smaller of the row above the current match and the given
                        // position: current 10 with position 4 starts at 4; current 3 with
                        // position 8 starts at 2.
                        for (int i = Math.min(currentMatchIndex - 1, position); i >= 0 && token.equals(searchToken); i--) {
                            if (getSearchableLine(i).contains(keyword)) {
                                // takeMatch fails only when a newer call has replaced the token;
                                // the loop then breaks and the final post reports -2.
                                if (!takeMatch(token, i)) {
                                    break;
                                }
                                final int match = i;
                                mainHandler.post(() -> callback.onResult(match));
                                return;
                            }
                        }
                    }

                    // -1: no further match, -2: the search was superseded by a newer one
                    mainHandler.post(() -> callback.onResult(searchToken.equals(token) ? -1 : -2));
                }
            }).start();
        }
    }

    /**
     * Makes match the current one, unless a newer search has replaced token; the token is set under
     * the same lock, so an outdated search never overwrites the current match.
     */
    private synchronized boolean takeMatch(String token, int match) {
        if (!token.equals(searchToken)) {
            return false;
        }
        // Set while holding the lock that guards searchToken writes, so a superseded scan cannot
        // record its row.
        currentMatchIndex = match;
        return true;
    }

    @Override
    public void findNext(Callback<Integer> callback, int position) {
        synchronized (this) { searchToken = (keyword + position); }

        if (!TextUtils.isEmpty(keyword)) {
            new Thread(new Runnable() {
                String token = searchToken;

                @Override
                public void run() {

                    // With the current match already on the last row, nothing is scanned and -1 is
                    // posted.
                    if (currentMatchIndex < size() - 1) {
                        // Starts at the larger of the row after the current match and the given
                        // position: after setSearch (-1) with position 0 it starts at 0; current 5
                        // with position 2 starts at 6.
                        for (int i = Math.max(currentMatchIndex + 1, position); i < size() && token.equals(searchToken); i++) {
                            if (getSearchableLine(i).contains(keyword)) {
                                if (!takeMatch(token, i)) {
                                    break;
                                }
                                final int match = i;
                                mainHandler.post(() -> callback.onResult(match));
                                return;
                            }
                        }
                    }

                    // -1: no further match, -2: the search was superseded by a newer one
                    mainHandler.post(() -> callback.onResult(searchToken.equals(token) ? -1 : -2));
                }
            }).start();
        }
    }

    /**
     * Highlights the ellipsis inserted into a truncated line.
     */
    private void applyTailHighlight(SpannableStringBuilder builder) {
        // Offset where the kept 10-character tail begins; this holds only for a builder built from
        // a shortened line.
        int start = builder.length() - TRUNCATED_TAIL_LENGTH;
        builder.setSpan(
                new ForegroundColorSpan(Color.RED),
                start - ELLIPSIS.length(), start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    @Override
    public boolean hasFormatter() {
        // LogDataSourceUtils.isSearchAvailable returns false, so this always reports no formatter;
        // isFoldable, isExpanded and getLogItem delegate the same way and get false, false and
        // null.
        return LogDataSourceUtils.isSearchAvailable(this);
    }

    @Override
    public void load(Callback callback) {
    }

    @Override
    public void loadPage(int position) {
    }

    @Override
    public boolean isFoldable(int position) {
        return LogDataSourceUtils.isLineMatched(this, position);
    }

    @Override
    public boolean isExpanded(int position) {
        return LogDataSourceUtils.isLineMarked(this, position);
    }

    @Override
    public LogItem getLogItem() {
        return LogDataSourceUtils.getLogItem(this);
    }

    /**
     * For line-wise logs, one position means one line.
     */
    @Override
    public abstract String getLine(int position);

    /**
     * For line-wise logs, size is equal to lines count.
     */
    @Override
    public abstract int size();

    /**
     * Lines longer than this many characters are shortened for display.
     */
    public static final int MAX_DISPLAY_LENGTH = 10000;
    /**
     * Number of trailing characters kept after the ellipsis in a shortened line.
     */
    public static final int TRUNCATED_TAIL_LENGTH = 10;
    public static final String ELLIPSIS = " ............ ";
}
