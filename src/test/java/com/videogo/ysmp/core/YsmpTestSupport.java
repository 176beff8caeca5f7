package com.videogo.ysmp.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterfaceDef;
import com.videogo.ysmp.api.MpPubParams;
import com.videogo.ysmp.api.NavigatorInterface;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The mini-program runtime set up as the host app does it (YsmpConfig's setter chain, then init),
 * and calls into it as JS makes them.
 */
public final class YsmpTestSupport {
    /** Urls the runtime handed to the host's navigator. */
    public static final List<String> NAVIGATED = new ArrayList<>();

    private YsmpTestSupport() {
    }

    public static class PubParams extends PubParamsInterfaceDef implements MpPubParams {
        final String host;
        final String productLine;

        public PubParams(String host, String productLine) {
            this.host = host;
            this.productLine = productLine;
        }

        @Override
        public String getHost() {
            return host;
        }

        @Override
        public String getProductLine() {
            return productLine;
        }

        @Override
        public WritableNativeMap getExtraPubPrams() {
            return new WritableNativeMap();
        }
    }

    public static void init(Application app, String host, String productLine) {
        NAVIGATED.clear();
        // The runtime is set up once per process: what an earlier test of this JVM left (the
        // view lookup of its context, the host's interceptors, the client built with them and the
        // config tasks) is
        // cleared, as at a fresh start.
        clear(com.videogo.ysmp.util.ViewManagerFinder.class, "sNativeViewHierarchyManager", null);
        clear(YsmpConfig.class, "interceptors", YsmpConfig.getInstance());
        clear(com.videogo.ysmp.data.http.HttpClient.class, "sClient", null);
        clear(com.videogo.ysmp.data.http.config.ConfigTaskManager.class, "instance", null);
        YsmpConfig.getInstance()
                .setApplication(app)
                .setAccountInfo("account1", "user1", null, null)
                .setPubParams(new PubParams(host, productLine))
                .setNavigator(new NavigatorInterface() {
                    @Override
                    public boolean navigateTo(String url) {
                        NAVIGATED.add(url);
                        return true;
                    }

                    @Override
                    public void navigateToMainPage() {
                        NAVIGATED.add("main");
                    }

                    @Override
                    public boolean navigateToRn(String biz, String entry, Bundle jsonParams) {
                        return false;
                    }
                })
                .init();
        idle();
    }

    private static void clear(Class<?> type, String name, Object owner) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ReactContext context() {
        YsmpReactNativeHost.getInstance().getReactInstanceManager().createReactContextInBackground();
        return YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext();
    }

    /** Calls module.method on the bridge as JS does and returns what the callback got, waiting for it. */
    public static ReadableMap call(String appIdentify, String module, String method, WritableNativeMap params)
            throws InterruptedException {
        AtomicReference<ReadableMap> result = send(appIdentify, module, method, params);
        for (int i = 0; i < 3000 && result.get() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /** Calls module.method on the bridge as JS does and hands back the holder the callback fills, without waiting. */
    public static AtomicReference<ReadableMap> send(String appIdentify, String module, String method, WritableNativeMap params) {
        WritableNativeMap call = new WritableNativeMap();
        call.putString("appIdentify", appIdentify);
        call.putString("module", module);
        call.putString("methodName", method);
        call.putMap("params", params);
        final AtomicReference<ReadableMap> result = new AtomicReference<>();
        Callback callback = args -> result.set((ReadableMap) args[0]);
        ((CatalystInstanceImpl) context().getCatalystInstance()).callFunction("YSRNBridgeModule", "callMethod", call, callback);
        return result;
    }
}
