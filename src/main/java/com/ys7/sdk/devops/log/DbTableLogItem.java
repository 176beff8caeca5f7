/*
 * Wraps one database table as a log entry whose content is a text dump of its rows. The rows are
 * read once, in the constructor, from the Realm source or the SQLite source. Every text accessor
 * returns that same string, and the other fields are null or zero.
 */
package com.ys7.sdk.devops.log;

import android.util.Log;

import com.ys7.sdk.devops.files.browser.source.RealmSource;
import com.ys7.sdk.devops.files.browser.source.SqliteSource;

import java.util.List;

import org.json.JSONObject;

public class DbTableLogItem implements LogItem{
    String content;

    public DbTableLogItem(String tableName,boolean isOldDb) {
        try {
            List<JSONObject> jsonObject=null;
            if (isOldDb){
               jsonObject= RealmSource.getInstance().queryRows(tableName);
            }else {
               jsonObject= SqliteSource.getInstance().queryRows(tableName);
            }
            // A null or empty result becomes a fixed message naming the table.
            if (jsonObject==null||jsonObject.isEmpty()){
                content = tableName+"表无数据";
            }else{
                // Each row is written as one JSON object per line, so two rows give
                // "{...}\n{...}\n" with a trailing newline.
                StringBuilder stringBuilder = new StringBuilder();
                for (JSONObject item:jsonObject){
                    stringBuilder.append(item.toString());
                    stringBuilder.append("\n");
                }
                content = stringBuilder.toString();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            content = "查询出错:\n" +Log.getStackTraceString(throwable);
        }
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
    public CharSequence formatContent(String keyword) {
        return content;
    }
    @Override
    public String getText() {
        return content;
    }
    @Override
    public String getDisplayText() {
        return content;
    }

    @Override
    public String getTag() {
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
    public long getId() {
        return 0;
    }

    @Override
    public String getType() {
        return null;
    }
}
