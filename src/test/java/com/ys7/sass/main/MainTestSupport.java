package com.ys7.sass.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.tencent.mmkv.MMKV;
import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.util.UserData;
import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.sass.main.util.SdkUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * Set-up shared by the tests of the start and mine parts: the stand-in server behind the app's own
 * host setting, an account on it, and the views a user would tap.
 */
public final class MainTestSupport {
    private MainTestSupport() {
    }

    /** A fresh start: no SDK set up yet in this process, the server at 127.0.0.1. */
    public static StandInServer startServer() throws Exception {
        SdkUtil.mainProcessSetUp = false;
        SdkUtil.loginAfterSetupDone = false;
        // the stores and singletons are fresh, as in a new process; ARouter keeps the Application
        // of its first set-up, and each test has a new one
        Application app = RuntimeEnvironment.getApplication();
        Field instances = MMKV.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        MMKV.initialize(app);
        CommonTestSupport.clearStatic(MMKVUtil.class, "mmkvInstance");
        UserData.clearUserData();
        // screens of earlier tests stay registered with these process-wide buses
        CommonTestSupport.clearStatic(LocalBroadcastManager.class, "mInstance");
        CommonTestSupport.clearStatic(EventBus.class, "defaultInstance");
        CommonTestSupport.clearStatic(HttpCache.class, "instance");
        CommonTestSupport.clearStatic(RetrofitFactory.class, "instance");
        // the hybrid host is made once a process, on the Application of the test that made it
        Field soInit = EZReactContextManager.class.getDeclaredField("isSoInit");
        soInit.setAccessible(true);
        soInit.setBoolean(null, false);
        CommonTestSupport.clearStatic(EZReactContextManager.class, "gReactNativeHost");
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        StandInServer server = StandInServer.start(0);
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /** Registers the phone on the server from this device and keeps its session, as after a login in the app. */
    public static void logIn(StandInServer server, String phone, String password) throws Exception {
        MMKVUtil.setGlobalAccount(phone);
        MMKVUtil.setPrivacyShown(true);
        MMKVUtil.setAgreeSuggests(true);
        MMKVUtil.setAlreadyLogin(true);
        OkHttpClient client = new OkHttpClient();
        String base = "http://127.0.0.1:" + server.getPort() + "/api/user/account";
        MediaType json = MediaType.parse("application/json");
        client.newCall(new Request.Builder().url(base + "/captcha")
                .post(RequestBody.create(json, "{\"phone\":\"" + phone + "\"}")).build()).execute().close();
        // As the app registers: the password's MD5 and this device as the first terminal.
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"" + MD5Util.md5String(password)
                + "\",\"captcha\":\"" + server.lastCode(phone) + "\",\"terminalIdentifier\":\""
                + HardwareUtil.getSaasHardwareCodeFromware() + "\",\"terminalName\":\"" + PrivacyMethod.model() + "\"}";
        try (Response response = client.newCall(new Request.Builder().url(base + "/register")
                .post(RequestBody.create(json, body)).build()).execute()) {
            HttpCache.getInstance().setUserTokens(new Gson().fromJson(response.body().string(), LoginResponse.class));
        }
    }

    /** Lets timers, server replies and posted work run for about ms milliseconds. */
    public static void settle(long ms) throws InterruptedException {
        for (long waited = 0; waited < ms; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the dialog on top, or null when none is showing. */
    public static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Taps the visible text, as a finger would: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on the screen");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Clicks as a user some time after the last click: the app's click filters (the single-click
     * aspect's 300 ms window, ButterKnife's debounce) see a new tap, and posted work then runs.
     */
    public static void click(View view) {
        try {
            Field last = SingleClickAspect.class.getDeclaredField("sLastClick");
            last.setAccessible(true);
            last.set(null, 0L);
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
