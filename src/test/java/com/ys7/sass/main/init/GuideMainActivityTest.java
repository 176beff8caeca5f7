/*
 * Each test gets a fresh server from startServer, sets the privacy flags, runs the SDK set-up and
 * builds GuideMainActivity directly. Whether a session exists decides where the same bind tap
 * leads. Started activities are never built; only their intents are checked.
 */
package com.ys7.sass.main.init;

import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.ui.LoginActivity;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.R;
import com.ys7.sass.main.ui.SoftwareInfoActivity;
import com.ys7.sass.main.util.SdkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * The guest home: binding a vehicle asks a guest to log in first and a logged-in user to scan;
 * the mine tab leads to the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideMainActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // Both flags are stored before SdkUtil.setup and before any screen is built, as after a
        // user has accepted them.
        MMKVUtil.setPrivacyShown(true);
        MMKVUtil.setAgreeSuggests(true);
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        // startServer opens a new server for each test, so each is stopped here.
        server.stop();
    }

    private Activity open() throws Exception {
        Activity activity = Robolectric.buildActivity(GuideMainActivity.class).setup().get();
        // 100 ms lets posted start-up work finish before the first tap.
        settle(100);
        return activity;
    }

    @Test
    public void aGuestIsAskedToLogInBeforeBinding() throws Exception {
        Activity guide = open();
        // every screen draws its own title bar: no window action bar covers the mine tab's top
        assertNull(((AppCompatActivity) guide).getSupportActionBar());
        View root = guide.getWindow().getDecorView();
        tap(root, "绑定车辆");
        // A guest's tap is started by the activity itself, so its own shadow holds the login
        // intent, while the about page below is recorded on the Application.
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        tap(root, "我的");
        // 400 ms lets the mine tab attach its views before its row is searched.
        settle(400);
        tap(root, "关于");
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(SoftwareInfoActivity.class.getName(), about.getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserBindsByScanning() throws Exception {
        MainTestSupport.logIn(server, "13800000012", "Pass1234!");
        Activity guide = open();
        tap(guide.getWindow().getDecorView(), "绑定车辆");
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ys7.saas.qrcode.ui.NewScanCodeActivity", scan.getComponent().getClassName());
        // getLongExtra falls back to 0 when the extra is absent, so 1 proves the group id was
        // sent.
        assertEquals(1L, scan.getLongExtra("ADD_DEVICE_GROUP_ID", 0L));
    }

    @Test
    public void aTurnedScreenKeepsOneOfEachTab() throws Exception {
        ActivityController<GuideMainActivity> controller = Robolectric.buildActivity(GuideMainActivity.class).setup();
        tap(controller.get().getWindow().getDecorView(), "我的");
        settle(200);
        // recreate destroys and rebuilds the activity with its saved state, as a turned screen
        // does.
        controller.recreate();
        settle(200);
        int tabs = 0, shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the tab container count.
            if (f.getId() != R.id.flContainer) continue;
            tabs++;
            if (f.isVisible()) shown++;
        }
        // The two tabs opened so far, with exactly one visible, show that the rebuild did not add
        // second copies.
        assertEquals(2, tabs);
        assertEquals(1, shown);
    }
}
