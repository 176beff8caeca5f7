package com.ys7.sdk.devops.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to a file on a worker thread, reporting progress, the finished file or the
 * error. The data is written to a ".tmp" file first and renamed when complete.
 */
public class DownloadHelper {

    public interface DownloadListener {
        /** done bytes of total bytes; total is -1 when the server does not tell the length. */
        void onProgress(long done, long total);

        void onError(Exception e);

        void onComplete(File file);
    }

    public static void download(final String url, final File file, final DownloadListener listener) {
        new Thread(() -> {
            try {
                listener.onComplete(downloadSync(url, file, listener));
            } catch (Exception e) {
                listener.onError(e);
            }
        }, "mdp-download").start();
    }

    static File downloadSync(String url, File file, DownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + url);
            }
            long total = connection.getContentLengthLong();
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    listener.onProgress(done, total);
                }
            }
            if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }

    /** The length the server gives for url (HEAD request), -1 when unknown. */
    public static long getContentLength(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("HEAD");
            return connection.getContentLengthLong();
        } finally {
            connection.disconnect();
        }
    }
}
