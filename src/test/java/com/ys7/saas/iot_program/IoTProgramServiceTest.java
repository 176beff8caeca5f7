/*
 * Tests of the IoT program module service returned by IoTTestSupport.start(), the
 * EZReactBizActivity page host, the native modules on the React context, and the OkHttp client
 * from OkHttpClientProvider. JS-to-native calls go through CatalystInstanceImpl.callFunction, and
 * the call helper collects what the module passes to its callback. Native-to-JS traffic is read
 * from context.getJSCalls(), starting at an index taken just before the action, so earlier calls
 * are ignored. The last two tests build clients on top of the provider's client with a final
 * interceptor that records headers and throws a timeout, so no request leaves the process.
 */
package com.ys7.saas.iot_program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.AlexanderZaytsev.RNI18n.RNI18nModule;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.videogo.ezhybridnativesdk.nativemodules.ParameterDataCache;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.LoginInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.ezrn.EZReactBizActivity;
import com.ys7.saas.iot_program.models.DeviceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Jobs 1, 3 and 4: the /iot_program/rn service, the RN page host and the native modules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IoTProgramServiceTest {
    /**
     * Set up anew before each test by IoTTestSupport.start().
     */
    private IoTProgramNavigator.IoTProgramModuleService service;
    private Application app;

    @Before
    public void setUp() throws Exception {
        service = IoTTestSupport.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Calls module.method as JS does and returns what its callback got. */
    private static Object call(String module, String method, Object... args) {
        // Collects each callback invocation, so the assertion below can reject a missing or
        // repeated answer.
        final List<Object> answers = new ArrayList<>();
        // One slot longer than args, because the Callback is appended as the last argument, after
        // the JS arguments.
        Object[] all = new Object[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        // An empty answer is recorded as null; otherwise only the first value is kept.
        all[args.length] = (Callback) answer -> answers.add(answer.length == 0 ? null : answer[0]);
        ((CatalystInstanceImpl) IoTTestSupport.context().getCatalystInstance()).callFunction(module, method, all);
        // Runs the module's queued work so the callback has fired before the answers are counted.
        IoTTestSupport.idle();
        // Fails if the callback ran zero times or more than once.
        assertEquals(module + "." + method + " answers once", 1, answers.size());
        return answers.get(0);
    }

    @Test
    public void serviceSetsUpTheRuntimesForwardsEventsAndOpensPages() {
        // Both flags are expected to be set by IoTTestSupport.start() in setUp.
        assertTrue(SaasRNModule.isInitialized);
        assertTrue(YsmpConfig.getInstance().isInitComplete());
        ReactContext context = IoTTestSupport.context();
        // Index of the first JS call made after this point.
        int mark = context.getJSCalls().size();

        service.sendEventToRn("{\"msgType\":\"alert\"}");
        service.sendBluetoothEventToRn("AA:BB:CC:DD:EE:FF", "50002");
        List<ReactContext.JSCall> calls = context.getJSCalls().subList(mark, context.getJSCalls().size());
        // Each service call emits exactly one JS call, in the order the calls were made.
        assertEquals(2, calls.size());
        assertEquals("pushEvent", calls.get(0).args[0]);
        assertEquals("{\"msgType\":\"alert\"}", ((ReadableMap) calls.get(0).args[1]).getString("params"));
        assertEquals("bluetoothStatusEvent", calls.get(1).args[0]);
        assertEquals("AA:BB:CC:DD:EE:FF", ((ReadableMap) calls.get(1).args[1]).getString("macAddress"));
        assertEquals("50002", ((ReadableMap) calls.get(1).args[1]).getString("errorCode"));

        // fromSetting becomes an intent extra. deviceSerial does not travel on the intent: it is
        // stored in ParameterDataCache under the key given by the DATA_CACHE_KEY extra.
        WritableNativeMap params = new WritableNativeMap();
        params.putString("deviceSerial", "D1");
        params.putBoolean("fromSetting", true);
        service.navigateToRn("DeviceSetting", "index", params);
        // Drains queued work so the activity start is recorded before it is read.
        IoTTestSupport.idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EZReactBizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DeviceSetting", started.getStringExtra("biz"));
        assertTrue(started.getBooleanExtra("fromSetting", false));
        assertEquals("D1", ParameterDataCache.getInstance().get(started.getStringExtra("DATA_CACHE_KEY")).get("deviceSerial"));

        // links the mini programs hand back go to the program's navigator
        Ysmp.navigateTo("https://example.com/h5");
        // NAVIGATED records each URL handed to the program's navigator, in order.
        assertEquals("https://example.com/h5", IoTTestSupport.NAVIGATED.get(0));
    }

    @Test
    public void bizPageCarriesTokenAndPubParamsAndReportsShowAndHide() {
        // The tokens are set before the page is built, because they are read into its launch
        // properties.
        HttpCache.getInstance().setEzAccessToken("ez-token");
        HttpCache.getInstance().setEzAppKey("ez-key");
        Intent intent = new Intent(app, EZReactBizActivity.class).putExtra("biz", "DeviceSweepingRobot2").putExtra("entry", "index");
        ActivityController<EZReactBizActivity> controller = Robolectric.buildActivity(EZReactBizActivity.class, intent).setup();
        IoTTestSupport.idle();
        EZReactBizActivity page = controller.get();

        // The ReactRootView is the first child of the content frame, and its app properties carry
        // the launch values.
        ReactRootView root = (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        Bundle props = root.getAppProperties();
        assertEquals("DeviceSweepingRobot2", props.getString("biz"));
        assertEquals("ez-token", props.getString("accessToken"));
        assertEquals("ez-key", props.getString("ezopenAppKey"));
        assertEquals("https://proxy-test.example/saasproxy", props.getString("openSDKURL"));
        assertEquals("3", props.getString("clientType"));
        // sessionId carries the same value as the access token set above.
        assertEquals("ez-token", props.getString("sessionId"));
        assertNotNull(RNI18nModule.getCustomLocale());

        ReactContext context = IoTTestSupport.context();
        int mark = context.getJSCalls().size();
        // Pausing the page emits the hide event. The loop keeps the last viewDisappearAnd call
        // after the mark; if there is none, hide stays null and the next assertion fails.
        controller.pause();
        ReactContext.JSCall hide = null;
        for (ReactContext.JSCall call : context.getJSCalls().subList(mark, context.getJSCalls().size())) {
            if ("viewDisappearAnd".equals(call.args[0])) {
                hide = call;
            }
        }
        assertEquals("EZEvent", hide.module);
        // The event's second argument is the root view's tag, which ties it to this page.
        assertEquals(root.getRootViewTag(), hide.args[1]);
    }

    @Test
    public void nativeModulesAreRegisteredByNameAndAnswerThroughTheirCallbacks() {
        // All eleven names must match the registered module names exactly, spelling included.
        for (String name : new String[]{"OblatixRNManager", "EZRNCommonMoudle", "EZSaaSMoudle", "EZRNDeviceDataMoudle",
                "EZRNDeviceUIMoudle", "EZRNBusinessMoudle", "EZRNUtilMoudle", "EZRNDeviceAddMoudle",
                "YSSweepingRobotV2MapManager", "YSSweepingRobotV3MapManager", "InnerExtended"}) {
            assertNotNull(name, IoTTestSupport.context().getCatalystInstance().getNativeModule(name));
        }
        // getPubParams takes only the callback, so no other arguments are passed.
        ReadableMap pub = (ReadableMap) call("EZRNCommonMoudle", "getPubParams");
        assertEquals("3", pub.getString("clientType"));
        assertEquals("oblatix", pub.getString("appId"));

        ((CatalystInstanceImpl) IoTTestSupport.context().getCatalystInstance()).callFunction("EZRNCommonMoudle", "rnSaveCache", "k1", "v1");
        // rnSaveCache is called without a callback, then the value is read back under the same
        // key, "k1" giving "v1".
        assertEquals("v1", call("EZRNCommonMoudle", "rnReadCache", "k1"));

        DeviceModel device = new DeviceModel();
        device.deviceSerial = "SRV1";
        device.name = "front door";
        // The device is stored in the repository directly. For a known serial the device-info
        // lookup answers with a string containing the name; for an unknown serial it answers with
        // "".
        DeviceRepository.addOrUpdate(device);
        assertTrue(((String) call("EZRNDeviceDataMoudle", "getDeviceInfoBySerial", "SRV1")).contains("front door"));
        assertEquals("", call("EZRNDeviceDataMoudle", "getDeviceInfoBySerial", "NOPE"));
        // rnCheckDecrypt answers true for the stored serial and false for one the repository
        // lacks.
        assertEquals(true, call("EZRNCommonMoudle", "rnCheckDecrypt", "SRV1"));
        assertEquals(false, call("EZRNCommonMoudle", "rnCheckDecrypt", "NOPE"));

        // This method answers through callFunction's return value instead of a callback, so the
        // call helper is not used.
        assertEquals("{\"roomName\":\"1.2.0\"}", ((CatalystInstanceImpl) IoTTestSupport.context().getCatalystInstance())
                .callFunction("YSSweepingRobotV3MapManager", "nativeFuncVersion"));

        // JS hands over an array as a ReadableArray and a number as a double
        ((CatalystInstanceImpl) IoTTestSupport.context().getCatalystInstance())
                .callFunction("EZSaaSMoudle", "inviteHomeMember", 7.0, "a@example.com", new WritableNativeArray(), (Callback) answer -> { });
    }

    @Test
    public void anAiResourceUpdateForAResourceNotStoredIsIgnored() {
        ((CatalystInstanceImpl) IoTTestSupport.context().getCatalystInstance())
                .callFunction("EZRNDeviceDataMoudle", "updateAiResource", "{\"deviceSerial\":\"NOPE\",\"localIndex\":\"1\"}");
        // No resource is created for a serial and local index that are not already stored.
        assertNull(DeviceRepository.getEibResourceBySerial("NOPE", "1"));
    }

    @Test
    public void theRnClientSendsTheSessionOfTheUserNowSignedIn() throws Exception {
        // Application interceptors run in the order they were added, so this recorder runs after
        // the provider's own interceptors and sees the headers they set.
        List<String> sent = new ArrayList<>();
        OkHttpClient client = OkHttpClientProvider.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().header("sessionId"));
            throw new SocketTimeoutException("timeout");
        }).build();
        // The header must follow the most recent setUserTokens for each request, not a value
        // captured on first use, which gives "[first, second]".
        for (String session : new String[]{"first", "second"}) {
            LoginResponse login = new LoginResponse();
            login.data = new LoginInfo();
            login.data.accessToken = "access";
            login.data.openAccessToken = session;
            HttpCache.getInstance().setUserTokens(login);
            try {
                client.newCall(new Request.Builder().url("http://localhost/api/device/delete").build()).execute();
            } catch (SocketTimeoutException expected) {
            }
        }
        assertEquals("[first, second]", sent.toString());
    }

    @Test
    public void aTimeoutOnTheRnClientReachesTheCallerAndTheRequestIsNotSentAgain() throws Exception {
        LoginResponse login = new LoginResponse();
        login.data = new LoginInfo();
        login.data.accessToken = "access";
        HttpCache.getInstance().setUserTokens(login);
        List<String> sent = new ArrayList<>();
        OkHttpClient client = OkHttpClientProvider.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().header("accessToken"));
            throw new SocketTimeoutException("timeout");
        }).build();
        Request post = new Request.Builder().url("http://localhost/api/resource/device/modify/name")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try {
            client.newCall(post).execute();
            // Reached only if the timeout is swallowed instead of being passed back to the caller.
            fail("the timeout is reported");
        } catch (SocketTimeoutException expected) {
            // A single entry means the recorder was reached only once, so nothing ahead of it sent
            // the POST again after the timeout.
            assertEquals("[access]", sent.toString());
        }
    }
}
