/*
 * Presents a SQLite-backed source, identified by sourceKey, as a row list without loading it into
 * memory. load() counts the rows on a worker thread and then calls back on the main thread. After
 * that, size() reports the count and getLine() fetches one row at a time as JSON text.
 * exportToFile() hands the whole source to SqliteSource for writing.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.os.Handler;
import android.os.Looper;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.files.browser.source.SqliteSource;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class LargeDbFileLog extends StreamlizeLineLog {

    private long rowCount;
    protected String sourceKey;

    public LargeDbFileLog(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    @Override
    public void load(Callback callback) {
        new Thread(() -> {
            try {
                // If counting fails, rowCount stays 0, so the viewer shows no rows, yet the
                // callback still reports true.
                rowCount = SqliteSource.getInstance().countRows(sourceKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                callback.onResult(true);
            });
        }).start();
    }

    @Override
    public String getLine(int idx) {
        // One query per displayed row. A missing row is shown as an empty string rather than
        // failing.
        JSONObject row = SqliteSource.getInstance().getRow(sourceKey, idx);
        if (row == null) {
            return "";
        }
        return row.toString();
    }

    @Override
    public int size() {
        // The long count is narrowed to int for the list API.
        return (int) rowCount;
    }

    @Override
    public File exportToFile() {
        String fileName = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".txt";
        File target = new File(DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileName);
        target.delete();
        // The target is created empty first. SqliteSource then writes into it.
        FileUtil.createFile(target);
        SqliteSource.getInstance().exportToFile(sourceKey, target);
        return target;
    }
}
