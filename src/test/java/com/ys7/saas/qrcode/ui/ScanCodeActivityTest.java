/*
 * Tests the general scanner screen with camera permission granted and the web test server running.
 * Codes reach it in three ways: a generated NV21 preview frame pushed through the shadow camera's
 * preview callback, a PNG returned from the album picker, or the typed-serial entry. Each test
 * then checks where the code went: a web page start, a hybrid result when EXTRA_HYBRID_SCAN is
 * set, or a toast containing the target route for device and invite codes. Several tests also
 * check that the waiting dialog is gone.
 */
package com.ys7.saas.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;

import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.hybird.WebTestSupport;
import com.ys7.saas.hybird.ui.YsWebActivity;
import com.ys7.saas.qrcode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The general scanner, /qrcode/ScanCodeActivity: codes from the camera, routed by what they hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private ScanCodeActivity open(Intent intent) {
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();
        // Idling the main looper lets the work posted during start finish before a test touches
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent scanner() {
        return new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class);
    }

    /** Holds a QR code with text in front of the camera: one preview frame reaches the scanner. */
    private void showToCamera(ScanCodeActivity activity, String text) throws Exception {
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        // The surface callback is invoked directly so the camera manager has its camera before the
        // private field is read.
        activity.surfaceCreated(preview.getHolder());
        // The camera is a private field named camera on the manager's class, read by reflection;
        // renaming that field breaks this helper.
        Field field = activity.getCameraManager().getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(activity.getCameraManager());
        Camera.Parameters parameters = camera.getParameters();
        // The frame built below is 320 by 240, so its NV21 buffer holds 320*240*3/2 = 115200
        // bytes; the preview size is set to the same dimensions so the bytes are read with that
        // layout.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        // Exactly one frame is delivered through the shadow camera's preview callback.
        shadowOf(camera).invokePreviewCallback(QrImages.frame(text, 320, 240));
        // Every scan that reaches this helper ends with the screen finishing, so the wait is on
        // isFinishing.
        WebTestSupport.waitFor(activity::isFinishing);
    }

    @Test
    public void aWebPageCodeOpensThePage() throws Exception {
        ScanCodeActivity activity = open(scanner());
        showToCamera(activity, "https://partner.example/welcome");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YsWebActivity.class.getName(), started.getComponent().getClassName());
        // The URL extra carries the scanned text unchanged.
        assertEquals("https://partner.example/welcome", started.getStringExtra("URL"));
    }

    /** In native graphics, as the start runs: BitmapFactory reads the picked file's descriptor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoPickedFromTheAlbumIsDecodedAndRouted() throws Exception {
        ScanCodeActivity activity = open(scanner());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The QR image is written to the cache directory and handed back as a file URI in the
        // result data.
        File photo = QrImages.photo("https://partner.example/photo", new File(activity.getCacheDir(), "qr.png"));
        WebTestSupport.click(activity.findViewById(R.id.llPhotoAlbum));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        WebTestSupport.waitFor(activity::isFinishing);
        // The waiting dialog must not be left open once the screen finishes.
        assertFalse(WaitingDialog.isLoading(activity));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://partner.example/photo", started.getStringExtra("URL"));
    }

    @Test
    public void anAlbumPickWithoutAPhotoClosesTheWaitingDialog() {
        ScanCodeActivity activity = open(scanner());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebTestSupport.click(activity.findViewById(R.id.llPhotoAlbum));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A result with no data; the assert checks that the waiting dialog does not stay open.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertFalse(WaitingDialog.isLoading(activity));
    }

    @Test
    public void aPageAskingForAScanGetsTheTextBack() throws Exception {
        // With EXTRA_HYBRID_SCAN true the scanned text must come back as the activity result.
        ScanCodeActivity activity = open(scanner().putExtra("EXTRA_HYBRID_SCAN", true));
        showToCamera(activity, "any text 123");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("any text 123", shadowOf(activity).getResultIntent().getStringExtra("hybrid_response"));
    }

    @Test
    public void aDeviceCodeOpensTheDeviceSearchAndClosesTheWaitingDialog() throws Exception {
        // EXTRA_FROM is 1 for both the device-code and the typed-serial tests.
        ScanCodeActivity activity = open(scanner().putExtra("EXTRA_FROM", 1));
        // Four lines separated by CRLF; the toast must contain the device search route, and the
        // waiting dialog must be closed afterwards.
        showToCamera(activity, "ys7\r\nA12345678\r\nABCDEF\r\nCS-C6");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/linking/DeviceSearchActivity"));
        assertFalse(WaitingDialog.isLoading(activity));
    }

    @Test
    public void anInviteCodeOpensTheCompanyApplication() throws Exception {
        ScanCodeActivity activity = open(scanner());
        // The invite link is built on the server's host, so its host part changes with the
        // server's port.
        showToCamera(activity, WebTestSupport.host() + "/h5/web/wx/invite?companyId=1&orgId=2&memberType=1&inviteUserId=3");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/workbench/ApplyCompanyActivity"));
    }

    @Test
    public void aTypedSerialGoesToTheDeviceSearch() {
        ScanCodeActivity activity = open(scanner().putExtra("EXTRA_FROM", 1));
        // The input-serial entry leads to device search without any scan.
        WebTestSupport.click(activity.findViewById(R.id.llInputDeviceSerial));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/linking/DeviceSearchActivity"));
    }
}
