package com.ys7.saas.tools;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File helpers of the log writer and the image crop.
 */
public class FileUtils {
    /** Creates dir and its parents when missing; true when it exists afterwards. */
    public static boolean makeDirs(String dir) {
        if (dir == null) {
            return false;
        }
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /** Creates the file and its parent folders when missing. */
    public static boolean createFile(String path) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            makeDirs(parent.getAbsolutePath());
        }
        return file.createNewFile();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing left to do with a stream that failed to close
        }
    }
}
