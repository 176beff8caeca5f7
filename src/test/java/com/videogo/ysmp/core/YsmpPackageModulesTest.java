/*
 * Reaches the runtime's other native modules and view managers by name through the React catalyst,
 * the way JavaScript does. setUp registers a player-view factory on YsmpConfig, starts the runtime
 * and keeps the catalyst. call appends a callback to the arguments, invokes the module method,
 * idles the main looper and returns the callback's first value. Views are created through
 * UIManagerModule with a tag, and later getter calls or emitted events are matched by that tag.
 * The bundle test writes a bundle to disk and waits until BundleManager knows it before asking for
 * versions and loading it.
 */
package com.videogo.ysmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterfaceDef;
import com.videogo.ysmp.api.CustomWidgetInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.ViewManagerFinder;
import com.oblatix.ezdesign.modal.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Job 4: the other modules and views of YsmpPackage, reached by name as JS reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsmpPackageModulesTest {
    /**
     * Test application, whose files dir holds the bundle written in the bundle test.
     */
    private Application app;
    /**
     * Catalyst of the runtime's React context, set in setUp after init; every module call and
     * native-module lookup goes through it.
     */
    private CatalystInstanceImpl catalyst;

    /** The host's player view: answers the state getters with fixed states. */
    static class TestVideoView extends CustomWidgetInterface.PlaceHolderVideoView {
        TestVideoView(Context context) {
            super(context);
        }

        @Override
        public void getPlayState(Callback<Integer> callback) {
            callback.onSuccess(2);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers TestVideoView::new as the host's view factory before the runtime starts.
        YsmpConfig.getInstance().setCustomWidgetInterface(TestVideoView::new);
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");
        catalyst = (CatalystInstanceImpl) YsmpTestSupport.context().getCatalystInstance();
    }

    /**
     * The module method gets args plus a trailing callback that stores values[0]. After one idle
     * of the main looper the stored value is returned, or null if the callback has not run by
     * then.
     */
    private Object call(String module, String method, Object... args) {
        final AtomicReference<Object> result = new AtomicReference<>();
        Object[] withCallback = new Object[args.length + 1];
        System.arraycopy(args, 0, withCallback, 0, args.length);
        withCallback[args.length] = (com.facebook.react.bridge.Callback) values -> result.set(values[0]);
        catalyst.callFunction(module, method, withCallback);
        YsmpTestSupport.idle();
        return result.get();
    }

    @Test
    public void constantsAndColorMode() {
        // pubName and appType come from the bundle module's constants; appType matches the "ys"
        // product line given to init.
        Map<String, Object> bundle = ((BundleModuleDelegate) catalyst.getNativeModule("BundleModule")).getConstants();
        assertEquals("PubMini", bundle.get("pubName"));
        assertEquals("ys", bundle.get("appType"));
        Map<String, Object> util = ((UtilModuleDelegate) catalyst.getNativeModule("UtilModule")).getConstants();
        assertEquals(false, util.get("isDebug"));
        assertEquals("light", call("UIControllerModule", "getColorMode"));
    }

    @Test
    public void bundleModuleReportsVersionsAndLoadsALocalBundle() throws Exception {
        // Lays out files/bundle_android/BizM with a bundle.json naming main.bundle as fileName and
        // main as entryName, plus that script, so BizM can be found locally.
        File dir = new File(app.getFilesDir(), "bundle_android/BizM");
        dir.mkdirs();
        Files.write(new File(dir, "bundle.json").toPath(), ("{\"name\":\"BizM\",\"version\":\"2.0.0\",\"pjtVersion\":\"2.0.0\","
                + "\"entryName\":\"main\",\"fileName\":\"main.bundle\"}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "main.bundle").toPath(), "var x = 1;".getBytes(StandardCharsets.UTF_8));
        EZReactContextManager.initParamsOnly(app, false, new BundlePathInterfaceDef(), Collections.emptyList(), new PubParamsInterfaceDef());
        // The check url points at port 1 of localhost. The loop then waits up to about 30 s, 10 ms
        // apart, until BizM's version is known, which is the 2.0.0 of the local bundle.json.
        BundleManager.initBundleInfo(app, "http://127.0.0.1:1/rn/check", false);
        for (int i = 0; i < 3000 && BundleManager.getBundleVersion("BizM") == null; i++) {
            Thread.sleep(10);
        }
        ReadableMap versions = (ReadableMap) call("BundleModule", "getAllBundleVersions");
        assertEquals("2.0.0", versions.getString("BizM"));
        assertEquals("2.0.0", call("BundleModule", "getBundleVersion", "BizM"));

        final AtomicReference<Object> loaded = new AtomicReference<>();
        // Resolve keeps the value, and each reject keeps the code or throwable, so a rejection
        // makes the cast to ReadableMap below fail. loaded is read right after callFunction with
        // no idle, so the promise must be settled within that call.
        catalyst.callFunction("BundleModule", "loadBizModule", "BizM", new Promise() {
            public void resolve(Object value) { loaded.set(value); }
            public void reject(String code, String message) { loaded.set(code); }
            public void reject(String code, Throwable throwable) { loaded.set(code); }
            public void reject(String code, String message, Throwable throwable) { loaded.set(code); }
            public void reject(Throwable throwable) { loaded.set(throwable); }
        });
        ReadableMap info = (ReadableMap) loaded.get();
        assertEquals("main", info.getString("entryName"));
        assertEquals("file://" + new File(dir, "main.bundle").getAbsolutePath(), info.getString("scriptPath"));
        assertTrue(catalyst.getLoadedScripts().contains(new File(dir, "main.bundle").getAbsolutePath()));
    }

    @Test
    public void videoViewGettersAnswerForTheViewOfTheirTag() {
        UIManagerModule ui = catalyst.getNativeModule(UIManagerModule.class);
        // Creates the view with tag 21 under root 1; the getter is then called with that tag and
        // answers with the 2 that TestVideoView reports.
        ui.createView(21, "YSMPRealPlayView", 1, new WritableNativeMap());
        assertEquals(2, call("YSMPRealPlayViewManager", "getPlayState", 21));
    }

    @Test
    public void pickerViewSendsTheSelectedItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIManagerModule ui = catalyst.getNativeModule(UIManagerModule.class);
        // type 1 with two columns, a/b and x/y.
        WritableNativeMap props = new WritableNativeMap();
        props.putInt("type", 1);
        props.putInt("column", 2);
        WritableNativeArray data = new WritableNativeArray();
        for (String[] column : new String[][]{{"a", "b"}, {"x", "y"}}) {
            WritableNativeArray items = new WritableNativeArray();
            for (String item : column) {
                items.pushString(item);
            }
            data.pushArray(items);
        }
        props.putArray("data", data);
        ui.createView(31, "YSRNPickerView", 1, props);
        // Looks the view up by tag 31 and attaches it as an activity's content before a wheel is
        // moved.
        View picker = ViewManagerFinder.getViewManager(YsmpTestSupport.context(), 31);
        activity.setContentView(picker);
        YsmpTestSupport.idle();
        ((WheelView) picker.findViewById(com.videogo.ysmp.R.id.wheel1)).setCurrentItem(1);
        // Moving wheel1 to index 1 selects "b"; advancing the main looper 300 ms lets delayed work
        // send the event.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        ReactContext context = YsmpTestSupport.context();
        ReactContext.JSCall event = null;
        // Keeps the last receiveEvent call named onSelected. Its args are the view tag, the event
        // name and the payload, whose ret starts with "b". If none is found, event stays null and
        // the next line fails.
        for (ReactContext.JSCall jsCall : context.getJSCalls()) {
            if ("receiveEvent".equals(jsCall.method) && "onSelected".equals(jsCall.args[1])) {
                event = jsCall;
            }
        }
        assertEquals(31, event.args[0]);
        ReadableMap ret = (ReadableMap) event.args[2];
        assertEquals("b", ret.getArray("ret").getString(0));
    }
}
