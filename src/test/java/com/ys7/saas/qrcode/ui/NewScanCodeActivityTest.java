package com.ys7.saas.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ys7.saas.hybird.WebTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The vehicle scanner, /qrcode/NewScanCodeActivity: a scanned vehicle number is looked up on the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewScanCodeActivityTest {

    private NewScanCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        WebTestSupport.signIn("13900000" + (100 + (int) (Math.random() * 800)));
        activity = Robolectric.buildActivity(NewScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewScanCodeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnknownVehicleIsReported() throws Exception {
        ShadowToast.reset();
        // What ScanKit's camera view hands over for a code it read.
        activity.onCodeScanned("EB-404");
        WebTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未找到该车辆", ShadowToast.getTextOfLatestToast());
    }
}
