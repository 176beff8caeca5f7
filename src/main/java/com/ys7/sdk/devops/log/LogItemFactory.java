/*
 * Builds LogItem rows. createEmpty returns a placeholder whose getters give only null or zero, and
 * fromDbLogItem turns a stored record into a row. Stored HTTP and METHOD records go to their own
 * classes. Any other type gets an adapter whose getters read the record's fields on each call.
 */
package com.ys7.sdk.devops.log;

import android.text.Spannable;

import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.runtime.MethodMonitorLogItem;

public class LogItemFactory {

    /**
     * 创建一个空的日志行
     */
    public static LogItem createEmpty(final String errorMsg) {
        // The placeholder's level 0 still yields the label "V" through getLabel, while getSummary
        // and getContent yield null.
        return new LogItem() {

            @Override
            public Spannable formatContent(String textSearch) {
                return null;
            }

            @Override
            public String getTag() {
                return null;
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public String getDetail() {
                return null;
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
                return null;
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
                return null;
            }
        };
    }

    /**
     * 根据数据库保存的日志内容，产生一个日志行
     */
    public static LogItem fromDbLogItem(final DbLogItem dbItem) {
        // Dispatch is on dbItem.type, the type constant. The comparison is exact and
        // case-sensitive, and every other value gets the generic row.
        if (YLog.TYPE_HTTP.equals(dbItem.type)) {
            return new HttpLogItem(dbItem);
        } else if (YLog.TYPE_METHOD.equals(dbItem.type)) {
            return new MethodMonitorLogItem(dbItem);
        }
        // Holds the dbItem reference rather than copies, so later changes to its fields show in
        // the row.
        return new LogItem() {
            @Override
            public String getTag() {
                return dbItem.tag;
            }

            @Override
            public String getMessage() {
                // Message, detail, text and display text all return content, so the getSummary and
                // getContent defaults do too.
                return dbItem.content;
            }

            @Override
            public String getDetail() {
                return dbItem.content;
            }

            @Override
            public int getLevel() {
                // Passed through unchanged; getLabel gives "" for values outside 0 to 6.
                return dbItem.level;
            }

            @Override
            public long getTimestamp() {
                return dbItem.timestamp;
            }

            @Override
            public String getExtra() {
                // Extra carries the record's sourceFile.
                return dbItem.sourceFile;
            }

            @Override
            public String getText() {
                return dbItem.content;
            }

            @Override
            public long getId() {
                // The id comes from the pid field.
                return dbItem.pid;
            }

            @Override
            public String getType() {
                return dbItem.type;
            }

            @Override
            public String getDisplayText() {
                return dbItem.content;
            }

            // Returns null for any search text; generic rows have no formatted form.
            @Override
            public CharSequence formatContent(String textSearch) {
                return null;
            }
        };
    }
}
