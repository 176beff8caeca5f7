package com.ys7.saas.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ys7.saas.hybird.WebTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import standin.server.StandInServer;

/**
 * The vehicle scanner, /qrcode/NewScanCodeActivity: a scanned vehicle number is looked up on the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewScanCodeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private NewScanCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = WebTestSupport.server();
        WebTestSupport.signIn("13900000" + (100 + (int) (Math.random() * 800)));
        activity = Robolectric.buildActivity(NewScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewScanCodeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo of a QR code holding text, as the gallery's provider hands it over. */
    private void pickPhoto(String text) throws Exception {
        Uri photo = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        byte[] png = Files.readAllBytes(QrImages.photo(folder.getRoot(), text).toPath());
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void anUnknownVehicleIsReported() throws Exception {
        ShadowToast.reset();
        pickPhoto("EB-404");
        WebTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未找到该车辆", ShadowToast.getTextOfLatestToast());
    }
}
