/*
 * Byte and bitmap helpers: encoding a Bitmap as PNG, downloading a URL or reading a stream into a
 * byte array, reading a byte range from a file, building a scaled or center-cropped thumbnail, and
 * lenient int parsing. Failures show up as a null return (or the default value) plus a log line,
 * not as thrown exceptions.
 */
package com.ys7.sass.main.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ys7.saas.common.core.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WxUtil {

    private static final String TAG = "WxUtil";
    /**
     * Upper bound on outWidth*outHeight/inSampleSize in extractThumbnail; the sample size is
     * raised until the decode stays under it.
     */
    private static final int MAX_PIXELS = 2764800;

    public static byte[] bitmapToPngBytes(Bitmap src, boolean recycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Recycling happens only after compress has written the bytes into the stream, so the
        // returned array is unaffected.
        if (recycle) {
            src.recycle();
        }
        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static byte[] downloadBytes(String path) {
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // For any status other than HTTP 200, or on a bad URL or I/O error, is stays null.
            // readStreamBytes then fails on it and returns null, so callers get null. The finally
            // block closes the stream and disconnects after reading.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                is = conn.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return readStreamBytes(is);
        } finally {
            FileUtil.close(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static byte[] readStreamBytes(InputStream is) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int next = -1;
            // Copies one byte per read() until end of stream. Any exception, including one from a
            // null stream, yields null.
            while ((next = is.read()) != -1) {
                os.write(next);
            }
            byte[] bytes = os.toByteArray();
            os.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
            * 从文件中读取指定范围的数据
            */
    public static byte[] readFileRange(String path, int offset, int len) {
        if (path == null) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            Log.i(TAG, "readFromFile: file not found");
            return null;
        }

        // len -1 stands for the whole file length, measured from offset zero. With a 100-byte file
        // and offset 20, len becomes 100, and offset+len of 120 fails the check below, returning
        // null.
        if (len == -1) {
            len = (int) file.length();
        }

        Log.d(TAG, "readFromFile : offset = " + offset + " len = " + len
                + " offset + len = " + (offset + len));

        if (offset < 0) {
            Log.e(TAG, "readFromFile invalid offset:" + offset);
            return null;
        }
        if (len <= 0) {
            Log.e(TAG, "readFromFile invalid len:" + len);
            return null;
        }
        // The range must lie fully inside the file: for a 100-byte file, offset 20 with len 80
        // passes and reads bytes 20–99.
        if (offset + len > (int) file.length()) {
            Log.e(TAG, "readFromFile invalid file len:" + file.length());
            return null;
        }

        byte[] b = null;
        RandomAccessFile in = null;
        // If reading throws after the array is allocated, that array is still returned, zero where
        // unread. Null comes only from failures before allocation.
        try {
            in = new RandomAccessFile(path, "r");
            b = new byte[len];  // 创建合适文件大小的数组
            in.seek(offset);
            in.readFully(b);
            in.close();
        } catch (Exception e) {
            Log.e(TAG, "readFromFile : errMsg = " + e.getMessage());
            e.printStackTrace();
        } finally {
            FileUtil.close(in);
        }
        return b;
    }

    public static Bitmap extractThumbnail(String path, int height, int width, boolean crop) {
        Bitmap result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // This first pass only fills options.outWidth and outHeight; the returned bitmap is
            // normally null.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(path, options);
            if (null != bmp) {
                bmp.recycle();
            }
            Log.d(TAG, "extractThumbNail: round=" + width + "x" + height + ", crop=" + crop);

            double beX = (double) options.outWidth * 1.0 / width;
            double beY = (double) options.outHeight * 1.0 / height;
            Log.d(TAG, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);

            // Example: a 4000x2000 image with width 400 and height 300 gives beX 10 and beY about
            // 6.67. Cropping takes the smaller ratio so the image still covers the box, giving
            // sample 6. Fitting takes the larger so it fits inside, giving sample 10. Ratios under
            // 1 are raised to a sample of 1.
            options.inSampleSize = (int) (crop ? (beY > beX ? beX : beY) : (beY < beX ? beX : beY));

            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // NOTE: out of memory error
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_PIXELS) {
                // Divides the full pixel count by inSampleSize once and raises the sample one step
                // at a time until the result is at most MAX_PIXELS.
                options.inSampleSize++;
            }

            int dstWidth = width;
            int dstHeight = height;
            // The target keeps the source aspect ratio. In the same example, crop gives dstWidth
            // 300*4000/2000 = 600 with height 300, covering the box. Fitting gives dstHeight
            // 400*2000/4000 = 200 with width 400, inside the box.
            if (crop) {
                if (beY > beX) {
                    dstHeight = (int) (1.0 * width * options.outHeight / options.outWidth);
                } else {
                    dstWidth = (int) (1.0 * height * options.outWidth / options.outHeight);
                }
            } else {
                if (beY < beX) {
                    dstHeight = (int) (1.0 * width * options.outHeight / options.outWidth);
                } else {
                    dstWidth = (int) (1.0 * height * options.outWidth / options.outHeight);
                }
            }

            options.inJustDecodeBounds = false;

            Log.i(TAG, "bitmap required size=" + dstWidth + "x" + dstHeight
                    + ", orig=" + options.outWidth + "x" + options.outHeight + ", sample=" + options.inSampleSize);
            bmp = BitmapFactory.decodeFile(path, options);
            if (null == bmp) {
                Log.e(TAG, "bitmap decode failed");
                return null;
            }

            Log.i(TAG, "bitmap decoded size=" + bmp.getWidth() + "x" + bmp.getHeight());
            result = Bitmap.createScaledBitmap(bmp, dstWidth, dstHeight, true);
            // createScaledBitmap may return the source itself when no scaling is needed
            if (null != result && result != bmp) {
                // When a new scaled bitmap was made, the decoded one is recycled; either way
                // result and bmp end up naming the same bitmap.
                bmp.recycle();
                bmp = result;
            }
            result = bmp;

            if (crop && null != result) {
                // Centers the crop: the 600x300 example gives left 100 and top 0, leaving a
                // 400x300 bitmap.
                int left = (result.getWidth() - width) >> 1;
                int top = (result.getHeight() - height) >> 1;
                result = Bitmap.createBitmap(result, left, top, width, height);
                if (null == result) {
                    result = bmp;
                } else if (result != bmp) {
                    bmp.recycle();
                    Log.i(TAG, "bitmap croped size=" + result.getWidth() + "x" + result.getHeight());
                }
            }
            return result;

        } catch (OutOfMemoryError e) {
            // Only OutOfMemoryError is caught here; after logging, the method returns null.
            Log.e(TAG, "decode bitmap failed: " + e.getMessage());
        }
        return null;
    }

    public static int parseIntOrDefault(String from, int defaultValue) {
        int result = defaultValue;
        try {
            // Null, empty or unparsable text such as "12a" leaves the default value.
            if (from != null && from.length() > 0) {
                result = Integer.parseInt(from);
            }
        } catch (Exception e) {

        }
        return result;
    }

}
