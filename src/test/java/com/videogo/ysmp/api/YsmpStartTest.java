package com.videogo.ysmp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.horcrux.svg.SvgPackage;
import com.sun.net.httpserver.HttpServer;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterfaceDef;
import com.videogo.ysmp.core.YsmpTestSupport;
import com.videogo.ysmp.core.MiniAppManager;
import com.videogo.ysmp.core.TokenManager;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.core.YsmpReactNativeHost;
import com.videogo.ysmp.data.model.EntryConfigInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** Jobs 1 and 2: the runtime starts its two hosts, and a ysmp:// link opens a mini program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsmpStartTest {

    @Test
    public void initCreatesBothHostsWithTheirPackages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");
        // init must report completion before the hosts are inspected.
        assertTrue(YsmpConfig.getInstance().isInitComplete());
        // The mini program host's catalyst instance must expose each listed native module by name.
        CatalystInstance mp = YsmpTestSupport.context().getCatalystInstance();
        for (String module : new String[]{"YSRNBridgeModule", "BundleModule", "UIControllerModule", "UtilModule",
                "YSMPRealPlayViewManager", "RNFSManager", "RNCNetInfo", "RNDeviceInfo"}) {
            assertNotNull(module, mp.getNativeModule(module));
        }
        Map<String, ?> views = mp.getNativeModule(UIManagerModule.class).getUIImplementation().getViewManagers();
        // RNSVGSvgView among the view managers shows that SVG support is registered on the mini
        // program host.
        assertTrue(views.keySet().containsAll(java.util.Arrays.asList("YSRNPickerView", "YSMPRealPlayView", "YSMPBlurView", "RNSVGSvgView")));

        Field soInit = EZReactContextManager.class.getDeclaredField("isSoInit");
        soInit.setAccessible(true);
        // These resets clear the hybrid manager's statics so that the init call below runs with
        // the SVG package.
        soInit.set(null, false);
        Field host = EZReactContextManager.class.getDeclaredField("gReactNativeHost");
        host.setAccessible(true);
        host.set(null, null);
        EZReactContextManager.init(app, false, new BundlePathInterfaceDef(),
                Collections.singletonList(new SvgPackage()), new PubParamsInterfaceDef());
        // Idling lets queued startup work finish before the current context is read, which would
        // otherwise be null.
        YsmpTestSupport.idle();
        ReactContext ez = EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        assertNotNull("init starts the hybrid context", ez);
        // The hybrid host must carry its own modules plus RNSVGSvgViewManager from the package
        // passed to init.
        for (String module : new String[]{"BundleModule", "UtilModule", "UIControllerModule", "RNSVGSvgViewManager"}) {
            assertNotNull(module, ez.getCatalystInstance().getNativeModule(module));
        }
    }

    @Test
    public void ysmpLinkOpensTheMiniProgramItNames() {
        Application app = RuntimeEnvironment.getApplication();
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");

        // The link's host becomes biz, its path becomes entry, and each query pair becomes an
        // extra; here deviceSerial=D1 gives the extra deviceSerial with value D1.
        assertTrue(Ysmp.navigateTo("ysmp://DeviceDemo/index?deviceSerial=D1"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(YsmpReactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DeviceDemo", started.getStringExtra("biz"));
        assertEquals("index", started.getStringExtra("entry"));
        assertEquals("D1", started.getStringExtra("deviceSerial"));

        // Building the started intent shows that the page turns those extras into the root view's
        // props.
        YsmpReactActivity page = Robolectric.buildActivity(YsmpReactActivity.class, started).setup().get();
        ReactRootView root = (ReactRootView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(YsmpReactActivity.MAIN_COMPONENT_NAME, root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals("DeviceDemo", props.getString("biz"));
        // appIdentify in the props is the page's own identifier, and MiniAppManager has DeviceDemo
        // recorded under it.
        assertEquals(page.getAppIdentify(), props.getString("appIdentify"));
        assertEquals("DeviceDemo", MiniAppManager.getMiniAppInfo(page.getAppIdentify()).biz);

        // other schemes go to the host
        Ysmp.navigateTo("https://example.com/page");
        // Only the first recorded navigation is checked, so this link must be the first one handed
        // to the host in this test.
        assertEquals("https://example.com/page", YsmpTestSupport.NAVIGATED.get(0));
    }

    @Test
    public void aLinkWithoutEntryOpensTheMiniProgramAtItsDefault() {
        Application app = RuntimeEnvironment.getApplication();
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");

        assertTrue(Ysmp.navigateTo("ysmp://DeviceDemo"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(YsmpReactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DeviceDemo", started.getStringExtra("biz"));
        // With no path in the link, the intent carries no entry extra at all.
        assertNull(started.getStringExtra("entry"));
    }

    @Test
    public void iotMiniProgramOpensAfterItsTokenIsFetched() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v3/miniprogram/getAccessToken", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The reply has meta code 200 and a token only when the request body names DeviceDemo;
            // otherwise it has meta code 400.
            byte[] reply = (body.contains("DeviceDemo")
                    ? "{\"meta\":{\"code\":200,\"message\":\"\"},\"data\":{\"DeviceDemo\":\"token-1\"}}"
                    : "{\"meta\":{\"code\":400,\"message\":\"no bid\"}}").getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200, and the outcome travels in meta.code.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            YsmpTestSupport.init(app, "http://127.0.0.1:" + server.getAddress().getPort(), "iot");
            Robolectric.buildActivity(Activity.class).setup();
            // The token.xml preferences are emptied, so the token asserted below must come from
            // this server's reply.
            app.getSharedPreferences("token.xml", android.content.Context.MODE_PRIVATE).edit().clear().commit();

            // navigateTo returns true before the token arrives, so the page is awaited in the loop
            // below.
            assertTrue(Ysmp.navigateTo("DeviceDemo", "index"));
            Intent started = null;
            // Each pass idles the runtime, takes the next started activity and drops any that is
            // not a YsmpReactActivity, for up to about 30 seconds.
            for (int i = 0; i < 3000 && started == null; i++) {
                YsmpTestSupport.idle();
                started = shadowOf(app).getNextStartedActivity();
                if (started != null && !YsmpReactActivity.class.getName().equals(started.getComponent().getClassName())) {
                    started = null;
                }
                Thread.sleep(10);
            }
            assertNotNull("the page opens once the token request is answered", started);
            // Once the page has started, the token from the reply is available under its bid.
            assertEquals("token-1", TokenManager.getToken("DeviceDemo"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void accountUpdateKeepsEachValueInItsField() {
        YsmpTestSupport.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1", "ys");
        YsmpConfig.getInstance().setAccountInfo("old", "oldName", "avatar.png", "123");
        // The arguments are account, access token, user name and refresh token. The asserts
        // require account and user name to change while avatar and tel keep their earlier values.
        Ysmp.updateAccountInfo("account2", "access-token", "Alice", "refresh-token");
        assertEquals("account2", YsmpConfig.getInstance().getAccount());
        assertEquals("Alice", YsmpConfig.getInstance().getUserName());
        assertEquals("avatar.png", YsmpConfig.getInstance().getAvatar());
        assertEquals("123", YsmpConfig.getInstance().getTel());
    }

    @Test
    public void navigationIsRefusedWithoutBiz() {
        YsmpTestSupport.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1", "ys");
        // A bundle with no biz key makes navigateTo return false.
        assertFalse(Ysmp.navigateTo(new Bundle()));
    }

    @Test
    public void settingsOpenWhenTheVersionsHaveDifferentLengths() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");
        // aVer 3.0 has two parts while the base app version 3.0.0 has three; the test expects that
        // difference not to stop settings from opening.
        JSONObject config = new JSONObject().put("settings", new JSONObject().put("entry", "set")).put("aVer", "3.0");
        EntryConfigInfo entry = EntryConfigInfo.parse(new JSONObject().put("rn_name", "DeviceDemo").put("config", config.toString()).toString());
        // The proxy returns the same parsed entry for any DeviceInterface method called.
        DeviceInterface devices = (DeviceInterface) java.lang.reflect.Proxy.newProxyInstance(DeviceInterface.class.getClassLoader(),
                new Class<?>[]{DeviceInterface.class}, (proxy, method, args) -> entry);
        YsmpConfig.getInstance().setDeviceInterface(devices).setBaseAppVersionName("3.0.0");
        try {
            assertTrue(Ysmp.navigateToSettings("D1", "1", "global", 1));
            // The started activity's entry must be set, taken from the settings config in the
            // entry.
            assertEquals("set", shadowOf(app).getNextStartedActivity().getStringExtra("entry"));
        } finally {
            // The base version is set back to null so that later tests do not inherit it.
            YsmpConfig.getInstance().setBaseAppVersionName(null);
        }
    }
}
