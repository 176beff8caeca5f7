/*
 * Stores string key-value pairs per mini app id in the SQLite table YsmpCache, with two in-memory
 * caches in front of it. kvCacheMap holds values already read or written, keyed by appId plus key.
 * storageInfoCacheMap holds each app's key set and total size; it is built on first request, then
 * adjusted by put and remove rather than recounted. The data methods synchronize on the single
 * instance, and put and remove call getValue under the same lock.
 */
package com.videogo.ysmp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.videogo.ysmp.api.YsmpConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class YsmpKevValueDbHelper extends SQLiteOpenHelper {
    private static YsmpKevValueDbHelper instance;
    private SQLiteDatabase db;
    private HashMap<String, String> kvCacheMap = new HashMap();
    private HashMap<String, YsmpKevValueDbHelper.StorageInfo> storageInfoCacheMap = new HashMap();
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Ysmp.db";

    private YsmpKevValueDbHelper(Context context) {
        super(context, "Ysmp.db", null, 1);
        this.db = this.getWritableDatabase();
    }

    /**
     * The constructor opens the database for writing, so the first call here also triggers
     * onCreate when the database file is new.
     */
    public static YsmpKevValueDbHelper getInstance() {
        if (instance == null) {
            synchronized(YsmpKevValueDbHelper.class) {
                if (instance == null) {
                    instance = new YsmpKevValueDbHelper(YsmpConfig.getInstance().getApplication());
                }
            }
        }

        return instance;
    }

    /**
     * Plain concatenation, the same string stored as the _id primary key; appId "app1" and key
     * "token" give "app1token".
     */
    private String getUnionKey(String appId, String key) {
        return appId + key;
    }

    public synchronized YsmpKevValueDbHelper.StorageInfo getStorageInfo(String appId) {
        YsmpKevValueDbHelper.StorageInfo storageInfo = (YsmpKevValueDbHelper.StorageInfo)this.storageInfoCacheMap.get(appId);
        if (storageInfo == null) {
            String[] projection = new String[]{"_key", "_value"};
            String selection = "_app_id = ?";
            String[] selectionArgs = new String[]{appId};
            Cursor cursor = this.db.query("YsmpCache", projection, selection, selectionArgs, (String)null, (String)null, (String)null);
            // Size counts the characters of key plus value per row; rows ("a", "xy") and ("bb",
            // "z") give 1+2 + 2+1 = 6.
            Set<String> keySet = new HashSet(cursor.getCount());
            long dataSize = 0L;
            int keyIndex = cursor.getColumnIndex("_key");
            int valueIndex = cursor.getColumnIndex("_value");

            while(cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                String value = cursor.getString(valueIndex);
                keySet.add(key);
                dataSize += (long)(value.length() + key.length());
            }

            cursor.close();
            storageInfo = new YsmpKevValueDbHelper.StorageInfo(keySet, dataSize);
            this.storageInfoCacheMap.put(appId, storageInfo);
        }

        return storageInfo;
    }

    public synchronized String getValue(String appId, String key) {
        String unionKey = this.getUnionKey(appId, key);
        String value = (String)this.kvCacheMap.get(unionKey);
        // A missing row leaves value null and caches nothing, so a later lookup of an absent key
        // queries the table again.
        if (value == null) {
            String[] projection = new String[]{"_value"};
            String selection = "_app_id = ? AND _key = ?";
            String[] selectionArgs = new String[]{appId, key};
            Cursor cursor = this.db.query("YsmpCache", projection, selection, selectionArgs, (String)null, (String)null, (String)null);
            if (cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex("_value"));
                this.kvCacheMap.put(unionKey, value);
            }

            cursor.close();
        }

        return value;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because _id holds appId + key, a replace on an existing pair overwrites its row instead
        // of adding a second one.
        db.execSQL("CREATE TABLE YsmpCache (_id TEXT PRIMARY KEY,_app_id TEXT,_key TEXT,_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onUpgrade(db, oldVersion, newVersion);
    }

    public synchronized void put(String appId, String key, String value) {
        if (appId != null) {
            // An empty or null value is handled as a delete, so the table never holds empty
            // values.
            if (TextUtils.isEmpty(value)) {
                this.remove(appId, key);
            } else {
                // The old value is read before the cache is overwritten, because it drives the
                // size change below.
                String oldValue = this.getValue(appId, key);
                this.kvCacheMap.put(this.getUnionKey(appId, key), value);
                ContentValues values = new ContentValues();
                values.put("_id", appId + key);
                values.put("_app_id", appId);
                values.put("_key", key);
                values.put("_value", value);
                this.db.replace("YsmpCache", (String)null, values);
                StorageInfo storageInfo = (StorageInfo)this.storageInfoCacheMap.get(appId);
                // Only apps whose storage info is already cached are adjusted; any other app is
                // counted fresh from the table when first requested.
                if (storageInfo != null) {
                    if (oldValue != null) {
                        // An existing key changes size by the value difference, so "abc" to
                        // "abcdef" adds 3; a new key adds key length plus value length.
                        storageInfo.dataSize += (long)(value.length() - oldValue.length());
                    } else {
                        storageInfo.dataSize += (long)(value.length() + key.length());
                    }
                    storageInfo.keys.add(key);
                }

            }
        }
    }

    public synchronized void remove(String appId, String key) {
        // getValue may load the old value from the table; an empty result means no stored pair,
        // since put never writes empty values, and then nothing changes.
        String oldValue = this.getValue(appId, key);
        StorageInfo storageInfo = (StorageInfo)this.storageInfoCacheMap.get(appId);
        if (storageInfo != null && !TextUtils.isEmpty(oldValue)) {
            storageInfo.keys.remove(key);
            storageInfo.dataSize -= (long)(oldValue.length() + key.length());
        }

        if (!TextUtils.isEmpty(oldValue)) {
            this.kvCacheMap.remove(this.getUnionKey(appId, key));
            this.db.delete("YsmpCache", "_id = ?", new String[]{appId + key});
        }

    }

    /**
     * Names of the YsmpCache table and its columns, matching the literal strings used in the
     * queries above.
     */
    class KeyValueItem {
        static final String _ID = "_id";
        static final String TABLE_NAME = "YsmpCache";
        static final String APP_ID = "_app_id";
        static final String KEY = "_key";
        static final String VALUE = "_value";
        private static final String SQL_CREATE_ITEM_TABLE = "CREATE TABLE YsmpCache (_id TEXT PRIMARY KEY,_app_id TEXT,_key TEXT,_value TEXT)";
    }

    /**
     * Key set and character total for one app, changed in place by put and remove while it is
     * cached.
     */
    public class StorageInfo {
        public Set<String> keys;
        public long dataSize;

        StorageInfo(Set<String> keys, long dataSize) {
            this.keys = keys;
            this.dataSize = dataSize;
        }
    }
}
