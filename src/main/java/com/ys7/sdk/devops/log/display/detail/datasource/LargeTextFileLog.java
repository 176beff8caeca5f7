/*
 * Presents a large text file as rows without holding it in memory. load() streams the file once on
 * a worker thread to count its lines, then calls back on the main thread. getLine() reopens the
 * file and streams to the requested line on every call. exportToFile() copies the file unchanged
 * into a timestamped cache file.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.util.CacheFileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

/**
 * BufferedReader.lines() returns a Java 8 stream, which Android offers only from API 24 (N). The
 * factory checks this level before building this class.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class LargeTextFileLog extends StreamlizeLineLog {

    protected File file;
    private int lineCount;

    public LargeTextFileLog(File file) {
        this.file = file;
    }

    @Override
    public void load(Callback callback) {
        new Thread(() -> {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);

                try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                    // Closing the BufferedReader also closes the reader and file stream it wraps.
                    // A failure leaves lineCount at 0.
                    lineCount = (int) bufferedReader.lines().count();
                }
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
        // Each call reads from the start of the file, so the cost of fetching row idx grows with
        // idx.
        try (FileInputStream fileInputStream = new FileInputStream(file);
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader);) {
            // Expects idx < size(). An I/O error is returned as stack-trace text in place of the
            // line.
            return bufferedReader.lines().skip(idx).findFirst().get();
        } catch (IOException e) {
            return Log.getStackTraceString(e);
        }
    }

    @Override
    public int size() {
        return lineCount;
    }

    @Override
    public File exportToFile() {
        String fileName = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".txt";
        File target = new File(DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileName);
        target.delete();
        CacheFileUtil.copyFile(file, target);
        return target;
    }
}
