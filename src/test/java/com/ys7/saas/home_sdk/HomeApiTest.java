package com.ys7.saas.home_sdk;

import static com.ys7.saas.common.CommonTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.home_sdk.http.api.impl.HomeApiSdk;
import com.ys7.saas.home_sdk.http.bean.HomeFamilyInfo;
import com.ys7.saas.home_sdk.http.request.HomeCreateFamilyRequest;
import com.ys7.saas.tools.SPUtil;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;


/**
 * The family SDK: a created family comes back in the family list, through the SaaS client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeApiTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        CommonTestSupport.freshApp();
        server = StandInServer.start(0);
        // Set before registering, since the SDK's client reads its base URL from this setting.
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "http://127.0.0.1:" + server.getPort());
        OkHttpClient client = new OkHttpClient();
        String base = "http://127.0.0.1:" + server.getPort() + "/api/user/account";
        MediaType json = MediaType.parse("application/json");
        client.newCall(new Request.Builder().url(base + "/captcha")
                .post(RequestBody.create(json, "{\"phone\":\"13800000002\"}")).build()).execute().close();
        // The code the captcha request just made the server issue is read back for the register
        // body.
        String body = "{\"phone\":\"13800000002\",\"password\":\"pw\",\"captcha\":\"" + server.lastCode("13800000002") + "\"}";
        try (Response response = client.newCall(new Request.Builder().url(base + "/register")
                .post(RequestBody.create(json, body)).build()).execute()) {
            // The register reply has the login response's shape, so it is stored as if the user
            // had logged in.
            HttpCache.getInstance().setUserTokens(new Gson().fromJson(response.body().string(), LoginResponse.class));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createdFamilyIsListed() throws Exception {
        HomeCreateFamilyRequest request = new HomeCreateFamilyRequest();
        request.setName("My home");
        // Two group names are sent with the family, and the list is expected to hold the same two
        // groups.
        request.setGroupNames(new ArrayList<>(Arrays.asList("Living room", "Garage")));
        final AtomicReference<Integer> created = new AtomicReference<>();
        HomeApiSdk.createHomeFamily(request, new SaasCallback<Integer>() {
            @Override
            public void onError(SaasError saasError) {
                // Setting -1 ends the wait on failure, and the assert then fails on -1 instead of
                // on a missing value.
                created.set(-1);
            }

            @Override
            public void onSuccess(Integer result) {
                created.set(result);
            }
        });
        // A successful create answers the SDK's OPERATING_SUCCESS constant, not the server's data.
        assertEquals(Integer.valueOf(SaasCallback.OPERATING_SUCCESS), await(created));

        final AtomicReference<ArrayList<HomeFamilyInfo>> families = new AtomicReference<>();
        HomeApiSdk.getHomeFamilyList(new SaasCallback<ArrayList<HomeFamilyInfo>>() {
            @Override
            public void onError(SaasError saasError) {
            }

            @Override
            public void onSuccess(ArrayList<HomeFamilyInfo> list) {
                families.set(list);
            }
        });
        // The account is new, so the family just created is the only one in the list.
        assertEquals(1, await(families).size());
        assertEquals("My home", families.get().get(0).getName());
        assertEquals(2, families.get().get(0).getHomeGroups().size());
    }
}
