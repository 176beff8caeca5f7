/*
 * Copies one file, or every file found under a directory, into a ZipOutputStream that the caller
 * creates, shares and closes. A directory is expanded with FileUtil.findFiles, passing empty
 * filter arrays; if nothing is found, the directory itself is added. Each regular file is first
 * copied into PackRunnable.tempDir, then the copy is passed to FileUtil.addToZip together with the
 * original path, and the copy is removed afterwards. Errors are logged per file, so one bad file
 * never stops the rest.
 */
package com.ys7.sdk.devops.files.pack;

import android.content.Context;
import android.util.Log;

import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

/**
 * 文件打包处理类
 */
public class FileExecutor {
    private static final String TAG = "FileExecutor";
    /**
     * 要打包的路径
     */
    private String path;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 打包流
     */
    private ZipOutputStream zipStream;

    /**
     * 新建一个文件打包处理类
     *
     * @param context   上下文
     * @param path      要打包的路径
     * @param zipStream zip流
     */
    public FileExecutor(Context context, String path, ZipOutputStream zipStream) {
        this.context = context;
        this.path = path;
        this.zipStream = zipStream;
    }

    /**
     * 开始打包
     */
    public void pack() {
        File file = new File(path);
        // A path that no longer exists adds nothing and reports nothing; the caller sees no error.
        if (!file.exists()) {
            return;
        }
        List<File> fileList = new ArrayList<>();
        if (file.isFile()) {
            fileList.add(file);
        } else if (file.isDirectory()) {
            //将所有文件寻出来
            List<File> tempList = FileUtil.findFiles(file, new String[0], new String[0]);
            // An empty directory is packed as itself, so it still shows up in the archive.
            if (tempList.isEmpty()) {
                fileList.add(file);
            } else {
                fileList.addAll(tempList);
            }
        }
        for (File child : fileList) {
            try {
                // Paths under tempDir are skipped because that directory holds the zip being
                // written and the staging copies.
                if (!child.getPath().startsWith(PackRunnable.tempDir)) {
                    //如果是文件夹直接添加进压缩包
                    if (child.isDirectory()) {
                        FileUtil.addToZip(child.getPath(), child.getPath(), zipStream);
                    } else {
                        //如果是文件先复制到临时目录再打包
                        File cacheFile = new File(PackRunnable.tempDir + File.separator + child.getName());
                        // Any leftover copy with the same name is removed first; the copy made
                        // next is expected at this same tempDir/name path.
                        FileUtil.deleteFile(cacheFile);
                        if (FileUtil.copyFile(child, new File(PackRunnable.tempDir))) {
                            FileUtil.addToZip(cacheFile.getPath(), child.getPath(), zipStream);
                        } else {
                            YLog.warn(TAG, "文件打包", child.getName() + " copy fail");
                        }
                        //删除失败则在退出时删除
                        if (!FileUtil.deleteFile(cacheFile)) {
                            // If deletion fails, the copy is removed when the JVM exits instead.
                            cacheFile.deleteOnExit();
                        }
                    }
                }
            } catch (Exception e) {
                // Only this file is lost; the loop goes on and the shared stream stays open.
                YLog.error(TAG, "文件打包", child.getName() + "\r\n" + Log.getStackTraceString(e));
            }
        }
    }
}
