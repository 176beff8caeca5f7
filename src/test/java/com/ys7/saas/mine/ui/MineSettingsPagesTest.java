/*
 * Opens the settings screens through their ARouter paths against a local server with a logged-in
 * account. The open helper captures the intent each navigation starts and builds that activity
 * with Robolectric, so every page gets the same intent and extras the navigation produced. The
 * tests then check side effects in shared stores: the nickname in UserData, the language type in
 * LocalInfo with a cleared-task restart to WelcomeActivity, the news and clipboard flags in
 * MMKVUtil, and the size of the system permission list.
 */
package com.ys7.saas.mine.ui;

import static com.ys7.sass.main.MainTestSupport.click;
import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.util.LocalInfo;
import com.ys7.saas.mine.R;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.util.UserData;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.ui.WelcomeActivity;
import com.ys7.sass.main.util.SdkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The settings pages opened by their routes: the nickname page, the language page (the app
 * restarts in the chosen language), the news switch, and the privacy page with its clipboard
 * switch and the list of system permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsPagesTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000071", "Pass1234!");
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the route as the app would and returns the screen it starts. */
    private Activity open(String route) throws Exception {
        // navigation() is given no context, so the start is recorded on the application, which is
        // why the next line reads the intent from the application's shadow.
        ARouter.getInstance().build(route).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class is resolved by name from the intent's component, so the route alone decides
        // which screen is built. If no activity was started, intent is null and this line throws.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(300);
        return activity;
    }

    @Test
    public void nicknamePageSavesTheName() throws Exception {
        open("/mie/AccountSecurityActivity"); // the profile is loaded, as on the way here
        Activity page = open("/mie/ModifyNicknameActivity");
        ((EditText) page.findViewById(R.id.etName)).setText("小红");
        click(page.findViewById(R.id.btnNext));
        settle(600);
        // The name is read back from the UserData profile, and the page must be finishing after
        // the save.
        assertEquals("小红", UserData.getUserBean().nickName);
        assertTrue(page.isFinishing());
    }

    @Test
    public void languagePageRestartsTheAppInTheChosenLanguage() throws Exception {
        Activity page = open("/mie/LanguageSettingActivity");
        click(page.findViewById(R.id.img_language_select));
        ListView list = page.findViewById(R.id.lv);
        // Picks position 2 of the language list; the assert below expects that to be English, so
        // this index follows the list's order.
        list.performItemClick(null, 2, 2);
        click(page.findViewById(R.id.btnSave));
        // The change is confirmed in a dialog before the stored language and the restart are
        // checked.
        tap(dialogView(), "保存");
        assertEquals("en", LocalInfo.getInstance().getLanguageType());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the restart intent means the existing task is cleared when
        // WelcomeActivity starts.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void newsAndPrivacySwitchesAndSystemPermissions() throws Exception {
        Activity news = open("/mie/NewsSettingsActivity");
        // The news switch is checked relative to its current value, so the test holds whichever
        // value MMKV starts with.
        boolean before = MMKVUtil.isOpenNews();
        click(news.findViewById(R.id.swTerminal));
        assertEquals(!before, MMKVUtil.isOpenNews());

        Activity privacy = open("/mie/PrivateSettingsActivity");
        // The clipboard flag starts false here, and the privacy page's switch turns it on.
        assertFalse(MMKVUtil.hasPrimaryClip());
        click(privacy.findViewById(R.id.swTerminal));
        assertTrue(MMKVUtil.hasPrimaryClip());

        click(privacy.findViewById(R.id.rl_system_permission));
        // This screen is started from the privacy activity, so the intent is read from that
        // activity's shadow, not the application's.
        Intent next = shadowOf(privacy).getNextStartedActivity();
        SystemPermissionActivity permissions = Robolectric.buildActivity(SystemPermissionActivity.class, next).setup().get();
        settle(100);
        RecyclerView list = permissions.findViewById(R.id.recycler);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The adapter must hold at least one row and exactly one per entry of the activity's
        // permissions field.
        assertEquals(permissions.permissions.size(), list.getAdapter().getItemCount());
    }
}
