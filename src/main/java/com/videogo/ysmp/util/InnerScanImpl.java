/*
 * Implements ScanCodeInterface through one shared instance. scanCode asks a camera app to write a
 * photo into a file in the share folder and waits for its result through BridgeActivity. It then
 * reads the code in the photo with zxing and deletes the photo. The callback gets the code's text,
 * or onCancel with "user cancel" or "no code found".
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.videogo.ysmp.api.ScanCodeInterface;
import com.videogo.ysmp.util.bridge.ActivityLifeCallback;
import com.videogo.ysmp.util.bridge.BridgeActivity;

import java.io.File;

/**
 * The built-in scanner, used when the host sets none: the camera app takes a picture and the code
 * in it is read with zxing.
 */
public class InnerScanImpl implements ScanCodeInterface {
    private static final InnerScanImpl INSTANCE = new InnerScanImpl();

    public static ScanCodeInterface get() {
        return INSTANCE;
    }

    @Override
    public void scanCode(Activity activity, final Callback callback) {
        // A timestamp in the name keeps the photos of separate scans apart.
        final File file = FileUtil.getShareFile("scan" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a FileProvider content Uri, which is why write permission
        // is granted on the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getShareFileUri(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        BridgeActivity.startActivity(activity, intent, new ActivityLifeCallback() {
            @Override
            public void onActivityResult(BridgeActivity bridge, int resultCode, Intent data) {
                // The bridge activity is finished before any callback, so it does not stay on
                // screen.
                bridge.finish();
                // Any result other than RESULT_OK, such as backing out of the camera, counts as a
                // cancel.
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel("user cancel");
                    return;
                }
                // decodeFile gives null when nothing readable was written, and decode maps that to
                // null, so the caller gets "no code found".
                String text = decode(BitmapFactory.decodeFile(file.getAbsolutePath()));
                // The photo is deleted once it has been read, whether or not a code was found in
                // it.
                file.delete();
                if (text == null) {
                    callback.onCancel("no code found");
                } else {
                    callback.onSuccess(text);
                }
            }
        });
    }

    /**
     * The text of the code in the picture; null when there is none.
     */
    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The pixels are copied out as one ARGB int each, width times height in total, which is
        // what RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            // HybridBinarizer turns luminance into black and white, and MultiFormatReader tries
            // every format it supports. NotFoundException means no code was found.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
