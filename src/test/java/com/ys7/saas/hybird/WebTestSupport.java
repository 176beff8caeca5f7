package com.ys7.saas.hybird;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.SPUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The web, scan and push tests' common ground: the stand-in server the app is pointed at through
 * its own host setting, a signed-in account, and the page side of the JS bridge.
 */
public final class WebTestSupport {

    private static StandInServer server;

    private WebTestSupport() {
    }

    /** Starts the stand-in server once and points the app at it, with ARouter set up. */
    public static StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        // the SDKs bound to this test's Application; the host and the clients built on it anew, as
        // an earlier test in this JVM may have pointed them at its own server
        Application app = CommonTestSupport.freshApp();
        // no screen open yet: earlier tests' activities are never destroyed, so they stay counted
        LifecycleList.setActivityCount(0);
        LifecycleList.setCurrentActivity(null);
        ARouter.openDebug();
        try {
            // ARouter keeps the first Application it was given; each test has a new one.
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
            // ButterKnife's click debounce re-arms through the main looper, which a test may end
            // before it runs.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        YsCoreSDK.getInstance().setupARouter(app);
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, host());
        return server;
    }

    /** Taps the view and lets what the tap posted run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String host() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** A new account registered on the server, whose tokens the app keeps as after a login. */
    public static LoginResponse signIn(String phone) throws IOException {
        JsonObject ask = new JsonObject();
        ask.addProperty("phone", phone);
        post("/api/user/account/captcha", ask);
        JsonObject register = new JsonObject();
        register.addProperty("phone", phone);
        register.addProperty("password", "Passw0rd!");
        register.addProperty("captcha", server.lastCode(phone));
        LoginResponse response = new Gson().fromJson(post("/api/user/account/register", register), LoginResponse.class);
        HttpCache.getInstance().setUserTokens(response);
        return response;
    }

    private static String post(String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(host() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }

    /** Runs the main looper until the condition holds: server replies come from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls a bridge method the way a page does (dsBridge.call), with a callback for the answer. */
    public static String callBridge(WebView webView, String method, String dataJson) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, "{\"data\":" + dataJson + ",\"_dscbstub\":\"cb\"}");
    }

    /** The value the app last handed to a page callback, or null when the last script was none. */
    public static String lastAnswer(WebView webView) {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String start = "decodeURIComponent(\"";
        if (script == null || !script.contains(start)) {
            return null;
        }
        int from = script.indexOf(start) + start.length();
        String json = Uri.decode(script.substring(from, script.indexOf("\")", from)));
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        return answer.get("data").isJsonNull() ? null : answer.get("data").getAsString();
    }
}
