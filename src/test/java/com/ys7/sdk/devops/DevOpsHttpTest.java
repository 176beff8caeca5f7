/*
 * Drives the HTTP tools end to end under Robolectric. Requests go through an OkHttp client
 * carrying the interceptor from HttpLoggingInterceptor.getInstance() to a local server. The tests
 * then read the captured rows back, save a mock through its edit screen, drive the mock list and
 * the weak-network settings screen, and parse recorded bodies. setUp initialises the tools as the
 * app does and starts a fresh server, and tearDown stops it. Mocks and weak-network settings are
 * changed through their screens and observed only through the next request on the same client, so
 * the order of steps inside each test matters.
 */
package com.ys7.sdk.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.mock.HttpHelper;
import com.ys7.sdk.devops.log.http.mock.HttpMockActivity;
import com.ys7.sdk.devops.log.http.mock.HttpMockDataManager;
import com.ys7.sdk.devops.log.http.mock.HttpMockDbInfo;
import com.ys7.sdk.devops.log.http.mock.HttpMockListActivity;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkSettingActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

/** Job 5: HTTP capture, mock and Postman export; job 6: the weak-network simulation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevOpsHttpTest {

    /**
     * Started fresh for each test. It answers the order path with 404, which the tests read as
     * proof that a request really reached it rather than a mock.
     */
    private StandInServer server;
    /**
     * Built with the logging interceptor, so capture, saved mocks and weak-network settings all
     * take effect on requests made here, as the tests check.
     */
    private OkHttpClient client;
    private Application app;

    /**
     * The tools are initialised first, then the server starts on port 0 so it takes a free port,
     * which post reads back through getPort.
     */
    @Before
    public void setUp() throws Exception {
        app = DevOpsTestSupport.initLikeTheApp();
        server = StandInServer.start(0);
        // as the app's clients do (RetrofitFactory, UserApi...)
        client = new OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor.getInstance()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends a JSON POST to the order path on the current server port and returns the open
     * Response; callers must close it. Uses the RequestBody.create overload that takes the media
     * type first.
     */
    private Response post(String body) throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/devops/orders")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .build();
        return client.newCall(request).execute();
    }

    /**
     * One full round: the first call reaches the server (404) and its row is imported from the log
     * and turned back into an HttpLogItem. The method, body and Postman export must carry the
     * order. Then a mock saved from that record answers the same request with 200.
     */
    @Test
    public void requestIsLoggedWithItsBodyMockedAndExportedToPostman() throws Exception {
        // try-with-resources closes the response, releasing the connection before the next
        // request.
        try (Response real = post("{\"order\":\"abc-1\"}")) {
            assertEquals(404, real.code());
        }
        // Rows come from importing the written log files; findContent returns the first row whose
        // content holds the path.
        List<DbLogItem> rows = DevOpsTestSupport.importAndQueryAll();
        DbLogItem row = DevOpsTestSupport.findContent(rows, "/devops/orders");
        assertNotNull("the request is in the log", row);
        // The cast relies on LogItemFactory giving an HttpLogItem for an HTTP row.
        HttpLogItem item = (HttpLogItem) LogItemFactory.fromDbLogItem(row);
        XHttpInfo info = item.getXHttpInfo();
        assertEquals("POST", info.request.method);
        // Spaces are stripped before matching, so a body captured as "order": "abc-1" still
        // passes.
        assertTrue(info.request.body, info.request.body.replace(" ", "").contains("\"order\":\"abc-1\""));
        String postman = item.toPostmanJson();
        assertTrue(postman, postman.contains("abc-1"));

        // A plain activity serves as the caller that HttpMockActivity.start launches from. The
        // intent it started is then taken from its shadow to build the mock screen with the
        // recorded info.
        android.app.Activity console = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        HttpMockActivity.start(console, info);
        Intent mockScreen = org.robolectric.Shadows.shadowOf(console).getNextStartedActivity();
        HttpMockActivity mock = Robolectric.buildActivity(HttpMockActivity.class, mockScreen).setup().get();
        ((EditText) mock.findViewById(R.id.et_response_code)).setText("200");
        ((EditText) mock.findViewById(R.id.tv_response)).setText("{\"mocked\":true}");
        // Saving code 200 with the JSON body stores the mock the next identical POST should
        // receive.
        mock.findViewById(R.id.btn_save).performClick();

        // Same method, URL and body as the first call. The 200 and the mocked body, instead of the
        // server's 404, show the saved mock was used.
        try (Response mocked = post("{\"order\":\"abc-1\"}")) {
            assertEquals("the saved mock answers in place of the server", 200, mocked.code());
            assertTrue(mocked.body().string().contains("\"mocked\":true"));
        }
    }

    /**
     * Rebuilds a request from a recorded form body. The bytes written must be exactly q=a%20b,
     * neither decoded to a space nor encoded again to a%2520.
     */
    @Test
    public void resentFormBodyKeepsItsRecordedEncoding() throws Exception {
        XHttpInfo info = XHttpInfo.parse("{request:{url:'http://127.0.0.1/f',method:'POST',body:'q=a%20b'}}");
        // Writing the body into an okio Buffer gives back the exact bytes the request would send.
        okio.Buffer sent = new okio.Buffer();
        HttpHelper.buildRequest(info).body().writeTo(sent);
        assertEquals("q=a%20b", sent.readUtf8());
    }

    /**
     * Two mocks are saved, one enabled and one not, and a single holder is bound to both rows in
     * turn. Each record must keep its own state afterwards.
     */
    @Test
    public void rebindingAMockRowLeavesTheOtherRecordsSwitchAlone() {
        HttpMockDataManager store = HttpMockDataManager.getInstance();
        // deleteAll clears rows from earlier tests, so the list holds only the two saved here.
        store.deleteAll();
        for (String url : new String[]{"http://127.0.0.1/on", "http://127.0.0.1/off"}) {
            HttpMockDbInfo mock = new HttpMockDbInfo(XHttpInfo.parse("{request:{url:'" + url + "',method:'GET'}}"));
            // enabled is true only for the URL ending in "on".
            mock.enabled = url.endsWith("on");
            store.save(mock);
        }
        RecyclerView rows = Robolectric.buildActivity(HttpMockListActivity.class).setup().get().findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // One holder is bound to position 0 and then to position 1, as RecyclerView does when it
        // reuses a row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // After both binds, hasExist still reports the enabled record and not the disabled one, as
        // they were saved.
        assertTrue(store.hasExist("GET", "http://127.0.0.1/on"));
        assertFalse(store.hasExist("GET", "http://127.0.0.1/off"));
    }

    /**
     * A row whose _xHttpInfo does not parse as a record is tapped through its switch. The stored
     * row must still be found afterwards.
     */
    @Test
    public void mockRowWhoseStoredRecordNoLongerReadsIsLeftAsItIsWhenItsSwitchIsTapped() {
        HttpMockDataManager store = HttpMockDataManager.getInstance();
        store.deleteAll();
        ContentValues row = new ContentValues();
        row.put("_url", "http://127.0.0.1/old");
        row.put("_method", "GET");
        row.put("_xHttpInfo", "not a record");
        row.put("_enable", "1");
        // A raw insert bypasses save, so the unreadable value reaches the table unchanged.
        store.getWritableDatabase().insert(HttpMockDataManager.TABLE_NAME, null, row);
        RecyclerView rows = Robolectric.buildActivity(HttpMockListActivity.class).setup().get().findViewById(R.id.recycler_view);
        // Idling the main looper lets the RecyclerView lay out its children before getChildAt(0)
        // is read.
        ShadowLooper.idleMainLooper();
        View mockSwitch = rows.getChildAt(0).findViewById(R.id.mock_switch);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap. Sending them through
        // dispatchTouchEvent exercises the switch's own touch handling.
        mockSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        mockSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The second idle runs any work the tap posted before the store is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(store.hasExist("GET", "http://127.0.0.1/old"));
    }

    /**
     * Fills the settings screen and saves it. It sets the active box, checks one type radio
     * button, enters the timeout, and uses the same speed for request and response; an empty
     * string leaves a field blank.
     */
    private void applyWeakNetwork(boolean active, int typeButton, String timeout, String speed) {
        WeakNetworkSettingActivity screen = Robolectric.buildActivity(WeakNetworkSettingActivity.class).setup().get();
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_weak_network_active)).setChecked(active);
        ((RadioButton) screen.findViewById(typeButton)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_timeout)).setText(timeout);
        ((EditText) screen.findViewById(R.id.et_request_speed)).setText(speed);
        ((EditText) screen.findViewById(R.id.et_response_speed)).setText(speed);
        screen.findViewById(R.id.btn_save).performClick();
    }

    /**
     * Applies offline, timeout and speed limit in turn on the same client, then turns the
     * simulation off. Each apply replaces the previous setting before the next request.
     */
    @Test
    public void weakNetworkSettingsTakeEffectOnTheAppsRequests() throws Exception {
        // Offline mode surfaces as UnknownHostException, the same failure a request gets with no
        // network.
        applyWeakNetwork(true, R.id.rb_offline, "", "");
        try {
            post("{}").close();
            fail("offline");
        } catch (UnknownHostException expected) {
        }
        // A timeout of 50 must fail the call with SocketTimeoutException, and not before 50 ms of
        // wall time have passed.
        applyWeakNetwork(true, R.id.rb_timeout, "50", "");
        long start = System.currentTimeMillis();
        try {
            post("{}").close();
            fail("time-out");
        } catch (SocketTimeoutException expected) {
            assertTrue(System.currentTimeMillis() - start >= 50);
        }
        // Speed 1 for both directions, with the body padded by 3000 x characters, about 3 KB.
        applyWeakNetwork(true, R.id.rb_speed_limit, "", "1");
        start = System.currentTimeMillis();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < 3000; i++) {
            body.append('x');
        }
        try (Response slow = post("{\"pad\":\"" + body + "\"}")) {
            assertEquals(404, slow.code());
        }
        // Only a lower bound of 2000 ms is checked, so a slow machine cannot make this fail.
        assertTrue("3 KB at 1 KB/s", System.currentTimeMillis() - start >= 2000);
        // With the box unchecked, requests reach the server again and get its 404.
        applyWeakNetwork(false, R.id.rb_offline, "", "");
        try (Response normal = post("{}")) {
            assertEquals(404, normal.code());
        }
    }

    /**
     * 1e-7 must come back as the double 1e-7. 12345678901234567890 exceeds Long.MAX_VALUE
     * (9223372036854775807), so it must come back as a double rather than overflow or fail.
     */
    @Test
    public void bodyNumbersWithAnExponentOrPastLongRangeAreRead() {
        // The cast assumes a JSON object in responseObject is parsed into a Map.
        Map<?, ?> body = (Map<?, ?>) XHttpInfo.parse("{\"responseObject\":{\"rate\":1e-7,\"id\":12345678901234567890}}").responseObject;
        assertEquals(1e-7, body.get("rate"));
        assertEquals(12345678901234567890d, body.get("id"));
    }
}
