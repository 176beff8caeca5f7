/*
 * Reads and writes cache files as bytes or UTF-8 text. Writes go to a sibling temporary file named
 * with System.nanoTime and are then renamed onto the target, so the target appears only once it is
 * fully written. The temporary file is deleted in finally, which does nothing once the rename has
 * moved it. Failures are logged and reported through return values (an empty array, null or false)
 * rather than thrown.
 */
package com.videogo.ysmp.data.http.config;

import android.text.TextUtils;

import com.videogo.ysmp.core.ExceptionHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * 缓存文件工具类
 */
public class CacheFileUtil {

    /**
     * 获取文件内容
     *
     * @param file 文件
     */
    public static byte[] getBytes(File file) {
        if (file.exists()) {
            // The size is taken once, up front. If the file yields fewer bytes, the tail of the
            // array stays zero. A missing file or a read error gives an empty array.
            int length = (int) file.length();
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] bytes = new byte[length];
                int off = 0;
                int n;
                // read may return fewer bytes than asked for, so the loop advances off until the
                // array is full or the stream ends.
                while (off < length && (n = fis.read(bytes, off, length - off)) != -1) {
                    off += n;
                }
                return bytes;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

    /**
     * 获取文件中的字符串
     *
     * @param file 文件
     */
    public static String getStringFromFile(File file) {
        // Stays null when the file is missing or reading fails, so callers must check for null as
        // well as for empty text.
        String content = null;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file);
                 InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8"));
                 BufferedReader br = new BufferedReader(isr)
            ) {
                char[] bytes = new char[1024];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = br.read(bytes)) != -1) {
                    sb.append(bytes, 0, read);
                }
                br.close();
                content = sb.toString();
            } catch (Exception e) {
                ExceptionHandler.handleException(e);
            }
        }
        return content;
    }

    public static boolean saveStringToFile(String old, File newFile) {
        // Null or empty text is not written and reports false.
        if (TextUtils.isEmpty(old)) {
            return false;
        }
        // An existing target is kept as it is and reported as success, so its content is never
        // overwritten here.
        if (newFile.exists()) {
            return true;
        }
        File parentFile = newFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File tempFile = new File(newFile.getPath() + ".tmp." + System.nanoTime());
        try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile);) {
            fileOutputStream.write(old.getBytes(Charset.forName("UTF-8")));
            fileOutputStream.flush();
            fileOutputStream.close();
            // Checks again in case another writer created the target in the meantime. Otherwise
            // success depends on renameTo.
            return newFile.exists() || tempFile.renameTo(newFile);
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        } finally {
            tempFile.delete();
        }
        return false;
    }

    /**
     * 将InputStream写入到File文件
     *
     * @param is      输入流
     * @param newFile 要写入的文件
     */
    public static boolean saveToFile(InputStream is, File newFile) {
        long nanoTime = System.nanoTime();
        // The temporary name ends in .tmp followed directly by the nano time. The input stream is
        // not closed here and stays the caller's to close.
        File tempFile = new File(newFile.getAbsolutePath() + ".tmp" + nanoTime);
        File parentFile = tempFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile);) {
            byte[] buf = new byte[1024 * 1024];
            // Copies in 1 MiB chunks until read returns -1.
            for (int read = is.read(buf); read >= 0; read = is.read(buf)) {
                fileOutputStream.write(buf, 0, read);
            }
            fileOutputStream.flush();
            // The result is whatever renameTo returns. If the rename fails, the finally block
            // removes the temporary copy.
            return tempFile.renameTo(newFile);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            tempFile.delete();
        }
        return false;
    }
}
