/*
 * Runs MainTabActivity under Robolectric for a test account logged in against the local server
 * from MainTestSupport. setUp starts the server, logs in, sets up the SDKs and registers the test
 * on the default EventBus, so every PushMessageEvent lands in pushes; tearDown undoes the
 * registration and stops the server. The first test follows one activity through its launch
 * extras, a tab switch and a TokenOutOfDateEvent. The second starts the tabs from a notification
 * payload given as "data" and checks that they stay open.
 */
package com.ys7.sass.main.ui;

import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.event.PushMessageEvent;
import com.ys7.saas.common.http.event.TokenOutOfDateEvent;
import com.ys7.sass.account.ui.LoginActivity;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.ui.fragment.CarMineFragment;
import com.ys7.sass.main.util.SdkUtil;
import com.videogo.ezhybridnativesdk.EZReactFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The main tabs of a logged-in user: the home mini-program page gets the vehicle code, the mine
 * tab switches in, a push payload is handed on, and an expired session ends in the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    private StandInServer server;
    private Application app;
    /**
     * Filled by onPush in post order. It is compared whole against a one-element list, so a push
     * delivered twice fails the test as surely as a missing one.
     */
    private final List<String> pushes = new ArrayList<>();

    @Subscribe
    public void onPush(PushMessageEvent event) {
        pushes.add(event.message);
    }

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000013", "Pass1234!");
        SdkUtil.setup(app);
        // Registered before any activity is built, so a push posted while the activity is being
        // created is already captured.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives this test instance; without unregistering, posts from
        // later tests would still reach this object.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void tabsPushAndExpiry() throws Exception {
        String push = "{\"msgType\":\"snackBar\",\"title\":\"t\"}";
        Intent intent = new Intent(app, MainTabActivity.class)
                .putExtra("EXTRA_IS_LOGIN", true).putExtra("EXTRA_VEHICLE_CODE", "V100").putExtra("ext", push);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        settle(300);

        // Keeps the last EZReactFragment in the manager. If there is none, home stays null and the
        // next line fails with a NullPointerException rather than an assertion message.
        EZReactFragment home = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof EZReactFragment) home = (EZReactFragment) f;
        }
        assertEquals("V100", home.getArguments().getString("vehicleCode"));
        assertEquals("SaaS_IoT_ModuleElectrocar_home", home.getArguments().getString("biz"));
        // The payload passed as "ext" reaches subscribers once, unchanged.
        assertEquals(List.of(push), pushes);
        // After being handed on, the extra is gone from the activity's own intent.
        assertFalse(tabs.getIntent().hasExtra("ext"));

        tap(tabs.getWindow().getDecorView(), "我的");
        settle(200);
        Fragment mine = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarMineFragment) mine = f;
        }
        assertTrue(mine.isVisible());
        // The home fragment is hidden, not removed: the same instance is still in the manager
        // while the mine tab shows.
        assertTrue(home.isHidden());

        // Posted on the same default bus the activity listens on. The activity is expected to log
        // out, finish itself and start LoginActivity.
        EventBus.getDefault().post(new TokenOutOfDateEvent());
        settle(100);
        assertFalse(AppManager.isLogin());
        assertTrue(tabs.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotificationWithoutAnActionStillOpensTheTabs() throws Exception {
        // a tapped notification hands its payload on as "data"; this one has no ext.data.action
        Intent intent = new Intent(app, MainTabActivity.class)
                .putExtra("EXTRA_IS_LOGIN", true).putExtra("data", "{\"msgType\":\"snackBar\",\"title\":\"t\"}");
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        settle(300);
        // Even without an action in the payload, the activity is not finishing after start-up.
        assertFalse(tabs.isFinishing());
    }
}
