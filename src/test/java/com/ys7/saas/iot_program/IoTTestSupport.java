package com.ys7.saas.iot_program;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ReactContext;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.tools.SPUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The iot part started as the program starts it: the /iot_program/rn service found through
 * ARouter and initialised with the host's navigator.
 */
public final class IoTTestSupport {
    /** What the program's navigator was asked to open. */
    public static final List<String> NAVIGATED = new ArrayList<>();

    private IoTTestSupport() {
    }

    public static IoTProgramNavigator.IoTProgramModuleService start() throws Exception {
        return start(null);
    }

    /** host: the server the app is pointed at through its stored setting, as at a fresh start. */
    public static IoTProgramNavigator.IoTProgramModuleService start(String host) throws Exception {
        Application app = CommonTestSupport.freshApp();
        if (host != null) {
            SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, host);
        }
        ARouter.init(app);
        // the hybrid host is made once a process; each test starts a new one
        for (String name : new String[]{"isSoInit", "gReactNativeHost"}) {
            Field field = EZReactContextManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("isSoInit") ? (Object) false : null);
        }
        NAVIGATED.clear();
        IoTProgramNavigator.IoTProgramModuleService service =
                ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn");
        service.initIoTProgram(app, new IoTProgramNavigator.RNNavigator() {
            @Override
            public boolean navigateTo(String data) {
                NAVIGATED.add(data);
                return true;
            }

            @Override
            public void navigateToMainPage() {
                NAVIGATED.add("main");
            }
        });
        idle();
        return service;
    }

    public static ReactContext context() {
        return EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (at most 5 s), as the app waits for a network reply. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
    }
}
