/*
 * Chooses how a log is shown and returns the matching source. A LogItem is wrapped directly. Plain
 * text goes into an in-memory source. Files over 1 MiB on API 24+ are streamed line by line, and
 * smaller files are read whole. Encrypted files are first decoded into the external cache, which
 * later calls reuse.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.util.xlog.DecryptException;
import com.ys7.sdk.devops.util.xlog.DecryptUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class LogDetailDataSourceFactory {
    public static LogDetailDataSource createFromLogItem(LogItem logItem) {
        return new LogItemLog(logItem);
    }

    public static LogDetailDataSource createFromDecryptFile(File file) throws DecryptException {
        // 解码文件保存到外部缓存目录
        File target = new File(DevOps.getContext().getExternalCacheDir(), file.getName() + ".decode.txt");
        // An existing decoded file is reused as is, without decoding again.
        if (!target.exists()){
            // 文件不存在，从源文件解码
            try {
                DecryptUtil.decodeFileTo(file, target);
            } catch (Exception e) {
                // Decrypt failures remove the partial output and propagate to the caller. Other
                // failures also remove it, toast on the main thread and return a source whose text
                // is the stack trace.
                if (e instanceof DecryptException){
                    FileUtil.deleteFile(target);
                    throw e;
                }else {
                    YLog.warn("CODE",FileUtil.class.getSimpleName(), e);
                    FileUtil.deleteFile(target);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> Toast.makeText(DevOps.getContext(), file.getName() + "解析异常，联系开发人员", Toast.LENGTH_LONG).show());
                    return new CommonTextLogItem("解析异常:\n" + Log.getStackTraceString(e));
                }
            }
        }
        return createFromFile(target);
    }

    private static String readFileText(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file);
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, Charset.forName("UTF-8"));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader);) {

            // The file is read in 1024-char chunks as UTF-8. An exception is returned as its
            // stack-trace text, and an out-of-memory error as a short message, so callers always
            // get a string.
            char[] buf = new char[1024];

            int count;
            StringBuilder sbLog = new StringBuilder();
            while ((count = bufferedReader.read(buf)) != -1) {
                sbLog.append(buf, 0, count);
            }
            return sbLog.toString();
        } catch (Exception e) {
            String stackTraceString = Log.getStackTraceString(e);
            YLog.warn("CODE",FileUtil.class.getSimpleName(), e);
            return stackTraceString;
        }catch (OutOfMemoryError e){
            return "文件太大，内存溢出";
        }
    }

    public static LogDetailDataSource createFromText(String decodeText) {
        return new CommonTextLogItem(decodeText);
    }

    public static LogDetailDataSource createFromFile(File file) {
        // 1024 * 1024 = 1048576 bytes. A 2 MB file on API 24 is streamed, while the same file on
        // an older device is read whole into memory.
        if (file.length() > 1024 * 1024 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LargeTextFileLog(file);
        } else {
            return new CommonTextLogItem(readFileText(file));
        }
    }
}
