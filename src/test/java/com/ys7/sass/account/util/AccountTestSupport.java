package com.ys7.sass.account.util;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * For the account tests (run with a plain Application set up as the app's start does, see
 * CommonTestSupport): starts the stand-in server and points the app's server setting at it,
 * sets up the router as the app does after consent, makes accounts on the server and waits on
 * the main looper for the app's answers.
 */
public final class AccountTestSupport {
    public static final String PASSWORD = "Passw0rd!";

    public final StandInServer server;

    public AccountTestSupport() throws Exception {
        // a fresh start, as in a new process: stores and session singletons outlive a test here
        Field instances = MMKV.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        CommonTestSupport.clearStatic(MMKVUtil.class, "mmkvInstance");
        Application app = CommonTestSupport.freshApp();
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        server = StandInServer.start(0);
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "http://127.0.0.1:" + server.getPort());
        YsCoreSDK.getInstance().setupARouter(app);
        // ARouter keeps the Application of its first set-up; each test has a new one.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    public void stop() {
        server.stop();
    }

    /** The terminal this app signs in from. */
    public static String appTerminal() {
        return HardwareUtil.getSaasHardwareCodeFromware();
    }

    /** Registers phone with PASSWORD on the server, signed up from the given terminal. */
    public void register(String phone, String terminal) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        post("/api/user/account/captcha", body);
        body.addProperty("captcha", server.lastCode(phone));
        body.addProperty("password", MD5Util.md5String(PASSWORD));
        body.addProperty("terminalIdentifier", terminal);
        post("/api/user/account/register", body);
    }

    /** Authorises one more terminal of a registered phone by SMS code. */
    public void addTerminal(String phone, String terminal) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        post("/api/user/account/captcha", body);
        body.addProperty("captcha", server.lastCode(phone));
        body.addProperty("terminalIdentifier", terminal);
        post("/api/user/account/terminal/bind", body);
    }

    public JsonObject post(String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in time");
    }

    /** Clicks once the app's 300 ms click filter has let the last click pass. */
    public static void click(View view) {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts. */
    public static Intent nextStartedActivity() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
