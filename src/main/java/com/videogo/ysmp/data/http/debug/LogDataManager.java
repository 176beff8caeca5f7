/*
 * Keeps log entries in one SQLite table and reads them back filtered by type, minimum level, time
 * window and optional keywords. init creates the single shared instance, whose constructor opens a
 * writable database, and both saveLog and getLog go through that static instance, so init must run
 * first. saveLog submits the insert to the shared thread pool and returns at once, while getLog
 * queries on the caller's thread and maps each row into a LogItem. A separate static helper looks
 * up the current Application by reflection.
 */
package com.videogo.ysmp.data.http.debug;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.videogo.ysmp.data.YsmpThreadPool;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 本地日志管理
 */
public class LogDataManager extends SQLiteOpenHelper {

    /**
     * Set by init and used by every static method; it stays null until init is called.
     */
    private static LogDataManager instance;
    /**
     * Opened in the constructor; getWritableDatabase creates the file and triggers onCreate on
     * first use.
     */
    private SQLiteDatabase db;
    private static ExecutorService sPool = YsmpThreadPool.get();
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("/yyyy-MM-dd/HH:mm:ss-SSS");
    public static final String HTTP_REQUEST_ITEM = "HTTP_REQUEST_ITEM";
    /**
     * Column order is extra, time, content, level, type; getLog reads SELECT * results by index
     * and depends on this order.
     */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE " + HTTP_REQUEST_ITEM + " (_extra TEXT,_time INT,_content TEXT,_level INT,_type TEXT)";

    public LogDataManager(Context context) {
        super(context, "MpLogV1.db", null, 1);
        db = this.getWritableDatabase();
    }

    public static void init(Context context) {
        // Only the first context is used; later calls keep the existing instance.
        if (instance == null) {
            instance = new LogDataManager(context);
        }
    }

    private void save(LogItem httpRequestItem) {
        ContentValues cv = new ContentValues();
        cv.put("_extra", httpRequestItem.extra);
        cv.put("_time", httpRequestItem.time);
        cv.put("_content", httpRequestItem.content);
        cv.put("_type", httpRequestItem.type);
        cv.put("_level", httpRequestItem.level);
        db.insert(HTTP_REQUEST_ITEM, null, cv);
    }

    /**
     * 保存日志
     *
     * @param type    event/http/normal -> mylog~v/e/i/d/w
     * @param extra   extra data.
     * @param level   mylog -> 2/3/4/5/6
     * @param time    ms.
     * @param content data.
     */
    public static void saveLog(final String type, final String extra, int level, long time, final String content) {
        // The row is written later on a pool thread, so a getLog right after saveLog may not see
        // it, and insert results are not reported back.
        sPool.submit(() -> {
            LogItem item = new LogItem();
            item.type = type;
            item.level = level;
            item.time = time;
            item.content = content;
            item.extra = extra;
            instance.save(item);
        });
    }

    /**
     * 获取log数据
     *
     * @param type     http/event/logLevel
     * @param extra    extra data.used by keyword
     * @param start    start.ms
     * @param end      end.ms
     * @param logLevel sql >= [2/3/4/5/6]
     * @param limit    limit-size
     * @return List
     */
    public static List<LogItem> getLog(String type, String extra, long start, long end, int logLevel, int limit) {
        Cursor cursor;
        if (TextUtils.isEmpty(extra)) {
            // Both time bounds are inclusive, rows come newest first, and at most limit rows are
            // returned.
            cursor = instance.db.rawQuery("SELECT * FROM " + HTTP_REQUEST_ITEM + " WHERE _type = ? AND _level >= ? AND _time <= ? AND _time >= ? ORDER BY _time DESC LIMIT ?",
                    new String[]{type, String.valueOf(logLevel), String.valueOf(end), String.valueOf(start), String.valueOf(limit)});
        } else {
            // Each comma-separated keyword adds one clause matching it as a substring of _extra or
            // _content.
            String like = " _extra LIKE ? OR _content LIKE ? OR";
            StringBuilder builder = new StringBuilder("SELECT * FROM " + HTTP_REQUEST_ITEM + " WHERE (");
            String[] extras = extra.split(",");
            // Two LIKE arguments per keyword plus five filters, e.g. extra "a,b" gives nine args:
            // "%a%", "%a%", "%b%", "%b%", then type, level, end, start, limit.
            String[] args = new String[extras.length * 2 + 5];
            for (int i = 0; i < extras.length; i++) {
                builder.append(like);
                String likeString = "%" + extras[i] + "%";
                args[i * 2] = likeString;
                args[i * 2 + 1] = likeString;
            }
            args[extras.length * 2 + 0] = type;
            args[extras.length * 2 + 1] = String.valueOf(logLevel);
            args[extras.length * 2 + 2] = String.valueOf(end);
            args[extras.length * 2 + 3] = String.valueOf(start);
            args[extras.length * 2 + 4] = String.valueOf(limit);

            // 去掉最后一个 "OR"
            builder.setLength(builder.length() - 2);
            // The parentheses group the keyword alternatives so the type, level and time filters
            // apply to all of them.
            builder.append(") AND _type = ? AND _level >= ? AND _time <= ? AND _time >= ? ORDER BY _time DESC LIMIT ? ");
            cursor = instance.db.rawQuery(builder.toString(), args);
        }

        List<LogItem> results = new ArrayList<>();
        // Indexes 0 to 4 follow the column order in TABLE_CREATE_SQL.
        while (cursor.moveToNext()) {
            LogItem item = new LogItem();
            item.extra = cursor.getString(0);
            item.time = cursor.getLong(1);
            item.content = cursor.getString(2);
            item.level = cursor.getInt(3);
            item.type = cursor.getString(4);
            results.add(item);
        }
        cursor.close();
        return results;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL(TABLE_CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static class LogItem {
        /**
         * 日志等级
         */
        public int level;
        public String extra;
        public long time;
        public String content;
        /**
         * 类型 http event normal
         */
        public String type;
    }

    // 通过反射获取当前 Application
    public static Application getCurApplication() {
        // Tries ActivityThread.currentApplication, then AppGlobals.getInitialApplication;
        // exceptions are swallowed and null is returned if both fail.
        Application application = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method mm = activityThread.getDeclaredMethod("currentApplication");
            mm.setAccessible(true);
            application = (Application) mm.invoke(null);
        } catch (Exception ignored) {
        }
        if (application != null) return application;
        try {
            Class<?> appGlobals = Class.forName("android.app.AppGlobals");
            Method mm = appGlobals.getDeclaredMethod("getInitialApplication");
            mm.setAccessible(true);
            application = (Application) mm.invoke(null);
        } catch (Exception ignored) {
        }

        return application;
    }
}
