/*
 * Checks under Robolectric that each way of hosting the hybrid React runtime builds a root view
 * with the expected app properties and, where checked, records the expected JS calls. The hosts
 * covered are the activity, the fragment, the card view, the full-screen dialog and the bundle
 * info screen. setUp clears two static fields of EZReactContextManager by reflection and runs init
 * again, so each test reads calls from the host that init just created. Tests note the number of
 * recorded calls before an action and read only the later calls through events, so calls made
 * during startup do not affect the assertions.
 */
package com.videogo.ezhybridnativesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterfaceDef;
import com.videogo.ysmp.core.YsmpBundleInfoActivity;
import com.videogo.ysmp.core.YsmpTestSupport;
import com.videogo.ysmp.widget.RnFullBizDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 7: the hybrid pages show their root view and tell JS when they show and hide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EZReactPagesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"isSoInit", "gReactNativeHost"}) {
            Field field = EZReactContextManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both statics go back to their start values, false for isSoInit and null for
            // gReactNativeHost, before init runs.
            field.set(null, name.equals("isSoInit") ? (Object) false : null);
        }
        // The call passes an empty package list and default path and public-params interfaces;
        // context() below reads the host this call sets up.
        EZReactContextManager.init(app, false, new BundlePathInterfaceDef(), Collections.emptyList(), new PubParamsInterfaceDef());
    }

    private static ReactContext context() {
        // The current context is read again on each call, so marks and events always refer to
        // whatever context the host now holds.
        return EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    /** The JS events sent since mark, as "module.method:event". */
    private static List<String> events(int mark) {
        List<String> events = new ArrayList<>();
        List<ReactContext.JSCall> calls = context().getJSCalls();
        // subList drops the calls recorded before the mark. For example, with 5 calls at the mark
        // and 7 now, only indexes 5 and 6 are formatted. Only args[0] is kept, so an emit of
        // viewShow reads as RCTNativeAppEventEmitter.emit:viewShow.
        for (ReactContext.JSCall call : calls.subList(mark, calls.size())) {
            events.add(call.module + "." + call.method + ":" + call.args[0]);
        }
        return events;
    }

    @Test
    public void activityShowsItsRootViewAndReportsShowAndHide() {
        Intent intent = new Intent(app, EZReactActivity.class).putExtra("biz", "BizH").putExtra("entry", "home");
        // Only create and start run here, so that resume can be driven on its own after the mark
        // is taken below.
        ActivityController<EZReactActivity> controller = Robolectric.buildActivity(EZReactActivity.class, intent).create().start();
        EZReactActivity activity = controller.get();
        // The root view is taken as the first child of the content container.
        ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof EZReactBaseView);
        assertEquals("EZHybrid", root.getJSModuleName());
        assertEquals("BizH", root.getAppProperties().getString("biz"));
        // Only the presence of EZAddress is checked, not its value.
        assertNotNull(root.getAppProperties().getString("EZAddress"));

        // The mark is taken after start, so the assertions below see only what resume sends.
        int mark = context().getJSCalls().size();
        controller.resume();
        // contains is used because these two emits need not be the only calls resume records.
        assertTrue(events(mark).contains("RCTNativeAppEventEmitter.emit:viewShow"));
        assertTrue(events(mark).contains("EZEvent.emit:viewShow"));
        mark = context().getJSCalls().size();
        controller.pause();
        // Pause must yield exactly one call. Any second call, for example an emit on
        // RCTNativeAppEventEmitter, would fail this equality.
        assertEquals(Collections.singletonList("EZEvent.emit:viewDisappear"), events(mark));
    }

    @Test
    public void fragmentShowsItsRootView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("biz", "BizF");
        EZReactFragment fragment = EZReactFragment.newInstance(args);
        // The mark is taken before commitNow, which adds the fragment synchronously, so the
        // runApplication and viewShow calls it causes fall after the mark.
        int mark = context().getJSCalls().size();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ReactRootView root = (ReactRootView) fragment.getView();
        assertEquals("BizF", root.getAppProperties().getString("biz"));
        assertTrue(events(mark).contains("AppRegistry.runApplication:EZHybrid"));
        assertTrue(events(mark).contains("EZEvent.emit:viewShow"));
    }

    @Test
    public void cardAndFullScreenDialogStartTheirApps() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The assertions show that the bean's third argument lands in subSerial and its second in
        // entry.
        EZReactCardView card = EZReactCardView.initCard(host, new EZReactCardBean("BizC", "card", "D9", "Door", new Bundle()));
        assertEquals("D9", card.getAppProperties().getString("subSerial"));
        assertEquals("card", card.getAppProperties().getString("entry"));

        // The dialog needs the ysmp runtime as well, so that runtime is initialised with a local
        // base URL before the dialog is built.
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");
        WritableNativeMap data = new WritableNativeMap();
        data.putString("biz", "BizD");
        RnFullBizDialog dialog = new RnFullBizDialog(host, data);
        int mark = context().getJSCalls().size();
        dialog.show();
        assertTrue(events(mark).contains("AppRegistry.runApplication:EZHybrid"));
    }

    @Test
    public void bundleInfoScreenShowsTheBundle() throws Exception {
        File dir = new File(app.getFilesDir(), "bundle_android/BizI");
        dir.mkdirs();
        // The bundle is installed by writing only a bundle.json under bundle_android/BizI in the
        // files directory.
        Files.write(new File(dir, "bundle.json").toPath(), ("{\"name\":\"BizI\",\"version\":\"3.0.0\",\"entryName\":\"i\","
                + "\"fileName\":\"i.bundle\"}").getBytes(StandardCharsets.UTF_8));
        BundleManager.initBundleInfo(app, "http://127.0.0.1:1/rn/check", false);
        // The scan finishes asynchronously, so this polls up to 3000 times at 10 ms, about 30
        // seconds, until a version for BizI appears.
        for (int i = 0; i < 3000 && BundleManager.getBundleVersion("BizI") == null; i++) {
            Thread.sleep(10);
        }
        YsmpBundleInfoActivity screen = Robolectric.buildActivity(YsmpBundleInfoActivity.class,
                new Intent(app, YsmpBundleInfoActivity.class).putExtra("biz", "BizI")).setup().get();
        String shown = ((TextView) screen.findViewById(com.videogo.ysmp.R.id.tvBundleInfo)).getText().toString();
        assertTrue(shown, shown.contains("3.0.0"));
        // Delete is called directly with a null view, and the test then requires the whole bundle
        // folder to be gone.
        screen.onClickDelete(null);
        assertTrue(!dir.exists());
    }
}
