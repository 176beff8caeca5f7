/*
 * Keeps shared files under one folder in the external cache and exposes them as content Uris with
 * the authority "<package>.fileProvider", which the host app's FileProvider must declare. It also
 * copies files and deletes them recursively. Downloads go through React Native's shared OkHttp
 * client and report their outcome on the main thread. Both file copy and download use the same
 * buffered copy loop.
 */
package com.videogo.ysmp.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Files the mini programs share with other apps live in "external-cache-ysmp" in the external
 * cache, handed out through the app's FileProvider.
 */
public class FileUtil {

    public interface DownloadListener {
        void onSuccess();

        void onFail();
    }

    public static File getShareFileDir() {
        File dir = new File(YsmpConfig.getInstance().getApplication().getExternalCacheDir(), "external-cache-ysmp");
        // mkdirs runs on every call and leaves an existing folder as it is, so callers can always
        // write into the returned folder.
        dir.mkdirs();
        return dir;
    }

    public static File getShareFile(String name) {
        return new File(getShareFileDir(), name);
    }

    public static Uri getShareFileUri(String name) {
        return getShareFileUri(getShareFile(name));
    }

    public static Uri getShareFileUri(File file) {
        // The authority is derived from the package name; for example, package com.example.app
        // gives com.example.app.fileProvider.
        String authority = YsmpConfig.getInstance().getApplication().getPackageName() + ".fileProvider";
        return FileProvider.getUriForFile(YsmpConfig.getInstance().getApplication(), authority, file);
    }

    public static boolean copyFile(File from, File to) {
        // Parent folders are created first, so copying into a new sub-folder works.
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        // try-with-resources closes both streams even when copying fails. A failure is passed to
        // ExceptionHandler and returned as false, and the target may then hold part of the data.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            ExceptionHandler.handleException(e);
            return false;
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        // listFiles is null for a plain file, so plain files go straight to delete. A folder's
        // children are removed first because a folder deletes only when empty. The result reflects
        // only the top file, so a child that stays behind makes it false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Saves the url's content to the file in the background; the listener runs on the main thread.
     */
    public static void download(String url, final File file, final DownloadListener listener) {
        // Every listener call is posted to the main looper, including the early failure below, so
        // a caller never gets its result synchronously.
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            // An unparseable url makes the builder throw IllegalArgumentException, which is
            // reported as a failure without any network call.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            main.post(listener::onFail);
            return;
        }
        OkHttpClientProvider.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(listener::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                // Binding response to the try closes it on every path, including the IOException
                // branch.
                try (Response r = response) {
                    // Non-2xx replies and missing bodies count as failures and leave the file
                    // untouched.
                    if (r.isSuccessful() && r.body() != null) {
                        if (file.getParentFile() != null) {
                            file.getParentFile().mkdirs();
                        }
                        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            copy(in, out);
                            ok = true;
                        }
                    }
                } catch (IOException e) {
                    ExceptionHandler.handleException(e);
                }
                // ok becomes true only after the whole body has been written and the stream closed
                // without error.
                main.post(ok ? listener::onSuccess : listener::onFail);
            }
        });
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at end of stream. Only the n bytes just read are written, since the last
        // chunk is usually shorter than 8192.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
