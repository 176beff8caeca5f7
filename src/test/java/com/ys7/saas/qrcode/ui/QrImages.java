package com.ys7.saas.qrcode.ui;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * QR codes as a phone would see them: a photo file, or a camera preview frame (NV21).
 */
final class QrImages {

    private QrImages() {
    }

    static BitMatrix matrix(String text, int width, int height) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
    }

    static File photo(File folder, String text) throws Exception {
        BitMatrix matrix = matrix(text, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(folder, "qr" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix matrix = matrix(text, Math.min(width, height), Math.min(width, height));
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
}
