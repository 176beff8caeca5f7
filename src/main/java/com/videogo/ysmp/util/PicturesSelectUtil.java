/*
 * Builds a camera or gallery intent and starts it through BridgeActivity. In the result callback
 * it finishes the bridge and reports onSelect with a file in the share folder, or onCancel. The
 * camera path has the camera app write straight into that file through its share uri. The gallery
 * path copies the picked content into it.
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.videogo.ysmp.util.bridge.ActivityLifeCallback;
import com.videogo.ysmp.util.bridge.BridgeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery, and hands it back as a file
 * in the share folder.
 */
public class PicturesSelectUtil {
    /**
     * Any type other than FROM_CAMERA takes the gallery path. The type is passed back to onSelect
     * as from.
     */
    public static final int FROM_GALLERY = 1;
    public static final int FROM_CAMERA = 2;

    public interface OnPicturesCallback {
        void onCancel();

        void onSelect(File file, int from);
    }

    /**
     * @param type          FROM_GALLERY or FROM_CAMERA
     * @param allowsEditing the picture is handed back as taken; there is no editor
     */
    public static void select(final int type, FragmentActivity activity, String tip, boolean allowsEditing,
                              final OnPicturesCallback callback) {
        // The name carries the current time in milliseconds, so calls made apart in time get
        // different files. The gallery path writes to it only through copy.
        final File file = FileUtil.getShareFile("picture" + System.currentTimeMillis() + ".jpg");
        Intent intent;
        if (type == FROM_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app saves its picture to this uri, and the flag lets it write there.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getShareFileUri(file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The picker is shown as a chooser titled with tip.
            intent = Intent.createChooser(intent, tip);
        }
        BridgeActivity.startActivity(activity, intent, new ActivityLifeCallback() {
            @Override
            public void onActivityResult(BridgeActivity bridge, int resultCode, Intent data) {
                // The bridge is finished first in every branch, before the caller hears the
                // outcome.
                bridge.finish();
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else if (type == FROM_CAMERA) {
                    // The file is handed back as the camera app wrote it; the result data is not
                    // read.
                    callback.onSelect(file, type);
                } else if (data != null && data.getData() != null && copy(bridge, data.getData(), file)) {
                    callback.onSelect(file, type);
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The output file is opened before the input is checked, so it is created even when the
     * resolver gives no stream. Content moves in 8 KB chunks. A null stream or an IOException
     * gives false, and try-with-resources closes both streams.
     */
    private static boolean copy(Context context, Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The content uri other apps may read the picture through; null when it has none.
     */
    public static String getPicUri(Context context, File file) {
        // An IllegalArgumentException while building the uri is turned into null.
        try {
            return FileUtil.getShareFileUri(file).toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
