/*
 * Tests the vehicle scanner screen with the web test server, the mini-program runtime started at
 * the server's host, and a freshly signed-in random account. Each test builds the activity with
 * camera and storage permissions granted, then gives it input in one of three ways: an album
 * result with no photo, an album result pointing at a generated QR photo of a vehicle the server
 * knows, or a code passed to onCodeScanned. The results are read from toasts or from the intent
 * started for EZReactBizActivity.
 */
package com.ys7.saas.qrcode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ys7.saas.hybird.WebTestSupport;
import com.ys7.saas.iot_program.IoTTestSupport;
import com.ys7.saas.iot_program.ezrn.EZReactBizActivity;
import com.ys7.saas.qrcode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The vehicle scanner, /qrcode/NewScanCodeActivity: a scanned vehicle number is looked up on the
 * server, and a known vehicle opens the confirm page in the mini-program runtime.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewScanCodeActivityTest {

    private NewScanCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        // the mini-program runtime the confirm page opens in, as the program starts it
        IoTTestSupport.start(WebTestSupport.host());
        // The suffix is 100 to 899, so the number runs from 13900000100 to 13900000899.
        WebTestSupport.signIn("13900000" + (100 + (int) (Math.random() * 800)));
        // Permissions are granted before the activity is built, so its start already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(NewScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewScanCodeActivity.class)).setup().get();
        // Idles the main looper so the work posted during setup runs before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAlbumPickWithoutAPhotoSaysSo() {
        // The album path is taken with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebTestSupport.click(activity.findViewById(R.id.iv_photo));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A result intent with no data must produce the path-failure toast.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(R.string.ys_qrcode_path_acquisition_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShadowMediaImages.class)
    public void aPhotoOfAKnownVehicleOpensTheConfirmPage() throws Exception {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleNumber", "EB-001");
        vehicle.addProperty("vehicleModel", "City 2");
        vehicle.addProperty("vehicleCode", "C-77");
        // The server must know EB-001 before the photo is picked, so the lookup finds it and
        // returns its model and code.
        WebTestSupport.server().putVehicle(vehicle);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The photo encodes only the vehicle number; the model and code checked below can come
        // only from the server's record.
        File photo = QrImages.photo("EB-001", new File(activity.getCacheDir(), "vehicle.png"));
        WebTestSupport.click(activity.findViewById(R.id.iv_photo));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clears starts already queued on the application, so the wait below sees what the result
        // triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent[] started = new Intent[1];
        // The started intent is captured inside the wait's condition, so the wait ends on the
        // first intent found and keeps it.
        WebTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(EZReactBizActivity.class.getName(), started[0].getComponent().getClassName());
        // The biz extra names the mini-program and entry names its screen; host must match the
        // server the runtime was started with.
        assertEquals("SaaS_IoT_ModuleElectrocar", started[0].getStringExtra("biz"));
        assertEquals("ConfirmVehicle", started[0].getStringExtra("entry"));
        assertEquals("City 2", started[0].getStringExtra("vehicleModel"));
        assertEquals("C-77", started[0].getStringExtra("vehicleCode"));
        assertEquals(WebTestSupport.host(), started[0].getStringExtra("host"));
    }

    @Test
    public void anUnknownVehicleIsReported() throws Exception {
        ShadowToast.reset();
        // What ScanKit's camera view hands over for a code it read.
        activity.onCodeScanned("EB-404");
        // The toast comes after the server lookup, so the test waits for one; the reset above
        // keeps an older toast from ending the wait early.
        WebTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未找到该车辆", ShadowToast.getTextOfLatestToast());
    }
}
