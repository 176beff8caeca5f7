/*
 * Stores mock entries in one SQLite table, with the full XHttpInfo kept as JSON in the _xHttpInfo
 * column. The single instance is created by the holder class on first use, and its constructor
 * opens one writable database that every query and write reuses. save deletes any row with the
 * same method and URL before inserting, so it keeps at most one row per pair. hasExist counts only
 * enabled rows, while queryXHttpInfo decodes the stored JSON for a pair whether or not it is
 * enabled.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class HttpMockDataManager extends SQLiteOpenHelper {

    public static final String TAG = "HttpMockDataManager";

    /**
     * The JVM runs this initializer once, on the first getInstance call.
     */
    private static class Holder {
        private static HttpMockDataManager INSTANCE = new HttpMockDataManager();
    }

    public static HttpMockDataManager getInstance() {
        return Holder.INSTANCE;
    }

    public static final String TABLE_NAME = "HttpMockTable";
    /**
     * queryAll reads columns by position (url 1, method 2, request content 3, JSON 4, time 5,
     * enabled 6), so changing the column order breaks it. _enable holds "1" or "0" as text.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "_url TEXT ," +
            "_method TEXT ," +
            "_request_content TEXT ," +
            "_xHttpInfo TEXT ," +
            "_time TEXT ," +
            "_enable TEXT )";

    private SQLiteDatabase database;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * DevOps.getContext must return a context when the instance is first created. Opening the
     * writable database here creates the file on first use, which calls onCreate to make the
     * table.
     */
    private HttpMockDataManager() {
        super(DevOps.getContext(), "HttpMockDataV1.db", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean deleteByUrlAndMethod(String method, String url) {
        // The parameters arrive as method, url, but the where arguments are ordered url, method to
        // match the clause.
        return this.database.delete(TABLE_NAME, "_url=? and _method=?", new String[]{url, method}) > 0;
    }

    public boolean deleteAll() {
        return this.database.delete(TABLE_NAME, null, null) > 0;
    }

    /**
     * The delete uses the request's method and the entry's url, which the XHttpInfo constructor
     * copies from the request URL. Returns true when insert yields a row id; insert gives -1 on
     * failure.
     */
    public boolean save(HttpMockDbInfo dbInfo) {
        deleteByUrlAndMethod(dbInfo.httpInfo.request.method, dbInfo.url);

        ContentValues cv = new ContentValues();

        cv.put("_url", dbInfo.url);
        cv.put("_method", dbInfo.httpInfo.request.method);
        cv.put("_request_content", dbInfo.httpInfo.request.body);
        cv.put("_xHttpInfo", dbInfo.httpInfo.toJson());
        cv.put("_time", dbInfo.time);

        if (dbInfo.enabled) {
            cv.put("_enable", "1");
        } else {
            cv.put("_enable", "0");
        }

        return this.database.insert(TABLE_NAME, null, cv) > 0;
    }

    public boolean hasExist(String method, String url) {
        int count = 0;

        try {
            // Only enabled rows count; a query failure is logged and reported as false.
            Cursor cursor = this.database.rawQuery("select count(*) from " + TABLE_NAME + " where _url=? and _method=? and _enable=?", new String[]{url, method, "1"});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        } catch (Throwable e) {
            YLog.error(TAG, "hasExist", e);
        }

        return count > 0;
    }

    private static Gson gson = GsonUtil.createGson();

    /**
     * Returns null when no row matches, or when reading or parsing failed and was logged.
     */
    public XHttpInfo queryXHttpInfo(String method, String url) {
        XHttpInfo xHttpInfo = null;

        try {
            String json = queryXHttpInfoStr(method, url);

            if (null == json) {
                return null;
            }

            xHttpInfo = gson.fromJson(json, XHttpInfo.class);
        } catch (Throwable e) {
            YLog.error(TAG, "queryXHttpInfo", e);
        }

        return xHttpInfo;
    }

    public List<HttpMockDbInfo> queryAll() {
        List<HttpMockDbInfo> list = new ArrayList<>();

        try {
            // Rows come newest first by _time text. A row whose JSON fails to parse is still
            // listed, with a null httpInfo.
            Cursor cursor = this.database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE 1=1 order by _time desc", new String[]{});
            while (cursor.moveToNext()) {
                HttpMockDbInfo dbInfo = new HttpMockDbInfo();
                dbInfo.url = cursor.getString(1);
                dbInfo.method = cursor.getString(2);
                dbInfo.body = cursor.getString(3);

                try {
                    dbInfo.httpInfo = XHttpInfo.parse(cursor.getString(4));
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                dbInfo.time = cursor.getString(5);
                dbInfo.enabled = "1".equals(cursor.getString(6));

                list.add(dbInfo);
            }
            cursor.close();
        } catch (Throwable e) {
            YLog.error(TAG, "queryXHttpInfoStr", e);
        }

        return list;
    }

    public String queryXHttpInfoStr(String method, String url) {
        String json = null;

        try {
            // Returns the JSON of one matching row, enabled or not, or null when none matches or
            // the query fails.
            Cursor cursor = this.database.rawQuery("SELECT _xHttpInfo FROM " + TABLE_NAME + " WHERE _url=? and _method=? limit 1", new String[]{url, method});
            if (cursor.moveToFirst()) {
                json = cursor.getString(0);
            }
            cursor.close();
        } catch (Throwable e) {
            YLog.error(TAG, "queryXHttpInfoStr", e);
        }

        return json;
    }
}
