/*
 * Tests the launcher flow through WelcomeActivity against the local server. launch resolves the
 * package's launcher intent, checks that it names WelcomeActivity, builds the activity with it and
 * settles. The privacy dialog is answered by tapping its buttons, and the stored MMKVUtil flags
 * and SdkUtil flags are checked along with the next started screen. One test calls launch twice to
 * show that a stored refusal holds on the next launch.
 */
package com.ys7.sass.main.ui;

import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.init.GuideMainActivity;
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
 * The start: the launcher screen asks for consent on the first launch, sets up the SDKs and opens
 * the guest home (logged out) or the main tabs (logged in).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry ever points at another activity.
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        settle(300);
        return activity;
    }

    @Test
    public void agreeingSetsUpTheSdksAndOpensTheGuestHome() throws Exception {
        Activity welcome = launch();
        // On a first launch with nothing stored, the privacy dialog is up right after start-up.
        assertNotNull("privacy dialog", dialogView());
        tap(dialogView(), "同意");
        assertTrue(MMKVUtil.isPrivacyShown());
        assertTrue(MMKVUtil.isAgreeSuggests());
        // These flags are already set on the tap itself, before any settling. SDK setup is not
        // deferred behind the navigation.
        assertTrue(SdkUtil.mainProcessSetUp);
        // The next screen is looked for only after this longer wait.
        settle(1500);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideMainActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen finishes itself after handing over to the guest home.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingIsKeptAndStillOpensTheGuestHome() throws Exception {
        Activity welcome = launch();
        tap(dialogView(), "拒绝");
        assertTrue(MMKVUtil.isPrivacyShown());
        // A refusal is stored too: the dialog counts as shown, but agreement stays false.
        assertFalse(MMKVUtil.isAgreeSuggests());
        settle(1500);
        assertEquals(GuideMainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // the next launch asks no more and keeps the refusal
        launch();
        assertNull(dialogView());
        assertFalse(MMKVUtil.isAgreeSuggests());
    }

    @Test
    public void aLoggedInUserGoesToTheMainTabsWithoutAPrompt() throws Exception {
        // Logged in before launch, so the welcome screen finds a session on its first pass.
        MainTestSupport.logIn(server, "13800000011", "Pass1234!");
        Activity welcome = launch();
        assertNull("no prompt once agreed", dialogView());
        settle(1500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // The main tabs are told through the EXTRA_IS_LOGIN extra that a user is logged in.
        assertTrue(next.getBooleanExtra("EXTRA_IS_LOGIN", false));
        // This flag shows the post-login SDK step ran, not just the main-process setup.
        assertTrue(SdkUtil.loginAfterSetupDone);
        assertTrue(welcome.isFinishing());
    }
}
