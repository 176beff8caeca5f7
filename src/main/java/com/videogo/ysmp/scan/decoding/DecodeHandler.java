package com.videogo.ysmp.scan.decoding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.videogo.ysmp.R;
import com.videogo.ysmp.scan.camera.CameraManager;
import com.videogo.ysmp.scan.camera.CaptureActivityInterface;
import com.videogo.ysmp.scan.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

public class DecodeHandler extends Handler {

  private static final String TAG = DecodeHandler.class.getSimpleName();

  private final CaptureActivityInterface activity;
  private final MultiFormatReader multiFormatReader;

  DecodeHandler(CaptureActivityInterface activity, Hashtable<DecodeHintType, Object> hints) {
    multiFormatReader = new MultiFormatReader();
    multiFormatReader.setHints(hints);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    int what = message.what;
    if (what == R.id.ysmp_scan_decode) {
      decode((byte[]) message.obj, message.arg1, message.arg2);
    } else if (what == R.id.ysmp_scan_quit) {
      Looper.myLooper().quit();
    }
  }

  /**
   * Rotate the preview frame, decode it, and time how long it took. For efficiency,
   * reuse the same reader objects from one decode to the next.
   *
   * @param data   The YUV preview frame.
   * @param width  The width of the preview frame.
   * @param height The height of the preview frame.
   */
  private void decode(byte[] data, int width, int height) {
    long start = System.currentTimeMillis();
    Result rawResult = null;
    // Rotate the luminance plane by 90 degrees clockwise
    byte[] rotatedData = new byte[data.length];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++)
        rotatedData[x * height + height - y - 1] = data[x + y * width];
    }
    int tmp = width; // The rotated frame has width and height swapped
    width = height;
    height = tmp;
    data = rotatedData;
    PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
    try {
      rawResult = multiFormatReader.decodeWithState(bitmap);
    } catch (ReaderException re) {
      // continue
    } finally {
      multiFormatReader.reset();
    }

    if (rawResult != null) {
      long end = System.currentTimeMillis();
      Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
      Message message = Message.obtain(activity.getHandler(), R.id.ysmp_scan_decode_succeeded, rawResult);
      Bundle bundle = new Bundle();
      bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
      message.setData(bundle);
      message.sendToTarget();
    } else {
      Message message = Message.obtain(activity.getHandler(), R.id.ysmp_scan_decode_failed);
      message.sendToTarget();
    }
  }

}
