package com.ys7.saas.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.util.LocalInfo;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.tools.LibToolsSDK;
import com.ys7.saas.tools.SPUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test set-up shared by the common part's tests: the SDK singletons bound to this test's
 * Application, and the session singletons emptied, as at a fresh start of the app.
 */
public final class CommonTestSupport {
    private CommonTestSupport() {
    }

    public static Application freshApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YsCoreSDK.getInstance().init(app);
        LibToolsSDK.getInstance().init(app);
        SPUtil.init(app);
        MMKV.initialize(app);
        LocalInfo.init(app);
        clearStatic(HttpCache.class, "instance");
        clearStatic(RetrofitFactory.class, "instance");
        return app;
    }

    /** Runs the main looper until result is set (at most 5 s), as the app waits for a callback. */
    public static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /** ARouter set up on this test's Application (it keeps the first one it was given otherwise). */
    public static void initRouter(Application app) throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(app);
    }

    public static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
