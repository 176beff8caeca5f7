package com.ys7.saas.common.core.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import com.ys7.saas.common.core.application.YsCoreSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pictures: the camera, gallery and crop intents, the picture folder, saving to the album.
 */
public class ImageUtil {
    public static final int SAVE_OK = 0;
    public static final int SAVE_FAILED = -1;
    public static final int SAVE_EXISTS = -4;

    /** The picture folder (the app's external cache), made when missing. */
    public static void createSDCardFileDir() {
        new File(FileUtil.getImageFileDir()).mkdirs();
    }

    /** The path of the picture name in the picture folder. */
    public static String getPicturePath(String name) {
        return new File(FileUtil.getImageFileDir(), name).getAbsolutePath();
    }

    /** Camera intent that writes a full-size photo to path. */
    public static Intent takeBigPicture(String path) {
        Context context = YsCoreSDK.getInstance().getContext();
        Uri uri = FileProvider.getUriForFile(context, YsCoreSDK.getInstance().getAuthorities(), new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Crop intent: aspect aspectX:aspectY, output outputX x outputY, returned as data. */
    public static Intent cropPicture(Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static Intent pickPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /** The web page's file chooser: its own intent, else any image or video. */
    public static Intent pickPictureAndVideo(WebChromeClient.FileChooserParams params) {
        if (params != null) {
            return params.createIntent();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        return intent;
    }

    public static Bitmap getBitmapFromUri(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file path of a file or media uri, or null. */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes src to dst as JPEG, lowering the quality until it is at most maxKb kilobytes (or the
     * quality reaches 10).
     */
    public static File compressFileByLength(String src, String dst, int maxKb) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        File out = new File(dst);
        if (bitmap == null) {
            return out;
        }
        int quality = 100;
        do {
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            quality -= 10;
        } while (out.length() > maxKb * 1024L && quality >= 10);
        return out;
    }

    /** Saves bitmap to saveFile and makes it known to the gallery. */
    public static void saveImageToAlbum(File saveFile, Bitmap bitmap) throws IOException {
        if (!BitmapUtil.saveBitmapToFile(saveFile, bitmap)) {
            throw new IOException("cannot write " + saveFile);
        }
        Context context = YsCoreSDK.getInstance().getContext();
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveFile)));
    }

    /**
     * Saves a base64 image to the album as fileName: SAVE_OK, SAVE_EXISTS when the album already
     * holds that name, SAVE_FAILED otherwise.
     */
    public static int saveImageToAlbum(Context context, String base64, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{fileName}, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                return SAVE_EXISTS;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapUtil.base64ToBitmap(base64);
        if (bitmap == null) {
            return SAVE_FAILED;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return SAVE_FAILED;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return SAVE_OK;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        resolver.delete(uri, null, null);
        return SAVE_FAILED;
    }
}
