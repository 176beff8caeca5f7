/*
 * Checks the signed-in device list page against a local server. setUp logs one account in, then
 * registers a second terminal for the same phone through the captcha and terminal bind endpoints,
 * so the page should list two entries. The test reads both rows, enters edit mode, ticks the
 * second row and deletes it, then expects one row and a matching header count. Each test gets its
 * own server from startServer, and tearDown stops it.
 */
package com.ys7.saas.mine.ui;

import static com.ys7.sass.main.MainTestSupport.click;
import static com.ys7.sass.main.MainTestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.saas.mine.R;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.util.SdkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.server.StandInServer;

/**
 * Terminals: the signed-in devices are listed with this one first and marked; another one is
 * selected and deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesManagerActivityTest {
    /**
     * Phone number shared by the login, the captcha request and the bind request; all three must
     * use the same one so both terminals belong to one account.
     */
    private static final String PHONE = "13800000041";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        MainTestSupport.logIn(server, PHONE, "Pass1234!");
        SdkUtil.setup(RuntimeEnvironment.getApplication());
        // a second device that signed in with an SMS code
        OkHttpClient client = new OkHttpClient();
        MediaType json = MediaType.parse("application/json");
        String base = "http://127.0.0.1:" + server.getPort() + "/api/user/account";
        // Requesting a code first makes the server record it, so lastCode(PHONE) in the bind body
        // can read it. Both responses are closed unread because only the server-side effect
        // matters.
        client.newCall(new Request.Builder().url(base + "/captcha")
                .post(RequestBody.create(json, "{\"phone\":\"" + PHONE + "\"}")).build()).execute().close();
        // Binds a terminal with identifier pad-2 and name Pad, a second entry next to the device
        // that logged in.
        client.newCall(new Request.Builder().url(base + "/terminal/bind").post(RequestBody.create(json,
                "{\"phone\":\"" + PHONE + "\",\"captcha\":\"" + server.lastCode(PHONE)
                        + "\",\"terminalIdentifier\":\"pad-2\",\"terminalName\":\"Pad\"}")).build()).execute().close();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsMarksAndDeletesAnotherDevice() throws Exception {
        DevicesManagerActivity page = Robolectric.buildActivity(DevicesManagerActivity.class).setup().get();
        settle(600);
        RecyclerView list = page.findViewById(R.id.recy_device);
        // Two rows: this device from logIn and pad-2 from setUp.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is expected to be this device; the marker label is visible on it and gone on the
        // other row.
        View own = list.getChildAt(0);
        View other = list.getChildAt(1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.tet_phone_name).getVisibility());
        assertEquals("本机", ((TextView) own.findViewById(R.id.tet_phone_name)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.tet_phone_name).getVisibility());
        // The other row shows the terminalName sent at bind time.
        assertEquals("Pad", ((TextView) other.findViewById(R.id.tvMessageType)).getText().toString());

        // Edit, select row 1, then delete, in that order, with a short wait after each tap and a
        // longer one after delete.
        click(page.findViewById(R.id.btnEdit));
        settle(100);
        click(list.getChildAt(1).findViewById(R.id.ivMessageCheckBox));
        settle(100);
        click(page.findViewById(R.id.btnDelete));
        settle(800);
        // After the delete, one row is left and the header count reads 1.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("已登录设备(1)", ((TextView) page.findViewById(R.id.tet_device_num)).getText().toString());
    }
}
