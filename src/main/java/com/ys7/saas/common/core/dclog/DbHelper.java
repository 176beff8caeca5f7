/*
 * Stores log events in a local SQLite file until they are uploaded. One table holds JSON event
 * rows, and the other holds the latest insert time per system name. DbSession shares a single
 * helper and open database across all sessions through static, reference-counted state: each
 * session is created, used and then released, and the database closes when the last one is
 * released. Reads skip rows older than fifteen days, and clearDirty removes them.
 */
package com.ys7.saas.common.core.dclog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

class DbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "ezvizlog.db";
    private final static int DATABASE_VERSION = 3;
    /**
     * Fifteen days in milliseconds: 1000*60*60*24*15 = 1,296,000,000.
     */
    private final static long EXPIRE_TIME = 1000L * 60 * 60 * 24 * 15;

    private DbHelper(Context context, String namePrefix) {
        // A non-empty prefix and an underscore are put in front of DATABASE_NAME. A null or empty
        // prefix uses DATABASE_NAME alone.
        super(context, !TextUtils.isEmpty(namePrefix) ? namePrefix + "_" + DATABASE_NAME : DATABASE_NAME, null, DATABASE_VERSION);
        LogHelper.d("db dbNamePrefix=" + namePrefix + " | version=" + DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS event(_id INTEGER PRIMARY KEY AUTOINCREMENT, content VARCHAR, time INTEGER, systemName VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS last_report_time(systemName VARCHAR PRIMARY KEY, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps through each version from old to new. Upgrading from 1 to 3 runs case 1 and falls
        // into case 2, then runs case 2 again for i=2, which IF NOT EXISTS turns into a no-op.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    db.execSQL("ALTER TABLE event ADD systemName VARCHAR");
                    // fall through
                case 2:
                    db.execSQL("CREATE TABLE IF NOT EXISTS last_report_time(systemName VARCHAR PRIMARY KEY, time INTEGER)");
                    break;
                default:
                    break;
            }
        }
    }

    static class EventModel {
        long id;
        String content;
        long time;
        String systemName;
    }

    static class DbSession {
        /**
         * Static, so every DbSession works on the same helper, database and count.
         */
        private static DbHelper helper;
        private static SQLiteDatabase db;
        private static int dbCount;

        DbSession(Context context, String namePrefix) {
            synchronized (DbSession.class) {
                // The helper is built only once, so a later session's namePrefix has no effect.
                if (helper == null) {
                    helper = new DbHelper(context, namePrefix);
                    dbCount = 0;
                }
                dbCount++;
                // Only the first active session opens the database. After a full release, the next
                // session reopens it.
                if (dbCount == 1) {
                    db = helper.getWritableDatabase();
                }
            }
        }

        /**
         * Call this once per constructed session. The release that brings the count to zero closes
         * the shared database.
         */
        void release() {
            synchronized (DbSession.class) {
                dbCount--;
                if (dbCount == 0) {
                    db.close();
                }
            }
        }

        void beginTransaction() {
            db.beginTransaction();
        }

        void commit() {
            db.setTransactionSuccessful();
        }

        void endTransaction() {
            db.endTransaction();
        }

        /**
         * Returns the new row id, or -1 from SQLite on failure. The same timestamp is written to
         * last_report_time for this system name even when the insert fails.
         */
        long insert(String systemName, String json) {
            ContentValues values = new ContentValues();
            values.put("content", json);
            long currentTime = System.currentTimeMillis();
            values.put("time", currentTime);
            values.put("systemName", systemName);
            long result = db.insert("event", null, values);
            LogHelper.d("db insert > id=" + result + " | json=" + json);
            updateLastReportTime(systemName, currentTime);
            return result;
        }

        void delete(long id) {
            db.delete("event", "_id = ?", new String[]{String.valueOf(id)});
            LogHelper.d("db delete > id=" + id);
        }

        /**
         * Deletes all given rows in one statement; for example, ids 4, 7 and 9 give "DELETE FROM
         * event WHERE _id IN (4,7,9)". A null or empty list returns early, so an empty IN list is
         * never built.
         */
        void detele(List<EventModel> models) {
            if (models == null || models.size() <= 0) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (EventModel model : models) {
                builder.append(model.id).append(',');
            }
            // Drops the trailing comma left by the loop.
            builder.deleteCharAt(builder.length() - 1);
            db.execSQL("DELETE FROM event WHERE _id IN (" + builder.toString() + ")");
            LogHelper.d("db deteleAll > count=" + models.size());
        }

        int clearDirty() {
            int result = db.delete("event", "time < ?", new String[]{Long.toString(System.currentTimeMillis() - EXPIRE_TIME)});
            LogHelper.d("db clearDirty > count=" + result);
            return result;
        }

        List<EventModel> selectAll() {
            return selectAll(500);
        }

        /**
         * 获取某个集团最后一次上报的时间
         */
        long selectLastReportTime(String systemName) {
            Cursor cursor = db.rawQuery("SELECT time FROM last_report_time WHERE systemName = ?",
                    new String[]{systemName});
            // Stays 0 when no row exists. systemName is the primary key, so at most one row
            // matches.
            long result = 0L;
            while (cursor.moveToNext()) {
                result = cursor.getLong(cursor.getColumnIndex("time"));
            }
            cursor.close();
            return result;
        }

        /**
         * 更新某个集团最后一次上报的时间
         */
        void updateLastReportTime(String systemName, long lastReportTime) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("systemName", systemName);
            contentValues.put("time", lastReportTime);
            // replace inserts the row keyed by systemName, or overwrites it if it already exists.
            db.replace("last_report_time", null, contentValues);
        }

        private List<EventModel> selectAll(int limit) {
            List<EventModel> list = new ArrayList<EventModel>();
            long expiredTime = System.currentTimeMillis() - EXPIRE_TIME;
            // There is no ORDER BY, so SQL fixes no row order. At most limit unexpired rows come
            // back.
            Cursor cursor = db.rawQuery("SELECT * FROM event WHERE time >= ? LIMIT ?",
                    new String[]{Long.toString(expiredTime), Integer.toString(limit)});
            while (cursor.moveToNext()) {
                EventModel model = new EventModel();
                model.id = cursor.getLong(cursor.getColumnIndex("_id"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.time = cursor.getLong(cursor.getColumnIndex("time"));
                model.systemName = cursor.getString(cursor.getColumnIndex("systemName"));
                list.add(model);
            }
            LogHelper.d("db selectAll > count=" + cursor.getCount());
            cursor.close();
            return list;
        }
    }
}
