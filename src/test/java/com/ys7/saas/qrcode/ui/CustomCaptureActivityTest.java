/*
 * Checks that the raw capture screen hands decoded QR text back to its caller. An empty text
 * leaves the screen open, while a non-empty text finishes it with RESULT_OK and the text in the
 * hybrid_response extra.
 */
package com.ys7.saas.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ys7.saas.hybird.WebTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The raw scan pages ask for, /qrcode/CustomCaptureActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomCaptureActivityTest {

    @Test
    public void theScannedTextGoesBackAsTheHybridResponse() throws Exception {
        WebTestSupport.server();
        CustomCaptureActivity activity = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        // handleResult is called directly with a ZXing Result, with no camera involved; only the
        // text, here empty, is varied between the two calls.
        activity.handleResult(new Result("", null, null, BarcodeFormat.QR_CODE));
        assertFalse(activity.isFinishing());

        activity.handleResult(new Result("RAW-TEXT", null, null, BarcodeFormat.QR_CODE));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("RAW-TEXT", shadowOf(activity).getResultIntent().getStringExtra("hybrid_response"));
    }
}
