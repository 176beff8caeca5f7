/*
 * Checks EIB config handling against a local HttpServer that counts product-config requests and
 * answers each with a per-product EIB. Ysmp.getConfig fetches a product's config once and serves
 * later calls from the cache, even when the first call had no callback. Card info from the Inner
 * module picks the icon of the product named by deviceType and its online state. A preview page
 * started with panel extras sends the preview's data to JS as a YSMPNativeCustomMessage. setUp
 * starts the server on a free port, points the runtime's host at it and opens a CardDemo mini
 * program.
 */
package com.videogo.ysmp.eib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.PreviewManager;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.core.YsmpTestSupport;
import com.videogo.ysmp.data.http.Callback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/** Job 6: EIB configs are fetched once and cached by md5, cards are built from them, and previews reach JS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EibConfigTest {
    /**
     * Local server answering the config and preview paths; stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Requests to the product-config path so far; it starts at 0 for each test, as JUnit builds a
     * new test object per test.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private String appIdentify;

    /** The EIB of a product: one "door" resource whose card shows the product's own icon. */
    private static String eib(String productId) throws Exception {
        JSONObject card = new JSONObject().put("icon", "http://i/" + productId + ".png").put("iconOffline", "http://i/" + productId + "-off.png");
        return new JSONObject().put("door", new JSONObject().put("cardConfig", card)).toString();
    }

    /** Answers with meta code 200 and the given data. */
    private static void answer(HttpExchange exchange, Callable<JSONObject> data) throws IOException {
        // Builds {"meta":{"code":200},"data":...}. A failure in the Callable is wrapped in
        // IOException, the only checked exception the handler may throw, and the reply's byte
        // length is sent as the content length.
        byte[] reply;
        try {
            reply = new JSONObject().put("meta", new JSONObject().put("code", 200)).put("data", data.call())
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the host url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v3/iot-feature/product/config", exchange -> {
            requests.incrementAndGet();
            String productId = null;
            // productId is taken from the raw query and URL-decoded. The answer's EIB md5 is
            // "md5-" plus that id, so each product gets a different md5.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                if (pair.startsWith("productId=")) {
                    productId = URLDecoder.decode(pair.substring(10), "UTF-8");
                }
            }
            String id = productId;
            answer(exchange, () -> new JSONObject().put("productId", id).put("version", "1.0")
                    .put("EIB", new JSONObject().put("md5", "md5-" + id).put("value", eib(id))));
        });
        // The preview path answers every request with a PREVIEW config whose value names resource
        // door, not a card, with an empty eib.
        server.createContext("/v3/iot-feature/product/configs/preview", exchange -> {
            answer(exchange, () -> new JSONObject().put("PREVIEW", new JSONObject().put("md5", "p1")
                    .put("value", new JSONObject().put("resourceIdentifier", "door").put("isCard", false)
                            .put("eib", new JSONObject()).toString())));
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // getLocalProfile returns a LocalProfile of two empty JSON objects. Boolean methods get
        // false, since a primitive cannot take null, and all others get null.
        YsmpConfig.getInstance().setDeviceInterface((DeviceInterface) Proxy.newProxyInstance(DeviceInterface.class.getClassLoader(),
                new Class<?>[]{DeviceInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLocalProfile")) {
                        return new DeviceInterface.LocalProfile("{}", "{}");
                    }
                    return method.getReturnType() == boolean.class ? (Object) false : null;
                }));
        YsmpTestSupport.init(app, "http://127.0.0.1:" + server.getAddress().getPort(), "ys");
        Ysmp.navigateTo("ysmp://CardDemo/index");
        Intent started = shadowOf(app).getNextStartedActivity();
        // Identify of the opened CardDemo activity, sent with every Inner call below.
        appIdentify = Robolectric.buildActivity(YsmpReactActivity.class, started).setup().get().getAppIdentify();
    }

    @After
    public void tearDown() {
        // Stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls up to 3000 times, idling the main looper and sleeping 10 ms each time (about 30 s),
     * and returns null if nothing arrived.
     */
    private static String await(AtomicReference<String> result) throws InterruptedException {
        for (int i = 0; i < 3000 && result.get() == null; i++) {
            YsmpTestSupport.idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static String getConfig(String productId) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        // onFail stores "fail", so await ends early and the equality check shows the failure.
        Ysmp.getConfig(productId, "1.0", new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                result.set(s);
            }

            @Override
            public void onFail(String s) {
                result.set("fail");
            }
        });
        return await(result);
    }

    @Test
    public void configIsFetchedOnceThenServedFromTheCache() throws Exception {
        // The second getConfig must not reach the server: the count stays 1.
        assertEquals(eib("X1"), getConfig("X1"));
        assertEquals(1, requests.get());
        assertEquals(eib("X1"), getConfig("X1"));
        assertEquals(1, requests.get());
    }

    @Test
    public void aConfigFetchedWithoutACallbackIsKeptForLaterCalls() throws Exception {
        // With no callback, the first loop only sleeps until the server has seen the request, and
        // 50 idles of the main looper then let the posted answer be stored. The later getConfig
        // must come from the cache with the count still 1.
        Ysmp.getConfig("X3", "1.0", null);
        // the task's answer is posted to the main thread, which must take it without a callback
        for (int i = 0; i < 3000 && requests.get() == 0; i++) {
            Thread.sleep(10);
        }
        for (int i = 0; i < 50; i++) {
            YsmpTestSupport.idle();
            Thread.sleep(10);
        }
        assertEquals(eib("X3"), getConfig("X3"));
        assertEquals(1, requests.get());
    }

    private String card(String deviceType, boolean online) throws Exception {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("deviceSerial", "S-" + deviceType);
        params.putString("deviceType", deviceType);
        params.putString("localIndex", "1");
        params.putString("version", "1.0");
        params.putString("resourceIdentifier", "door");
        params.putBoolean("isOnline", online);
        ReadableMap result = YsmpTestSupport.call(appIdentify, "Inner", "getCardInfo", params);
        return new JSONObject(result.getString("ret")).getString("iconLink");
    }

    @Test
    public void cardsOfTwoProductsWithTheSameResourceKeepTheirOwnConfig() throws Exception {
        assertEquals("http://i/X1.png", card("X1", true));
        assertEquals("http://i/X2.png", card("X2", true));
        assertEquals("http://i/X2-off.png", card("X2", false));
        // Both products use resource door; fetching X2 after X1 must not reuse X1's card config.
        assertNotEquals(card("X1", true), card("X2", true));
    }

    @Test
    public void aPreviewPageSendsNewPreviewDataToJs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The map ties resource door to local index "1". Since the preview answers with
        // resourceIdentifier door, the message sent to JS carries localIndex "1".
        Bundle map = new Bundle();
        map.putString("door", "1");
        Intent intent = YsmpReactActivity.newIntent(app).putExtra("biz", "MiniRepertory").putExtra("deviceSerial", "S1")
                .putExtra(PreviewManager.INTENT_KEY_PANEL_ID, "panel").putExtra(PreviewManager.INTENT_KEY_PANEL_VERSION, "3")
                .putExtra(PreviewManager.INTENT_KEY_IDENTIFIER_TO_LOCAL_INDEX_MAP, map);
        Robolectric.buildActivity(YsmpReactActivity.class, intent).setup();
        ReactContext context = YsmpTestSupport.context();
        String sent = null;
        // Each round advances the main looper 100 ms, sleeps 10 ms and rescans the JS calls for a
        // YSMPNativeCustomMessage, whose second argument holds the data as a JSON string. If none
        // arrives, sent stays null and parsing it below fails.
        for (int i = 0; i < 3000 && sent == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            for (ReactContext.JSCall call : context.getJSCalls()) {
                if ("YSMPNativeCustomMessage".equals(call.args[0])) {
                    sent = ((ReadableMap) call.args[1]).getString("data");
                }
            }
        }
        JSONObject data = new JSONObject(sent);
        assertEquals("S1", data.getString("deviceSerial"));
        assertEquals("1", data.getString("localIndex"));
        assertEquals("door", data.getJSONObject("preview").getString("resourceIdentifier"));
    }
}
