/*
 * Holds a whole log text in memory and serves it to a detail viewer as rows. load() parses the
 * text on a worker thread. Text recognised as JSON or XML gets a Formatter whose formatted lines
 * become the rows; any other text is split on newlines. The callback then fires on the main
 * thread. setSearch() sets the search state (keyword, case mode, current match row),
 * findNext()/findPrevious() advance it, and getStyledLine() reads the same state to highlight
 * matches. loadPage() swaps the rows when a foldable row is toggled.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.SparseArray;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.JsonHelper;
import com.ys7.sdk.devops.log.display.detail.LogDetailFragment;
import com.ys7.sdk.devops.log.display.detail.XmlHelper;
import com.ys7.sdk.devops.util.CacheFileUtil;
import com.ys7.sdk.devops.util.TipsDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonTextLogItem implements LogDetailDataSource {
    /**
     * A row longer than this is shown as its first 10000 chars, then ELLIPSIS, then its last
     * TAIL_LENGTH chars. For example, a 10005-char row becomes 10000 + 14 + 10 = 10024 chars.
     */
    public static final int MAX_DISPLAY_LENGTH = 10000;
    public static final int TAIL_LENGTH = 10;
    public static final String ELLIPSIS = " ............ ";
    public static final String NEWLINE = "\n";
    protected File file;
    /**
     * Current rows. load() replaces this list, and so does loadPage() on every fold toggle, so row
     * indices refer to whatever list is current.
     */
    protected List<String> lines = new ArrayList<>(0);
    protected String content;
    private String keyword;
    private boolean caseSensitive;
    /**
     * Row of the current match, or -1 after setSearch() before any match has been found.
     */
    private int matchIndex;
    /**
     * Lowercased rows keyed by row index. load() creates it, so a case-insensitive search needs
     * load() to have finished.
     */
    private SparseArray<String> lowerCaseCache;
    /**
     * Stays null when the content parses as neither JSON nor XML; the plain split lines are then
     * used.
     */
    private Formatter formatter;

    public CommonTextLogItem(String content) {
        this.content = content;
    }

    /**
     * In case-insensitive mode this returns the lowercased row, computing it once per index and
     * caching it. The keyword is already lowercased by setSearch(), so contains() compares like
     * with like.
     */
    private String getMatchLine(int idx) {
        if (caseSensitive) {
            return lines.get(idx);
        } else {
            String line = lowerCaseCache.get(idx);
            if (line == null) {
                line = lines.get(idx).toLowerCase();
                lowerCaseCache.put(idx, line);
            }
            return line;
        }
    }

    /**
     * The keyword is trimmed, and lowercased when matching ignores case, so it can be compared
     * directly with getMatchLine(). Each new search restarts before row 0, so row 0 can match.
     */
    @Override
    public void setSearch(boolean caseSensitive, String keyword) {
        this.caseSensitive = caseSensitive;
        if (keyword != null) {
            keyword = keyword.trim();
            if (!this.caseSensitive) {
                keyword = keyword.toLowerCase();
            }
        }
        this.keyword = keyword;
        this.matchIndex = -1;
    }

    @Override
    public void findPrevious(Callback<Integer> callback, int startline) {
        // Needs a current match above row 0, so right after setSearch() (matchIndex -1) this
        // reports NOT_FOUND. The scan starts at the earlier of the row before the match and
        // startline: with matchIndex 10 and startline 4, rows 4, 3, 2, 1, 0 are tried.
        if (!TextUtils.isEmpty(keyword) && matchIndex > 0) {
            for (int i = Math.min(matchIndex - 1, startline); i < lines.size() && i >= 0; i--) {
                if (getMatchLine(i).contains(this.keyword)) {
                    matchIndex = i;
                    callback.onResult(matchIndex);
                    return;
                }
            }
        }
        callback.onResult(NOT_FOUND);
    }

    @Override
    public String getLine(int idx) {
        return lines.get(idx);
    }

    @Override
    public void loadPage(int row) {
        // Toggles the clicked row: a foldable row gets the expanded list, any other row gets the
        // folded list. Both come from the formatter, so this needs a non-null formatter.
        if (formatter.isFoldable(row)) {
            lines = formatter.getExpandedLines(row);
        } else {
            lines = formatter.getFoldedLines(row);
        }
    }

    @Override
    public CharSequence getStyledLine(int idx) {
        String displayLine = lines.get(idx);
        // displayLine is the truncated form. Span offsets below are applied to it, not to the raw
        // row.
        boolean exceedLimit = displayLine.length() > MAX_DISPLAY_LENGTH;
        if (exceedLimit) {
            displayLine = displayLine.substring(0, MAX_DISPLAY_LENGTH) + ELLIPSIS + displayLine.substring(displayLine.length() - TAIL_LENGTH);
        }

        try {
            // Without a keyword, the formatter's own styling wins. Otherwise the row is probed for
            // JSON, then for XML, and the detected range is coloured.
            if (TextUtils.isEmpty(keyword)) {
                if (formatter != null) {
                    return formatter.getStyledLine(idx);
                }
                JsonHelper.JsonInfo jsonInfo = JsonHelper.analyze(lines.get(idx));
                if (jsonInfo.hasJson || jsonInfo.hasConflict) {
                    TipsDialog.showOnce("JSON格式化建议", "当前页面包含有JSON字符串，点击JSON字符串可进行格式化展示");
                    final SpannableStringBuilder span = new SpannableStringBuilder(displayLine);
                    int start = jsonInfo.start;
                    int end = jsonInfo.end;
                    // When truncated, the coloured range runs to the end of the shortened text,
                    // minus a trailing comma, so it cannot pass the span's length.
                    if (exceedLimit) {
                        end = displayLine.length();
                        if (displayLine.endsWith(",")) {
                            end--;
                        }
                    }
                    // Arrays are tinted green; other JSON is tinted teal.
                    span.setSpan(new ForegroundColorSpan(jsonInfo.isArray ? 0xFF008800 : 0xFF008888), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (exceedLimit) {
                        highlightTail(span);
                    }
                    return span;
                } else {
                    XmlHelper.XmlInfo info = XmlHelper.locateXml(lines.get(idx));
                    if (info.valid) {
                        TipsDialog.showOnce("Xml格式化建议", "当前页面包含有Xml字符串，点击JSON字符串可进行格式化展示");
                        final SpannableStringBuilder span = new SpannableStringBuilder(displayLine);
                        int start = info.start;
                        int end = info.end;
                        if (exceedLimit) {
                            end = displayLine.length();
                            if (displayLine.endsWith(",")) {
                                end--;
                            }
                        }
                        span.setSpan(new ForegroundColorSpan(0xFF008888), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (exceedLimit) {
                            highlightTail(span);
                        }
                        return span;
                    } else {
                        if (exceedLimit) {
                            SpannableStringBuilder span = new SpannableStringBuilder(displayLine);
                            highlightTail(span);
                            return span;
                        }
                        return displayLine;
                    }
                }
            } else {
                // The text searched is the match form of the row, lowercased when case is ignored,
                // so found offsets line up with displayLine.
                String display = getMatchLine(idx);
                if (exceedLimit) {
                    // Cut to the same 10000-char prefix plus ELLIPSIS as displayLine, so every
                    // index stays inside the span. Matches in the kept 10-char tail are not
                    // highlighted.
                    display = display.substring(0, MAX_DISPLAY_LENGTH) + ELLIPSIS;
                }
                int index = display.indexOf(keyword);
                if (index == -1) {
                    return displayLine;
                } else {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(displayLine);
                    // The row holding the current match is coloured red as a whole. Every matching
                    // row is underlined.
                    if (this.matchIndex == idx) {
                        ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, displayLine.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    ssb.setSpan(new UnderlineSpan(), 0, displayLine.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    while (index > -1) {
                        ssb.setSpan(new BackgroundColorSpan(Color.YELLOW), index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // The next search resumes after the whole match, so matches never overlap:
                        // "aa" in "aaaa" is marked at 0 and 2.
                        index = display.indexOf(keyword, index + keyword.length());
                    }
                    if (exceedLimit) {
                        highlightTail(ssb);
                    }
                    return ssb;
                }
            }
        } catch (Exception e) {
            // Any styling failure is logged, and the plain (possibly truncated) line is returned.
            YLog.error(LogDetailFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
        return displayLine;
    }

    @Override
    public int size() {
        return lines.size();
    }

    @Override
    public void findNext(Callback<Integer> callback, int startline) {
        // The scan starts at the later of the row after the current match and startline.
        if (!TextUtils.isEmpty(keyword) && matchIndex < lines.size() - 1) {
            // After setSearch() (matchIndex -1) with startline 7, the scan starts at row 7. With
            // matchIndex 9 and startline 3, it starts at row 10.
            for (int i = Math.max(matchIndex + 1, startline); i < lines.size(); i++) {
                if (getMatchLine(i).contains(keyword)) {
                    matchIndex = i;
                    callback.onResult(matchIndex);
                    return;
                }
            }
        }
        callback.onResult(NOT_FOUND);
    }

    // 将截断处的省略号标红
    private void highlightTail(SpannableStringBuilder ssb) {
        int start = ssb.length() - TAIL_LENGTH;
        // 14 is the length of ELLIPSIS, which sits just before the 10-char tail. For a 10024-char
        // line, chars 10000 to 10013 turn red.
        ssb.setSpan(new ForegroundColorSpan(0xFFFF0000), start - 14, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void load(Callback callback) {
        // Parsing runs off the main thread. Rows and lowerCaseCache are ready only when the
        // callback fires.
        new Thread(() -> {
            lines.clear();
            formatter = JsonHelper.parseIfJson(content);
            if (formatter == null) {
                formatter = XmlHelper.parse(content);
                if (formatter != null) {
                    TipsDialog.showThrice("Xml折叠展开", "点击左侧加减号可以实现Xml的折叠及展开功能");
                }
            } else {
                TipsDialog.showThrice("JSON折叠展开", "点击左侧加减号可以实现JSON的折叠及展开功能");
            }
            if (formatter != null) {
                // The formatter's formatted lines become the rows. Folding then works on these
                // rows through loadPage().
                lines = formatter.getFormattedLines();
            } else {
                // String.split drops trailing empty strings, so blank lines at the end of the
                // content produce no rows.
                String[] split = content.split(NEWLINE);
                lines.addAll(Arrays.asList(split));
            }
            lowerCaseCache = new SparseArray<>(lines.size());

            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The callback is posted to the main looper, so callers may touch views directly in
            // onResult.
            mainHandler.post(() -> {
                callback.onResult(true);
            });
        }
        ).start();
    }

    @Override
    public boolean isFoldable(int row) {
        return formatter != null && formatter.isFoldable(row);
    }

    @Override
    public boolean hasFormatter() {
        return formatter != null;
    }

    @Override
    public File exportToFile() {
        String logStr = content;
        // Each export gets a new name from a millisecond timestamp under the external cache's
        // external-cache-ylog folder. The raw content is written there, not the folded or
        // formatted rows.
        String fileName = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".txt";
        File target = new File(DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileName);
        target.delete();
        CacheFileUtil.writeString(logStr, target);
        return target;
    }

    @Override
    public boolean isExpanded(int pos) {
        return formatter != null && formatter.isExpanded(pos);
    }

    @Override
    public LogItem getLogItem() {
        return LogDataSourceUtils.getLogItem(this);
    }
}
