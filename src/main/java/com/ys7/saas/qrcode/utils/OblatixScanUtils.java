/*
 * Decodes barcodes or QR codes from a still Bitmap with ZXing. scan checks for null, calls
 * decodeBitmap and turns any failure into null. decodeBitmap copies the pixels into a luminance
 * source, binarizes it, and lets a MultiFormatReader try the formats chosen by scanModel. Callers
 * share the single instance returned by getInstance.
 */
package com.ys7.saas.qrcode.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 多种条码与二维码的查询工具类
 *
 */
public class OblatixScanUtils {
    private static final String TAG = "EZScanSdk-OblatixScanUtils";
    /**
     * Created lazily by getInstance under the class lock. The class holds no per-instance state,
     * so all callers share one stateless object.
     */
    private static OblatixScanUtils instance = null;
    /**
     * Values for scanModel: 1 limits decoding to QR_CODE, and 2 to seven one-dimensional formats.
     * Any other value tries all eight formats.
     */
    public static final int SCAN_MODE_QR = 1;
    public static final int SCAN_MODE_BARCODE = 2;

    public static OblatixScanUtils getInstance() {
        if (instance == null) {
            synchronized (OblatixScanUtils.class) {
                if (instance == null) {
                    instance = new OblatixScanUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 对图片进行解析扫描
     */
    private String decodeBitmap(Bitmap photo, int scanModel) {
        int w = photo.getWidth(); // 得到图片的宽，高
        int h = photo.getHeight();
        // One int per pixel, so a 1000x1000 bitmap needs a 1,000,000-element array of about 4 MB
        // on top of the bitmap itself.
        int[] pixels = new int[w * h];
        photo.getPixels(pixels, 0, w, 0, 0, w, h);
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        // HybridBinarizer sets thresholds per local block rather than one global level, which
        // copes better with uneven lighting in photos.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        if (scanModel == SCAN_MODE_QR) {
            // 只扫描二维码，识别率高
            List<BarcodeFormat> qrFormats = new ArrayList<>();
            qrFormats.add(BarcodeFormat.QR_CODE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, qrFormats);
        } else if (scanModel == SCAN_MODE_BARCODE) {
            // 扫描多种条码，增加解码速度
            List<BarcodeFormat> barcodeFormats = new ArrayList<>();
            barcodeFormats.add(BarcodeFormat.CODABAR);
            barcodeFormats.add(BarcodeFormat.UPC_E);
            barcodeFormats.add(BarcodeFormat.UPC_A);
            barcodeFormats.add(BarcodeFormat.CODE_39);
            barcodeFormats.add(BarcodeFormat.CODE_128);
            barcodeFormats.add(BarcodeFormat.EAN_8);
            barcodeFormats.add(BarcodeFormat.EAN_13);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormats);
            // 二维码扫描的提示，更好的识别条形码，但降低了识别条形码的速度
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        } else {
            // 扫描多种条码与二维码，识别所有的格式
            List<BarcodeFormat> decodeFormats = new ArrayList<>();
            decodeFormats.add(BarcodeFormat.CODABAR);
            decodeFormats.add(BarcodeFormat.QR_CODE);
            decodeFormats.add(BarcodeFormat.UPC_E);
            decodeFormats.add(BarcodeFormat.UPC_A);
            decodeFormats.add(BarcodeFormat.CODE_39);
            decodeFormats.add(BarcodeFormat.CODE_128);
            decodeFormats.add(BarcodeFormat.EAN_8);
            decodeFormats.add(BarcodeFormat.EAN_13);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            // 二维码扫描的提示，更好的识别条形码，但降低了识别条形码的速度
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        // decodeWithState keeps the hints set here; calling the reader's plain decode would reset
        // them.
        reader.setHints(hints);
        Result result = null;
        try {
            // ZXing throws when no code is found. The exception is caught here, so the method
            // returns null instead of propagating it.
            result = reader.decodeWithState(binaryBitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (result == null) {
            return null;
        } else {
            return result.getText();// 返回字符串
        }// 失败返回null
    }

    public String scan(Bitmap bitmap, int scanModel) {
        // Null input returns null without touching the reader. Any throwable from decodeBitmap,
        // including one raised while reading pixels, also yields null, so callers cannot tell a
        // failed decode from an image with no code.
        if (bitmap == null) {
            return null;
        }
        String result = null;
        try {
            result = decodeBitmap(bitmap, scanModel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

}
