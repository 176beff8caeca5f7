/*
 * File helpers for bundle folders: create, check, delete, copy, move and unzip, plus reading text
 * from assets or files. Every writer opens its file through getOutputStream, which creates the
 * parent folder first, and one private loop copies bytes for copying, reading and unzipping alike.
 * Copy and move helpers return false at the first failing file and leave whatever was already
 * written. decompression returns null on success or the error text, and the readers return null on
 * failure.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File operations on bundle folders. Failures are logged and reported through the return value.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    public static void createDirFile(String path) {
        File dir = new File(path);
        // mkdirs runs only when the path is missing, and a failure is logged, not returned.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.w(TAG, "mkdirs fail " + path);
        }
    }

    public static boolean isFileExists(String path) {
        // A null path counts as missing.
        return path != null && new File(path).exists();
    }

    public static boolean isFileEmpty(String path) {
        return path == null || isFileEmpty(new File(path));
    }

    public static boolean isFileEmpty(File file) {
        // Null, missing, a folder and a zero-length file all count as empty; only a regular file
        // with bytes does not.
        return file == null || !file.isFile() || file.length() <= 0;
    }

    public static void deleteFile(String path) {
        if (path != null) {
            deleteFile(new File(path));
        }
    }

    public static void deleteFile(File file) {
        // Only regular files are deleted; a folder at the path stays, so use delFolder for
        // folders.
        if (file != null && file.isFile() && !file.delete()) {
            LogUtil.w(TAG, "delete fail " + file);
        }
    }

    /**
     * Deletes the folder with everything in it; a plain file at the path is deleted too.
     */
    public static void delFolder(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Runs after the children are gone because a non-empty folder cannot be deleted; its
        // result is ignored.
        file.delete();
    }

    /**
     * Opens the file for writing, creating its folder first.
     */
    public static OutputStream getOutputStream(Context context, String path, boolean append) throws IOException {
        File file = new File(path);
        // A bare relative name has no parent, so no folder is created.
        if (file.getParentFile() != null) {
            createDirFile(file.getParentFile().getAbsolutePath());
        }
        return new FileOutputStream(file, append);
    }

    public static boolean copyFile(Context context, String src, String dst) {
        // Both streams close even when the copy throws; dst is truncated because append is false.
        try (InputStream in = new FileInputStream(src); OutputStream out = getOutputStream(context, dst, false)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            LogUtil.w(TAG, "copyFile fail " + src + " -> " + dst + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Copies the contents of src into dst, merging with what dst holds.
     */
    public static boolean copyFolder(Context context, String src, String dst) {
        // Null when src is missing or is not a folder, which fails the copy before anything is
        // written.
        File[] children = new File(src).listFiles();
        if (children == null) {
            return false;
        }
        createDirFile(dst);
        for (File child : children) {
            String target = dst + "/" + child.getName();
            // Folders recurse and files copy; the first failure returns at once and keeps the
            // entries already copied.
            if (!(child.isDirectory() ? copyFolder(context, child.getAbsolutePath(), target)
                    : copyFile(context, child.getAbsolutePath(), target))) {
                return false;
            }
        }
        return true;
    }

    public static boolean moveFile(Context context, String src, String dst) {
        File from = new File(src);
        File to = new File(dst);
        // A rename moves the file without copying; if it fails, the bytes are copied and src is
        // deleted only after the copy succeeds.
        if (from.renameTo(to)) {
            return true;
        }
        if (copyFile(context, src, dst)) {
            deleteFile(from);
            return true;
        }
        return false;
    }

    /**
     * Moves the contents of src into dst (merging with what dst holds), then removes src.
     */
    public static boolean moveFolder(Context context, String src, String dst) {
        // src is removed only after every file has been copied, so a failed move leaves src whole.
        if (!copyFolder(context, src, dst)) {
            return false;
        }
        delFolder(src);
        return true;
    }

    /**
     * Moves src to dst by renaming when dst does not exist yet, else by copying.
     */
    public static boolean moveFolderV2(Context context, String src, String dst) {
        File to = new File(dst);
        // A rename is tried only when dst is absent. An existing dst, or a failed rename, falls
        // back to moveFolder, which merges into dst.
        if (!to.exists()) {
            if (to.getParentFile() != null) {
                createDirFile(to.getParentFile().getAbsolutePath());
            }
            if (new File(src).renameTo(to)) {
                return true;
            }
        }
        return moveFolder(context, src, dst);
    }

    /**
     * Unzips zipPath into destDir. Returns null on success, else the error.
     */
    public static String decompression(String zipPath, String destDir) {
        createDirFile(destDir);
        File root = new File(destDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            int count = 0;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // Each entry must resolve to a path below destDir. A name such as "../x" resolves
                // outside it and ends the unzip with an error, leaving any entries already
                // extracted.
                if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    return "bad zip entry " + entry.getName();
                }
                if (entry.isDirectory()) {
                    createDirFile(target.getAbsolutePath());
                } else {
                    // Copies only the current entry, because the zip stream's read stops at the
                    // entry's end. Closing out leaves the zip stream open for the next entry.
                    try (OutputStream out = getOutputStream(null, target.getAbsolutePath(), false)) {
                        copy(zip, out);
                    }
                }
                count++;
            }
            // An archive that yields no entries is reported as a failure, not as success.
            return count == 0 ? "zip file empty" : null;
        } catch (IOException e) {
            return e.toString();
        }
    }

    public static String readAssetsFile(Context context, String path) {
        // Any IOException, including a missing asset, gives null.
        try (InputStream in = context.getAssets().open(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readSDCardFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean saveFileToSDCard(String dir, String fileName, byte[] data) {
        try (OutputStream out = getOutputStream(null, dir + "/" + fileName, false)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtil.w(TAG, "saveFileToSDCard fail " + e.getMessage());
            return false;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // The bytes are decoded as UTF-8.
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // 8 KB chunks; read returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
