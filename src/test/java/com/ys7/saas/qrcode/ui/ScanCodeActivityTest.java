package com.ys7.saas.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;

import com.ys7.saas.hybird.WebTestSupport;
import com.ys7.saas.hybird.ui.YsWebActivity;
import com.ys7.saas.qrcode.R;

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

import java.lang.reflect.Field;

/**
 * The general scanner, /qrcode/ScanCodeActivity: codes from a photo or the camera, routed by what
 * they hold.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
    }

    private ScanCodeActivity open(Intent intent) {
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent scanner() {
        return new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class);
    }

    /** Picks a photo of a QR code holding text, as the album would return it. */
    private void pickPhoto(ScanCodeActivity activity, String text) throws Exception {
        Uri photo = Uri.fromFile(QrImages.photo(folder.getRoot(), text));
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(photo));
        WebTestSupport.waitFor(activity::isFinishing);
    }

    @Test
    public void aWebPageCodeInAPhotoOpensThePage() throws Exception {
        ScanCodeActivity activity = open(scanner());
        pickPhoto(activity, "https://partner.example/welcome");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YsWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://partner.example/welcome", started.getStringExtra("URL"));
    }

    @Test
    public void aPageAskingForAScanGetsTheTextBack() throws Exception {
        ScanCodeActivity activity = open(scanner().putExtra("EXTRA_HYBRID_SCAN", true));
        pickPhoto(activity, "any text 123");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("any text 123", shadowOf(activity).getResultIntent().getStringExtra("hybrid_response"));
    }

    @Test
    public void aDeviceCodeOpensTheDeviceSearchAndClosesTheWaitingDialog() throws Exception {
        ScanCodeActivity activity = open(scanner().putExtra("EXTRA_FROM", 1));
        pickPhoto(activity, "ys7\r\nA12345678\r\nABCDEF\r\nCS-C6");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/linking/DeviceSearchActivity"));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anInviteCodeOpensTheCompanyApplication() throws Exception {
        ScanCodeActivity activity = open(scanner());
        pickPhoto(activity, WebTestSupport.host() + "/h5/web/wx/invite?companyId=1&orgId=2&memberType=1&inviteUserId=3");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/workbench/ApplyCompanyActivity"));
    }

    @Test
    public void aTypedSerialGoesToTheDeviceSearch() {
        ScanCodeActivity activity = open(scanner().putExtra("EXTRA_FROM", 1));
        activity.findViewById(R.id.llInputDeviceSerial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/linking/DeviceSearchActivity"));
    }

    @Test
    public void aCodeInACameraFrameIsDecoded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanCodeActivity activity = open(scanner().putExtra("EXTRA_HYBRID_SCAN", true));
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        activity.surfaceCreated(preview.getHolder());

        Field field = activity.getCameraManager().getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(activity.getCameraManager());
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(QrImages.frame("FRAME-42", 320, 240));
        WebTestSupport.waitFor(activity::isFinishing);
        assertEquals("FRAME-42", shadowOf(activity).getResultIntent().getStringExtra("hybrid_response"));
    }
}
