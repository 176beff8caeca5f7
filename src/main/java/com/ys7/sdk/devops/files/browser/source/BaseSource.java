/*
 * Holds the file a browser source reads: the given file itself, or a copy made in one temp folder
 * under the app cache directory, which is emptied before each copy.
 */
package com.ys7.sdk.devops.files.browser.source;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;

public abstract class BaseSource {

    protected File file;
    /**
     * Static and built once, so every source shares this folder, and a copy made by one source
     * removes any copy left there by another.
     */
    private static String tempDirPath;

    public static String getTempDir() {
        if (tempDirPath == null) {
            tempDirPath = DevOps.getContext().getCacheDir()
                + File.separator
                + "ylog_temp";
        }
        return tempDirPath;
    }

    public void setFile(File file, boolean copy) {
        if (copy) {
            String tempDir = getTempDir();

            File path = new File(tempDir);
            // 删除所有临时文件
            FileUtil.deleteFile(path);
            // 确保文件夹存在
            FileUtil.ensureDirectory(path);

            this.file = new File(tempDir, file.getName());
            FileUtil.copyFile(file.getPath(), tempDir);
        } else {
            this.file = file;
        }
    }

}
