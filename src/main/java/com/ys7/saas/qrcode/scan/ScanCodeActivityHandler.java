/*
 * Drives the scan loop between the main thread and a private decode thread. The camera posts one
 * frame to the decode handler, and the decoder posts success or failure back to this main-thread
 * handler. A failure asks for the next frame. The state field gates the loop: PREVIEW means a
 * frame request is out, SUCCESS means a result was taken and only ys_restart_preview resumes, and
 * DONE after quit stops everything. The camera should be open before construction, since
 * startPreview and requestPreviewFrame do nothing without it.
 */
package com.ys7.saas.qrcode.scan;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ys7.saas.qrcode.R;
import com.ys7.saas.qrcode.scan.camera.CameraManager;
import com.ys7.saas.qrcode.scan.main.DecodeFormatManager;
import com.ys7.saas.qrcode.ui.ScanCodeActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scanner's camera loop: asks the camera for a frame, decodes it on a thread of its own,
 * and either hands the text to the screen or asks for the next frame. After a result it waits for
 * ys_restart_preview.
 */
public final class ScanCodeActivityHandler extends Handler {

    private enum State {PREVIEW, SUCCESS, DONE}

    private final ScanCodeActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("ScanDecode");
    private final Handler decodeHandler;
    private State state;

    public ScanCodeActivityHandler(ScanCodeActivity activity, Collection<BarcodeFormat> decodeFormats,
                                   Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        // Hints go into a fresh EnumMap, so the caller's map is left unchanged. The formats and
        // character set put below override any given in baseHints.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // A null or empty format list means decoding every format ZXing knows, rather than none.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = DecodeFormatManager.ALL_FORMATS;
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.ys_decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // Starting in SUCCESS lets restartPreviewAndDecode pass its check, switch to PREVIEW and
        // issue the first frame request.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // Runs on the decode thread with the hints set once in the constructor. A frame with
            // no code throws ReaderException and leaves result null. reset in finally clears the
            // reader's per-frame state even after an exception.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    cameraManager.buildLuminanceSource(data, width, height))));
        } catch (ReaderException ignored) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (result != null) {
            // Both outcomes are sent to this handler, so they are handled on the main thread, not
            // the decode thread.
            obtainMessage(R.id.ys_decode_succeeded, result).sendToTarget();
        } else {
            obtainMessage(R.id.ys_decode_failed).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.ys_restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.ys_decode_succeeded) {
            // Only a result that arrives in PREVIEW is used. A late result after quit (DONE), or a
            // second result after one was taken, is dropped.
            if (state == State.PREVIEW) {
                state = State.SUCCESS;
                activity.processDecodedText(((Result) message.obj).getText(), null);
            }
        } else if (message.what == R.id.ys_decode_failed) {
            if (state == State.PREVIEW) {
                // A failed frame immediately requests the next one, which keeps scanning going
                // until a code is found.
                cameraManager.requestPreviewFrame(decodeHandler, R.id.ys_decode);
            }
        }
    }

    public void quit() {
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        // Pending main-thread messages are removed, so no result or restart is handled after quit.
        removeMessages(R.id.ys_decode_succeeded);
        removeMessages(R.id.ys_decode_failed);
        removeMessages(R.id.ys_restart_preview);
    }

    private void restartPreviewAndDecode() {
        // Acts only from SUCCESS, so a restart while a frame is already requested cannot start a
        // second request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.ys_decode);
            activity.refreshViewfinder();
        }
    }
}
