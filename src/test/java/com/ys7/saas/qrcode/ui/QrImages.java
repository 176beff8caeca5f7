package com.ys7.saas.qrcode.ui;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * QR codes as the camera sees them (a preview frame, NV21) and as a photo (a PNG file).
 */
final class QrImages {

    private QrImages() {
    }

    static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height);
        // level Q: at the default level L about one text in a hundred (such as some invite URLs
        // with the server's random port) gives a symbol the scanner does not find in the frame
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Map.of(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q));
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inside = x >= left && y >= top && x < left + matrix.getWidth() && y < top + matrix.getHeight();
                nv21[y * width + x] = inside && matrix.get(x - left, y - top) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }

    static File photo(String text, File file) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }
}
