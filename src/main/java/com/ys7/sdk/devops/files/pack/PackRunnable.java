/*
 * Builds one zip archive in tempDir from paths relative to the app data directory and the external
 * app directory, then reports the result to a listener. Each path that exists is passed to a
 * FileExecutor, and every FileExecutor writes to the same ZipOutputStream. Sandbox paths are
 * packed first, then sdcard paths. Success is reported only after the stream is closed and the zip
 * file exists. Any exception closes the stream, deletes the partial zip and reports failure.
 * PackFilesManager runs it on a single-thread executor or on the caller's thread.
 */
package com.ys7.sdk.devops.files.pack;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipOutputStream;

/**
 * 任务
 */
public class PackRunnable implements Runnable {

    private static final String TAG = "PackRunnable";
    /**
     * 沙盒存储路径
     */
    List<String> sandboxPaths;
    /**
     * 外部存储路径
     */
    List<String> sdcardPaths;
    /**
     * 监听器
     */
    private PackFilesManager.PackResultListener listener;
    /**
     * 临时存储路径
     */
    public static String tempDir = DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/pack_temp";

    /**
     * 构造方法
     *
     * @param sandboxPaths 沙盒存储路径
     * @param sdcardPaths  外部存储路径
     * @param listener     监听器
     */
    public PackRunnable(List<String> sandboxPaths, List<String> sdcardPaths, PackFilesManager.PackResultListener listener) {
        this.listener = listener;
        this.sandboxPaths = sandboxPaths;
        this.sdcardPaths = sdcardPaths;
    }

    @Override
    public void run() {
        // The archive is named after the current time in milliseconds; for example, 123456 ms
        // gives 123456.zip.
        String fileName = System.currentTimeMillis() + ".zip";
        File file = new File(tempDir + File.separator + fileName);
        File packFileDir = new File(tempDir);
        ZipOutputStream zipOutputStream = null;
        try {
            // Both the parent and tempDir itself must exist before FileOutputStream opens the
            // file, or the open throws.
            FileUtil.ensureDirectory(packFileDir.getParentFile());
            FileUtil.ensureDirectory(packFileDir);
            YLog.info(TAG, "文件打包", "文件打包开始 sandbox:" + sandboxPaths + " sdcard:" + sdcardPaths);
            //打包
            zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
            //沙盒目录
            String sandbox = DevOps.getContext().getFilesDir().getParent();
            //外部存储目录
            String sdcard = DevOps.getContext().getExternalCacheDir().getParent();
            //打包沙盒文件
            if (sandboxPaths != null) {
                for (String path : sandboxPaths) {
                    // The sandbox base is the parent of getFilesDir, so a path of "shared_prefs"
                    // resolves to <app data dir>/shared_prefs.
                    String fullPath = sandbox + File.separator + path;
                    File temp = new File(fullPath);
                    //判断文件是否有效
                    if (!(temp.isFile() || temp.isDirectory())) {
                        YLog.warn(TAG, "文件打包", "沙盒 " + path + " 文件不存在");
                        continue;
                    }
                    FileExecutor executor = new FileExecutor(DevOps.getContext(), fullPath, zipOutputStream);
                    executor.pack();
                }
            }
            //打包sdcard文件
            if (sdcardPaths != null) {
                for (String path : sdcardPaths) {
                    // The sdcard base is the parent of getExternalCacheDir, which is the app's
                    // directory on external storage.
                    String fullPath = sdcard + File.separator + path;
                    File temp = new File(fullPath);
                    //判断文件是否有效
                    if (!(temp.isFile() || temp.isDirectory())) {
                        YLog.warn(TAG, "文件打包", "sdcard " + path + " 文件不存在");
                        continue;
                    }
                    FileExecutor executor = new FileExecutor(DevOps.getContext(), fullPath, zipOutputStream);
                    executor.pack();
                }
            }
            // The stream is closed before the existence check and the callback, so the reported
            // file is complete.
            zipOutputStream.close();
            //判断最终是否存在
            if (file.exists()) {
                YLog.info(TAG, "文件打包", "文件打包成功 :" + file.getPath());
                listener.onSuccess(file.getPath());
            } else {
                YLog.error(TAG, "文件打包", "文件打包失败 :" + file.getPath() + " 不存在");
                listener.onFail("文件打包失败 :" + file.getPath() + " 不存在");
            }
        } catch (Exception e) {
            YLog.error(TAG, "文件打包", e);
            // The stream is closed here so its file handle is released before the partial zip is
            // deleted.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            //删除打包文件
            FileUtil.deleteFile(file);
            // getMessage can be null, in which case onFail receives null.
            listener.onFail(e.getMessage());
        }
    }
}
