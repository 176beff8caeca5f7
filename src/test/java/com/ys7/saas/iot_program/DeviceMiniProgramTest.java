/*
 * Tests of SaasRNModule.navigateToDetailBySerial against a local HTTP server that holds device
 * records. setUp starts the server on a free port, points IoTTestSupport at it, makes a plain
 * Activity the current one through LifecycleList, and drops any activities started during set-up.
 * Each test registers a device, calls navigateToDetailBySerial and polls until the asynchronous
 * fetch finishes. It then checks the intent that opens YsmpReactActivity, what DeviceRepository
 * has cached, the waiting dialog, or the failure toast.
 */
package com.ys7.saas.iot_program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.models.ResourceModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Job 2: a device's mini program opened by its serial, with its resources fetched and cached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceMiniProgramTest {
    private StandInServer server;
    private Application app;
    private Activity front;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which getPort() reports on the next line.
        server = StandInServer.start(0);
        IoTTestSupport.start("http://127.0.0.1:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        front = Robolectric.buildActivity(Activity.class).setup().get();
        // The waiting dialog is shown on this activity, and the first test later checks
        // WaitingDialog.isLoading(front).
        LifecycleList.setCurrentActivity(front);
        // Drains every queued start, so getNextStartedActivity in a test only sees starts the test
        // itself caused.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the set-up started
        }
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next test starts its own server on a fresh port.
        server.stop();
    }

    @Test
    public void resourcesAreCachedAndTheDevicesMiniProgramOpens() throws Exception {
        // rnPackage is a JSON string whose config field is itself a JSON string, hence the layered
        // escaping. Unwrapped, rn_name "DeviceEBike" and detail.entry "main" become the biz and
        // entry extras checked below. productInfos is keyed by the "PV(productId=...,
        // version=...)" string built from deviceType and version.
        server.putDevice(JsonParser.parseString("{\"deviceSerial\":\"BK001\",\"name\":\"My bike\",\"deviceType\":\"EB1\","
                + "\"version\":\"V1.0\",\"resources\":[{\"resourceId\":\"r1\",\"deviceSerial\":\"BK001\",\"localIndex\":\"1\","
                + "\"resourceCategory\":\"global\",\"resourceIdentifier\":\"Electrocar\"}],"
                + "\"productInfos\":{\"PV(productId=EB1, version=V1.0)\":{\"productId\":\"EB1\",\"version\":\"V1.0\","
                + "\"configVersions\":[],\"rnPackage\":\"{\\\"rn_name\\\":\\\"DeviceEBike\\\","
                + "\\\"config\\\":\\\"{\\\\\\\"detail\\\\\\\":{\\\\\\\"entry\\\\\\\":\\\\\\\"main\\\\\\\"}}\\\"}\"}}}").getAsJsonObject());

        // The channel number 2 passed here comes back as the channelNo extra.
        SaasRNModule.navigateToDetailBySerial("BK001", null, 2);
        // The fetch runs asynchronously, so the test polls. peek leaves the intent queued for
        // getNextStartedActivity below.
        IoTTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(YsmpReactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DeviceEBike", started.getStringExtra("biz"));
        assertEquals("main", started.getStringExtra("entry"));
        assertEquals("BK001", started.getStringExtra("deviceSerial"));
        assertEquals("1", started.getStringExtra("localIndex"));
        // -1 as the default makes a missing extra fail the assertion instead of reading as 0.
        assertEquals(2, started.getIntExtra("channelNo", -1));
        assertEquals("Electrocar", started.getStringExtra("resourceIdentifier"));

        // After the fetch, the device is cached in DeviceRepository. The cached resource carries
        // the device's name "My bike", although the resource entry in the JSON has no name.
        assertEquals("My bike", DeviceRepository.getDeviceInfo("BK001").name);
        ResourceModel resource = DeviceRepository.getEibResourceBySerial("BK001", "1");
        assertNotNull(resource);
        assertEquals("My bike", resource.name);
        // The dialog can close after the activity start, so this waits before asserting.
        IoTTestSupport.waitFor(() -> !WaitingDialog.isLoading(front));
        assertEquals(false, WaitingDialog.isLoading(front));
    }

    @Test
    public void aProductWithoutConfigVersionsStillOpens() throws Exception {
        // No configVersions key and no resourceCategory, yet the rnPackage alone is enough to open
        // DeviceEBike.
        server.putDevice(JsonParser.parseString("{\"deviceSerial\":\"BK002\",\"deviceType\":\"EB2\",\"version\":\"V1.0\","
                + "\"resources\":[{\"resourceId\":\"r2\",\"deviceSerial\":\"BK002\",\"localIndex\":\"1\","
                + "\"resourceIdentifier\":\"Electrocar\"}],"
                + "\"productInfos\":{\"PV(productId=EB2, version=V1.0)\":{\"productId\":\"EB2\",\"version\":\"V1.0\","
                + "\"rnPackage\":\"{\\\"rn_name\\\":\\\"DeviceEBike\\\","
                + "\\\"config\\\":\\\"{\\\\\\\"detail\\\\\\\":{\\\\\\\"entry\\\\\\\":\\\\\\\"main\\\\\\\"}}\\\"}\"}}}").getAsJsonObject());

        SaasRNModule.navigateToDetailBySerial("BK002", null, 0);
        IoTTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("DeviceEBike", shadowOf(app).getNextStartedActivity().getStringExtra("biz"));
    }

    @Test
    public void aSerialTheServerDoesNotKnowIsReportedAndOpensNothing() throws Exception {
        // "NOPE" was never registered on the server. The test waits for the failure toast, then
        // checks that nothing was started and nothing was cached.
        SaasRNModule.navigateToDetailBySerial("NOPE", null, 0);
        IoTTestSupport.waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(DeviceRepository.getDeviceInfo("NOPE"));
    }
}
