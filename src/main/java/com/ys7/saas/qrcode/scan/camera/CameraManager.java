/*
 * Wraps the android.hardware.Camera API for the scanner. The expected order is openCamera, which
 * attaches the preview surface, then startPreview, then requestPreviewFrame. Each request arms a
 * one-shot callback that delivers at most one frame to the given handler. The framing size from
 * setFramingSize is used both by getFramingRect, which places it on the screen for the viewfinder,
 * and by buildLuminanceSource, which crops the camera frame for the decoder.
 */
package com.ys7.saas.qrcode.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Opens the camera for the scanner, runs its preview and hands single preview frames to the
 * decoder. The framing rectangle is the part of the frame that is decoded and that the
 * viewfinder shows.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private final Context context;
    private Camera camera;
    /**
     * -1 means no camera was chosen, so openCamera falls back to Camera.open(), the first
     * back-facing camera.
     */
    private int requestedCameraId = -1;
    private int requestedFramingWidth;
    private int requestedFramingHeight;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The handler is taken and cleared before sending, so each request yields one message
            // even if the callback fires again.
            Handler handler = previewHandler;
            previewHandler = null;
            if (handler != null && data != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
            }
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // A camera that is already open is reused; only the preview display is set again.
            Camera opened = requestedCameraId >= 0 ? Camera.open(requestedCameraId) : Camera.open();
            if (opened == null) {
                // Camera.open() returns null instead of throwing when there is no back-facing
                // camera; this turns that case into an IOException for the caller.
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = opened;
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            // Releasing also resets previewing and the pending handler, so a later open starts
            // with preview off and no frame request pending.
            previewHandler = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
        // The pending handler is cleared even when preview was not running, so a frame callback
        // still in flight is not forwarded.
        previewHandler = null;
    }

    /**
     * The next preview frame goes to handler as message what, with the frame size in arg1/arg2.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        // Without an open camera in preview, the request is ignored and no frame arrives. The scan
        // loop then waits until it is started again.
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public synchronized void setCameraId(int cameraId) {
        requestedCameraId = cameraId;
    }

    public synchronized void setFramingSize(int width, int height) {
        requestedFramingWidth = width;
        requestedFramingHeight = height;
    }

    /**
     * The centred square of 5/8 of the shorter screen side, or the size a caller asked for.
     */
    public synchronized Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Point screen = new Point(metrics.widthPixels, metrics.heightPixels);
        // Example: a 1080x1920 screen gives side 1080*5/8 = 675. With no requested size the rect
        // is left (1080-675)/2 = 202 and top (1920-675)/2 = 622, which is (202, 622, 877, 1297). A
        // requested size is capped at the screen size.
        int side = Math.min(screen.x, screen.y) * 5 / 8;
        int width = requestedFramingWidth > 0 ? Math.min(requestedFramingWidth, screen.x) : side;
        int height = requestedFramingHeight > 0 ? Math.min(requestedFramingHeight, screen.y) : side;
        int left = (screen.x - width) / 2;
        int top = (screen.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The frame to decode: the framing size a caller asked for, centred, or else the whole frame.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // The crop is centred in camera-frame pixels, and the requested framing size is used as
        // is, capped at the frame size. Example: a 1280x720 frame with a requested 600x600 crop
        // starts at (340, 60).
        int cropWidth = requestedFramingWidth > 0 ? Math.min(requestedFramingWidth, width) : width;
        int cropHeight = requestedFramingHeight > 0 ? Math.min(requestedFramingHeight, height) : height;
        return new PlanarYUVLuminanceSource(data, width, height, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight, false);
    }
}
