package com.ys7.saas.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.common.http.event.EzTokenRefreshedEvent;
import com.ys7.saas.common.http.event.TokenOutOfDateEvent;
import com.ys7.saas.common.http.factory.OpenSdkInterceptor;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.LoginInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.http.GET;
import standin.server.StandInServer;

/**
 * The SaaS client (RetrofitFactory with RequestInterceptor) and the open-SDK interceptor, against
 * the stand-in server: headers and bearer token, token refresh through the user service provider,
 * and the session reset when the refresh fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
    /** An authenticated call of the SaaS server, through the app's client. */
    interface AccountInfo {
        @GET("/api/user/account/info")
        Call<AccountBaseResponse<JsonObject>> info();
    }

    private StandInServer server;
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onTokenOutOfDate(TokenOutOfDateEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEzTokenRefreshed(EzTokenRefreshedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        Application app = CommonTestSupport.freshApp();
        server = StandInServer.start(0);
        // The client reads its base URL from this setting, so it has to be set before any call.
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "http://127.0.0.1:" + server.getPort());
        CommonTestSupport.initRouter(app);
        EventBus.getDefault().register(this);
        // Stores the first tokens so every client call carries a bearer token from the start.
        HttpCache.getInstance().setUserTokens(register("13800000001"));
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide; without unregistering, this instance would keep
        // collecting events from later tests.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** A new account on the stand-in server, with its first tokens. */
    private LoginResponse register(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String base = "http://127.0.0.1:" + server.getPort() + "/api/user/account";
        MediaType json = MediaType.parse("application/json");
        client.newCall(new Request.Builder().url(base + "/captcha")
                .post(RequestBody.create(json, "{\"phone\":\"" + phone + "\"}")).build()).execute().close();
        // The captcha request makes the server issue a code, which lastCode reads back for the
        // register body.
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"pw\",\"captcha\":\"" + server.lastCode(phone) + "\"}";
        try (Response response = client.newCall(new Request.Builder().url(base + "/register")
                .post(RequestBody.create(json, body)).build()).execute()) {
            return new Gson().fromJson(response.body().string(), LoginResponse.class);
        }
    }

    private AccountBaseResponse<JsonObject> info() throws Exception {
        // The call runs synchronously on the test thread; body() is the parsed reply, and Retrofit
        // leaves it null for a non-2xx status.
        return RetrofitFactory.getInstance().getService(AccountInfo.class).info().execute().body();
    }

    /**
     * The app's server for a test: answers success, sets the cookie's current value and keeps each
     * request's headers.
     */
    private static HttpServer saasSettingCookie(String[] cookie, List<com.sun.net.httpserver.Headers> received) throws IOException {
        // Port 0 takes a free loopback port.
        HttpServer saas = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        saas.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders());
            exchange.getResponseHeaders().add("Set-Cookie", cookie[0]);
            byte[] reply = "{\"meta\":{\"code\":200}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        saas.start();
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "http://127.0.0.1:" + saas.getAddress().getPort());
        return saas;
    }

    @Test
    public void sendsTheAppHeadersAndKeepsTheSessionCookie() throws Exception {
        final List<com.sun.net.httpserver.Headers> received = new ArrayList<>();
        HttpServer saas = saasSettingCookie(new String[]{"AS_SessionID=s123; Path=/"}, received);
        try {
            assertTrue(info().succeed());
        } finally {
            saas.stop(0);
        }
        // The first request's headers are the ones the client sent for the info call.
        com.sun.net.httpserver.Headers headers = received.get(0);
        assertEquals("3", headers.getFirst("clientType"));
        assertEquals("Bearer " + HttpCache.getInstance().getToken(), headers.getFirst("Authorization"));
        assertNotNull(headers.getFirst("featureCode"));
        // The session id is taken from the AS_SessionID cookie in the reply.
        assertEquals("s123", MMKVUtil.getSessionId());
    }

    @Test
    public void paddedOrEmptySessionCookieIsStoredWhole() throws Exception {
        final String[] cookie = {"AS_SessionID=czEyMw==; Path=/"};
        HttpServer saas = saasSettingCookie(cookie, new ArrayList<>());
        try {
            assertTrue(info().succeed());
            // The trailing '=' characters survive, so the value is not cut at an '=' inside it.
            assertEquals("czEyMw==", MMKVUtil.getSessionId());
            cookie[0] = "AS_SessionID=; Path=/";
            assertTrue("a cleared session cookie does not break the call", info().succeed());
            // An empty cookie value is stored as an empty string rather than skipped.
            assertEquals("", MMKVUtil.getSessionId());
        } finally {
            saas.stop(0);
        }
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallReplayed() throws Exception {
        assertTrue(info().succeed());
        String oldToken = HttpCache.getInstance().getToken();

        // The server now rejects the current access token, so the next call must refresh and
        // replay.
        server.expireAccessTokens();
        AccountBaseResponse<JsonObject> reply = info();

        assertTrue(reply.succeed());
        assertNotEquals(oldToken, HttpCache.getInstance().getToken());
        // A successful refresh posts neither token event.
        assertTrue(events.isEmpty());
    }

    @Test
    public void failedRefreshClearsTheSessionAndTellsTheApp() throws Exception {
        LoginResponse stale = new LoginResponse();
        stale.data = new LoginInfo();
        stale.data.accessToken = HttpCache.getInstance().getToken();
        // A refresh token the server never issued makes the refresh fail.
        stale.data.refreshToken = "unknown";
        HttpCache.getInstance().setUserTokens(stale);
        server.expireAccessTokens();

        try {
            // Once the refresh fails the call is cancelled, which surfaces as an IOException from
            // execute.
            info();
            fail("the call is cancelled once the session is gone");
        } catch (IOException expected) {
            // the failed call is cancelled
        }

        assertNull(HttpCache.getInstance().getRefreshToken());
        // Exactly one TokenOutOfDateEvent tells the app the session is gone.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof TokenOutOfDateEvent);
    }

    @Test
    public void openSdkCode10002RefreshesTheEzTokenAndReplays() throws Exception {
        final List<String> tokens = new ArrayList<>();
        HttpServer openSdk = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The first request gets code 10002 and every later one gets 200; each request's
        // accessToken header is recorded.
        openSdk.createContext("/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("accessToken"));
            byte[] reply = (tokens.size() == 1 ? "{\"code\":\"10002\"}" : "{\"code\":\"200\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        openSdk.start();
        try {
            // The interceptor runs alone on a plain OkHttp client, so the retry and header change
            // come only from it.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new OpenSdkInterceptor()).build();
            String url = "http://127.0.0.1:" + openSdk.getAddress().getPort() + "/api/lapp/device/info";
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals("{\"code\":\"200\"}", response.body().string());
            }
        } finally {
            openSdk.stop(0);
        }
        String ezToken = HttpCache.getInstance().getEzAccessToken();
        assertNotNull(ezToken);
        assertTrue(ezToken.startsWith("ez."));
        // Two requests: the rejected one and the replay, which carries the refreshed token as a
        // Bearer value.
        assertEquals(2, tokens.size());
        assertEquals("Bearer " + ezToken, tokens.get(1));
        assertTrue(events.get(0) instanceof EzTokenRefreshedEvent);
    }
}
