/*
 * Uploads every file in the log directory after flushing pending log output. Each file is deleted
 * as soon as its upload succeeds, and the run stops at the first failure. Upload names combine the
 * account, device model and a device id that is created once and kept in FilePreference.
 * uploadLogFiles is synchronized on the class, so calls run one at a time.
 */
package com.ys7.sdk.devops.util.xlog;

import android.text.TextUtils;
import android.util.Log;

import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.util.UUID;

public class LogFileUtil {
    private static final String TAG = "LogFileUtil";

    public static synchronized boolean uploadLogFiles(String account, String appId) {
        boolean success = true;
        try {
            //flush log to file
            YLog.getXlog().appenderFlush(0L, true);
            // If this path is not a directory, nothing is uploaded and the method still returns
            // true.
            File file = new File(YLog.getLogName());
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File logFile : files) {
                        // Upload name is account_model_deviceId_fileName.
                        success = LogUpload.uploadFile(account + "_" + PrivacyMethod.model() + "_" + getOrCreateDeviceId() + "_" + logFile.getName(), "text/plain", logFile, appId);
                        // Files uploaded so far have been deleted; the failed file and the rest
                        // stay for a later call.
                        if (!success) {
                            return false;
                        }
                        // 上传完成后删除日志文件
                        FileUtil.deleteFile(logFile);
                    }
                    YLog.debug("FILE_UPLOAD", TAG, "uploadLogFileSync 文件上传成功" + files.length + "个文件");
                }
            }

        } catch (Throwable e) {
            YLog.error("FILE_UPLOAD", TAG, "uploadLogFileSync 文件上传失败 Throwable:\r\n" + Log.getStackTraceString(e));
            success = false;
        }
        return success;
    }

    private static String getOrCreateDeviceId() {
        final String existId = FilePreference.getInstance().getDeviceId();
        // Only null counts as missing; a stored empty string is reused as is.
        if (existId != null) {
            return existId;
        }

        synchronized (LogFileUtil.class) {
            // If not, generate a new id and store its value.
            String id = PrivacyMethod.getSystemString(DevOps.getContext().getContentResolver(), "android_id");
            // Falls back to a random UUID when android_id is empty or null.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
            }
            FilePreference.getInstance().setDeviceId(id);
            return id;
        }
    }
}
