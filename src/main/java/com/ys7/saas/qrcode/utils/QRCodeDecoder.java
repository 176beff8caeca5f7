/*
 * Turns an image file or an Android Bitmap into the text of a barcode found in it, using ZXing. A
 * static initializer fills seven hint maps once, at class load. Each map pairs a list of possible
 * formats with try-harder and a UTF-8 character set, and decodeBitmap reads only hintsAll.
 * decodeFile decodes the file to a Bitmap and passes it to decodeBitmap. decodeBitmap first tries
 * a hybrid binarizer and, if that throws, retries the same luminance source with a global
 * histogram binarizer. Any failure ends in a null result rather than an exception.
 */
package com.ys7.saas.qrcode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: QRCodeDecoder
 */
public class QRCodeDecoder {

    /**
     * These maps are written only in the static block below. Readers pass them straight to
     * MultiFormatReader.decode, so changing an entry changes every later decode that uses that
     * map.
     */
    static final Map<DecodeHintType, Object> hintsAll = new EnumMap<>(
            DecodeHintType.class);
    static final Map<DecodeHintType, Object> hintsLinear1D = new EnumMap<>(
            DecodeHintType.class);
    static final Map<DecodeHintType, Object> hints2D = new EnumMap<>(
            DecodeHintType.class);
    static final Map<DecodeHintType, Object> hintsQrOnly = new EnumMap<>(
            DecodeHintType.class);
    static final Map<DecodeHintType, Object> hintsCode128Only = new EnumMap<>(
            DecodeHintType.class);
    static final Map<DecodeHintType, Object> hintsEan13Only = new EnumMap<>(
            DecodeHintType.class);
    static final Map<DecodeHintType, Object> hintsMixed = new EnumMap<>(
            DecodeHintType.class);

    static {

        // The reader may report any format in this list. The list also covers every format named
        // in the narrower maps below.
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        hintsAll.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // TRY_HARDER makes ZXing spend more time per image for better accuracy. CHARACTER_SET
        // names the encoding used to turn decoded bytes into text.
        hintsAll.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintsAll.put(DecodeHintType.CHARACTER_SET, "utf-8");

        List<BarcodeFormat> linear1DFormats = new ArrayList<>();
        linear1DFormats.add(BarcodeFormat.CODABAR);
        linear1DFormats.add(BarcodeFormat.CODE_39);
        linear1DFormats.add(BarcodeFormat.CODE_93);
        linear1DFormats.add(BarcodeFormat.CODE_128);
        linear1DFormats.add(BarcodeFormat.EAN_8);
        linear1DFormats.add(BarcodeFormat.EAN_13);
        linear1DFormats.add(BarcodeFormat.ITF);
        linear1DFormats.add(BarcodeFormat.PDF_417);
        linear1DFormats.add(BarcodeFormat.RSS_14);
        linear1DFormats.add(BarcodeFormat.RSS_EXPANDED);
        linear1DFormats.add(BarcodeFormat.UPC_A);
        linear1DFormats.add(BarcodeFormat.UPC_E);
        linear1DFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        hintsLinear1D.put(DecodeHintType.POSSIBLE_FORMATS, linear1DFormats);
        hintsLinear1D.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintsLinear1D.put(DecodeHintType.CHARACTER_SET, "utf-8");

        List<BarcodeFormat> twoDFormats = new ArrayList<>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        hints2D.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        hints2D.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints2D.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // The single-format maps hold an immutable singleton list, so adding a second format here
        // means putting in a mutable list instead.
        hintsQrOnly.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hintsQrOnly.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintsQrOnly.put(DecodeHintType.CHARACTER_SET, "utf-8");

        hintsCode128Only.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        hintsCode128Only.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintsCode128Only.put(DecodeHintType.CHARACTER_SET, "utf-8");

        hintsEan13Only.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        hintsEan13Only.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintsEan13Only.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // The mixed map limits decoding to QR codes and three common retail or shipping linear
        // formats.
        List<BarcodeFormat> mixedFormats = new ArrayList<>();
        mixedFormats.add(BarcodeFormat.QR_CODE);
        mixedFormats.add(BarcodeFormat.UPC_A);
        mixedFormats.add(BarcodeFormat.EAN_13);
        mixedFormats.add(BarcodeFormat.CODE_128);
        hintsMixed.put(DecodeHintType.POSSIBLE_FORMATS, mixedFormats);
        hintsMixed.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintsMixed.put(DecodeHintType.CHARACTER_SET, "utf-8");

    }

    /**
     * The constructor is private because the class offers only static methods.
     */
    private QRCodeDecoder() {
    }

    /**
     * Returns null when the path cannot be decoded into a Bitmap, because decodeBitmap then fails
     * on the null bitmap and catches that failure.
     */
    public static String decodeFile(String filePath) {
        //read the image file from local
        Bitmap mBitmap = BitmapFactory.decodeFile(filePath);
        return decodeBitmap(mBitmap);
    }

    public static String decodeBitmap(Bitmap bitmap) {
        String resultString = null;
        RGBLuminanceSource source = null;
        try {
            int imgWidth = bitmap.getWidth();
            int imgHeight = bitmap.getHeight();
            // Holds one ARGB int per pixel in row-major order. A 1080 by 1920 image needs
            // 2,073,600 ints, about 8 MB. A stride equal to the width keeps the rows packed with
            // no gaps.
            int[] pixels = new int[imgWidth * imgHeight];
            bitmap.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
            // source stays null until this line, so the fallback below runs only when the failure
            // came after the pixels were read, such as when no barcode was found.
            source = new RGBLuminanceSource(imgWidth, imgHeight, pixels);
            // HybridBinarizer picks a threshold for each local block of pixels, which copes with
            // uneven lighting.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            MultiFormatReader multiFormatReader = new MultiFormatReader();
            // decode signals a miss by throwing, not by returning null, so an image with no
            // barcode moves control into the catch block.
            Result result = multiFormatReader.decode(binaryBitmap, hintsAll);
            resultString = result.getText();
        } catch (Exception e) {
            e.printStackTrace();
            if (source != null) {
                try {
                    // Second try on the same pixels, using one global threshold. This can succeed
                    // on images where the local thresholds failed.
                    BinaryBitmap binaryBitmap_global = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                    MultiFormatReader multiFormatReader_global = new MultiFormatReader();
                    Result result_global = multiFormatReader_global.decode(binaryBitmap_global, hintsAll);
                    resultString = result_global.getText();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Null unless one of the two decodes succeeded.
        return resultString;
    }
}
