/*
 * Static helpers that read and write whole files: strings as UTF-8, raw bytes, input streams and
 * file copies. writeString and writeStream write to a temporary file in the target's directory,
 * named with a System.nanoTime() suffix, and then rename it into place. Failures are logged or
 * printed, not thrown. Callers see them only as false, null or an empty array, and copyFile
 * reports nothing at all.
 */
package com.ys7.sdk.devops.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ys7.sdk.devops.log.YLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class CacheFileUtil {
    // Writes to a temporary file first and renames it, so an existing file is never overwritten
    public static boolean writeString(String content, File file) {
        // Null or empty content returns false without touching the disk.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // An existing target counts as success and is returned as true without comparing its
        // content.
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        // The file must have a parent path, and any missing directories are created first.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // For example, a target "a.json" becomes "a.json.tmp.123456789", so each call writes to
        // its own temporary file next to the target.
        File tmp = new File(file.getPath() + ".tmp." + System.nanoTime());

        boolean result = false;
        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            fos.write(content.getBytes(Charset.forName("UTF-8")));
            fos.flush();
            fos.close();
            // Existence is checked again because the target may have appeared since the first
            // check. In that case the result is true without renaming.
            result = file.exists() ? true : tmp.renameTo(file);
        } catch (Exception e) {
            YLog.error("CODE", FileUtil.class.getSimpleName(), e);
        }
        return result;
    }

    public static String readString(File file) {
        // Returns null when the file is missing or reading fails, while an existing empty file
        // yields "".
        String result = null;
        if(file.exists()){
            try(FileInputStream fis = new FileInputStream(file);
                InputStreamReader reader = new InputStreamReader(fis, Charset.forName("UTF-8"));
                BufferedReader bufferedRead = new BufferedReader(reader);){
                // Reads in chunks of 1024 characters until read returns -1, appending only the
                // characters actually read.
                char[] charBuffer = new char[1024];
                StringBuilder sb = new StringBuilder();
                int read = bufferedRead.read(charBuffer);
                while(read != -1){
                    sb.append(charBuffer,0,read);
                    read = bufferedRead.read(charBuffer);
                }
                bufferedRead.close();
                result = sb.toString();
            }catch (Exception e){
                YLog.error("CODE", FileUtil.class.getSimpleName(), e);
            }
        }
        return result;
    }

    public static byte[] readBytes(File file){
        if(file.exists()){
            // The array is sized from the file's length cast to int and filled by a single read
            // call. A missing file or an IO error gives an empty array.
            long fileSize = file.length();
            try(FileInputStream fis = new FileInputStream(file)){
                byte[] bytes = new byte[((int)fileSize)];
                fis.read(bytes);
                return bytes;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return new byte[0];
    }

    public static boolean writeStream(InputStream in, File file) {
        // This temporary name has no dot before the nanoTime digits, for example
        // "a.bin.tmp123456789".
        String tmp = file.getAbsolutePath() + ".tmp" + System.nanoTime();
        File tmpFile = new File(tmp);
        File parent = tmpFile.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(tmpFile)) {
            // Copies in 1 MB chunks until read returns a negative value. The input stream is not
            // closed here, so the caller keeps ownership of it.
            byte[] buffer = new byte[1024 * 1024];
            int bytesRead = in.read(buffer);
            while (bytesRead >= 0) {
                out.write(buffer, 0, bytesRead);
                bytesRead = in.read(buffer);
            }
            out.flush();
            // The result is whatever renameTo returns. An IOException during the copy makes the
            // method return false instead.
            return tmpFile.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes straight to dst with no temporary file, using 10 KB buffers. Any exception is printed
     * and swallowed, so a failed copy can leave dst partly written.
     */
    public static void copyFile(File src, @NonNull File dst){
        File parent = dst.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        try (FileInputStream fis = new FileInputStream(src);
             FileOutputStream fos = new FileOutputStream(dst);
             BufferedInputStream in = new BufferedInputStream(fis);
             BufferedOutputStream out = new BufferedOutputStream(fos);) {

            byte[] buffer = new byte[1024 * 10];
            int bytesRead = in.read(buffer);
            while (bytesRead != -1) {
                out.write(buffer, 0, bytesRead);
                bytesRead = in.read(buffer);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
