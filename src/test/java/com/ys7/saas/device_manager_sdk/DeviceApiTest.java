package com.ys7.saas.device_manager_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.ys7.saas.common.CommonTestSupport.await;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.app.DeviceBean;
import com.ys7.saas.device_manager_sdk.http.api.impl.DeviceApi;
import com.ys7.saas.device_manager_sdk.http.api.impl.DeviceApiSdk;
import com.ys7.saas.device_manager_sdk.http.request.AddTypeQueryRequest;
import com.ys7.saas.device_manager_sdk.http.response.EquipmentIsolation;
import com.ys7.saas.tools.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * The device SDK's calls reach the SaaS server that the host setting names and hand the reply to
 * their callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceApiTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        CommonTestSupport.freshApp();
        server = StandInServer.start(0);
        // Both SDK entry points read their base URL from this setting.
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "http://127.0.0.1:" + server.getPort());
        JsonObject device = new JsonObject();
        device.addProperty("deviceSerial", "D1234");
        device.addProperty("deviceName", "Gate camera");
        device.addProperty("addType", 0);
        // Stored before any test runs, so every lookup of D1234 finds this record.
        server.putDevice(device);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cameraInfoReachesItsCallback() throws Exception {
        final AtomicReference<BaseResponse<DeviceBean>> reply = new AtomicReference<>();
        DeviceApi.getCameraInfo("D1234", 1, new YsCallback<BaseResponse<DeviceBean>>() {
            @Override
            public void onNext(BaseResponse<DeviceBean> response) {
                reply.set(response);
            }
        });
        // await returns the reference's value; the non-null check comes before any field is read.
        assertNotNull(await(reply));
        assertEquals("200", reply.get().code);
        assertEquals("D1234", reply.get().data.deviceSerial);
    }

    @Test
    public void isolationQueryAndServerErrorsReachTheSdkCallbacks() throws Exception {
        AddTypeQueryRequest request = new AddTypeQueryRequest();
        request.setDeviceSerial("D1234");
        final AtomicReference<BaseResponse<EquipmentIsolation>> reply = new AtomicReference<>();
        DeviceApi.equipmentIsolationQuery(request, new YsCallback<BaseResponse<EquipmentIsolation>>() {
            @Override
            public void onNext(BaseResponse<EquipmentIsolation> response) {
                reply.set(response);
            }
        });
        // The isolation query returns the addType stored in setUp, 0.
        assertEquals(0, await(reply).data.addType);

        final AtomicReference<SaasError> error = new AtomicReference<>();
        // UNKNOWN was never stored, so the call ends in onError rather than onSuccess.
        DeviceApiSdk.getCameraInfo("UNKNOWN", 1, new SaasCallback<DeviceBean>() {
            @Override
            public void onError(SaasError saasError) {
                error.set(saasError);
            }

            @Override
            public void onSuccess(DeviceBean bean) {
            }
        });
        // The server's not-found code reaches the callback as the SaasError code.
        assertEquals("404", await(error).getCode());
    }
}
