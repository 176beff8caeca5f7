/*
 * Opens a SQLite file and reads its tables as JSON objects keyed by column name, keeping blobs as
 * byte arrays and reading every other value as a string. setFile closes the previous database
 * before it opens the next one. The instance methods pass the open database to static helpers,
 * which also accept any other SQLiteDatabase. Tables can be read whole through queryRows or
 * exportToFile, or one row at a time through getRowAt, which uses LIMIT 1 with an OFFSET.
 */
package com.ys7.sdk.devops.files.browser.source;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SqliteSource extends BaseSource implements QueryInterface {
    private SQLiteDatabase database;

    private static SqliteSource instance;
    private SqliteSource() {

    }

    public static SqliteSource getInstance() {
        if (instance == null) {
            instance = new SqliteSource();
        }
        return instance;
    }

    @Override
    public void setFile(File file, boolean copy) {
        // Closed first so that switching files does not leave the previous connection open.
        if (database != null) {
            database.close();
        }
        super.setFile(file, copy);
        // A missing path is created as an empty database, so listTables then returns only internal
        // tables.
        database = SQLiteDatabase.openOrCreateDatabase(this.file, null);
    }

    public long countRows(String tableName) {
        return countRows(database, tableName);
    }

    /**
     * 返回指定表的行总数
     */
    public static long countRows(SQLiteDatabase database, String tableName) {
        // count(*) always returns exactly one row, so the cursor can be read after moveToFirst
        // without a check.
        Cursor cursor = database.rawQuery("select count(*) from " + quoteIdentifier(tableName), null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    /**
     * 返回数据库中所有的表名
     */
    @Override
    public List<String> listTables() {
        return listTables(database);
    }

    public static List<String> getColumnNames(SQLiteDatabase database, String tableName) {
        // A null table or database gives an empty list instead of a query.
        if (tableName == null || database == null) {
            return Collections.emptyList();
        }
        // The query only needs the cursor's column names; no row is read before the cursor is
        // closed.
        Cursor cursor = database.query(tableName, null, null, null, null, null, null);
        ArrayList<String> columnNames = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        cursor.close();
        return columnNames;
    }

    @Override
    public List<JSONObject> queryRows(String tableName) {
        return queryRows(database, tableName);
    }

    public JSONObject getRow(String tableName, long location) {
        return getRowAt(database, tableName, location);
    }

    public static List<String> listTables(SQLiteDatabase database) {
        // 查询表名
        ArrayList<String> tableNames = new ArrayList<>();
        if (database == null) {
            return tableNames;
        }

        // sqlite_master also lists internal tables such as sqlite_sequence, and names come back
        // sorted.
        String sql = "select name from sqlite_master where type='table' order by name";
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            tableNames.add(cursor.getString(0));
        }
        cursor.close();
        return tableNames;
    }

    public static JSONObject getRowAt(SQLiteDatabase database, String tableName, long location) {
        String quotedName = quoteIdentifier(tableName);
        // Columns come from the same table in select-star order, so index i in the cursor matches
        // columns.get(i).
        List<String> columns = getColumnNames(database, quotedName);
        int size = columns.size();
        String sql = "select * from " + quotedName + " limit 1 offset ?";
        // The offset is bound as a parameter: location 0 gives the first row, and a location past
        // the end gives no row, so the method returns null.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(location)});

        JSONObject jsonObject = null;
        if (cursor.moveToFirst() && cursor.getCount() == 1) {
            jsonObject = new JSONObject();
            for (int i = 0; i < size; i++) {
                try {
                    // Blobs are kept as byte arrays; other values are read as strings, and a NULL
                    // column reads as null, which putOpt leaves out.
                    if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                        jsonObject.putOpt(columns.get(i), cursor.getBlob(i));
                    } else {
                        jsonObject.putOpt(columns.get(i), cursor.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
        return jsonObject;
    }

    /**
     * Wraps the name in double quotes and doubles any inner quote, so my"tab becomes "my""tab";
     * null passes through as null.
     */
    private static String quoteIdentifier(String name) {
        if (name == null) {
            return null;
        }
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public static List<JSONObject> queryRows(SQLiteDatabase database, String tableName) {
        List<String> columns = getColumnNames(database, tableName);
        int size = columns.size();
        Cursor cursor = database.query(tableName, null, null, null, null, null, null);
        int count = cursor.getCount();
        List<JSONObject> rows = new ArrayList<>();
        // The loop is driven by the cursor's count, and each pass moves one row forward; if a move
        // fails, an empty object is still added.
        for (int i = 0; i < count; i++) {
            JSONObject jsonObject = new JSONObject();
            if (cursor.moveToNext()) {
                for (int j = 0; j < size; j++) {
                    try {
                        if (cursor.getType(j) == Cursor.FIELD_TYPE_BLOB) {
                            jsonObject.putOpt(columns.get(j), cursor.getBlob(j));
                        } else {
                            jsonObject.putOpt(columns.get(j), cursor.getString(j));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            rows.add(jsonObject);
        }
        cursor.close();
        return rows;
    }

    public void exportToFile(String tableName, File outFile) {
        // The quoted name is used for both the column lookup and the query.
        tableName = quoteIdentifier(tableName);
        List<String> columns = getColumnNames(database, tableName);
        int size = columns.size();
        Cursor cursor = database.query(tableName, null, null, null, null, null, null);
        int count = cursor.getCount();
        BufferedOutputStream outputStream = null;
        try {
            // Opened in append mode, so rows are added after whatever the file already holds.
            outputStream = new BufferedOutputStream(new FileOutputStream(outFile, true));
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = new JSONObject();
                if (cursor.moveToNext()) {
                    for (int j = 0; j < size; j++) {
                        try {
                            if (cursor.getType(j) == Cursor.FIELD_TYPE_BLOB) {
                                jsonObject.putOpt(columns.get(j), cursor.getBlob(j));
                            } else {
                                jsonObject.putOpt(columns.get(j), cursor.getString(j));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // One JSON object per line ending in CRLF, encoded with the platform default
                // charset.
                outputStream.write(jsonObject.toString().getBytes());
                outputStream.write("\r\n".getBytes());
            }
            outputStream.flush();
        } catch (Exception e) {
            // Any error is only printed; rows written before it stay in the file.
            e.printStackTrace();
        } finally {
            // The cursor is closed even when writing fails, and the stream is closed separately so
            // that a close error cannot skip the cursor.
            cursor.close();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
