/*
 * Each test starts a fresh server, sets the privacy flags, runs the SDK set-up, then builds one
 * screen or receiver directly. Only the activity intents that screen or receiver starts are
 * checked, mostly through nextStarted. Login state is added only where a test needs it, through
 * MainTestSupport.logIn. Dialogs are reached through dialogView and tapped by their visible text.
 */
package com.ys7.sass.main.ui;

import static com.ys7.sass.main.MainTestSupport.click;
import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.find;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.LoginActivity;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.R;
import com.ys7.sass.main.init.GuideMainActivity;
import com.ys7.sass.main.receiver.NotificationReceiver;
import com.ys7.sass.main.util.SdkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import standin.server.StandInServer;

/**
 * The smaller screens of the start part: the home-screen shortcut, the notification tap, the
 * map-app chooser, and the screens reached only by their route or intent (settings, help, the
 * intro pages, the map, the crash page and the debug container).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MMKVUtil.setPrivacyShown(true);
        MMKVUtil.setAgreeSuggests(true);
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Removes and returns the oldest unread start recorded on the Application, or null when none
     * is left. Consecutive asserts therefore check starts in the order they happened.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void shortcutOpensTheGuestHomeOrTheMainTabs() throws Exception {
        // The component named here is not ShortCutActivity itself; targetActivity below shows it
        // is a manifest alias of that class.
        Intent shortcut = new Intent().setComponent(new ComponentName(app.getPackageName(), "com.ys7.enterprise.ui.ShortCutActivity"))
                .putExtra("APP_DATA_ID", 7L);
        assertEquals(ShortCutActivity.class.getName(),
                app.getPackageManager().resolveActivity(shortcut, 0).activityInfo.targetActivity);

        Activity first = Robolectric.buildActivity(ShortCutActivity.class, shortcut).setup().get();
        // The extra's value 7 is kept in the preferences under the same key.
        assertEquals(7L, SPUtil.getLong("APP_DATA_ID", 0L));
        assertEquals(GuideMainActivity.class.getName(), nextStarted());
        // The shortcut screen forwards and finishes itself.
        assertTrue(first.isFinishing());

        // With a session stored, the same shortcut leads to the main tabs instead of the guest
        // home.
        MainTestSupport.logIn(server, "13800000016", "Pass1234!");
        Robolectric.buildActivity(ShortCutActivity.class, shortcut).setup();
        assertEquals(MainTabActivity.class.getName(), nextStarted());
    }

    @Test
    public void notificationTapBringsTheAppBack() throws Exception {
        // A record for the app's own process. In the foreground, the receiver starts
        // WelcomeActivity; once the same object is set to cached below, the receiver starts
        // MainTabActivity.
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(own));
        // handled within onReceive, as the system ends the broadcast when it returns
        new NotificationReceiver().onReceive(app, new Intent());
        assertEquals(WelcomeActivity.class.getName(), nextStarted());

        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        new NotificationReceiver().onReceive(app, new Intent());
        assertEquals(MainTabActivity.class.getName(), nextStarted());
    }

    @Test
    public void mapChooserReportsTheChosenApp() {
        // A plain Activity is enough to host the dialog.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        ChooseMapTypeDialog dialog = new ChooseMapTypeDialog(host, new ChooseMapTypeDialog.OnSelectMapTypeListener() {
            @Override
            public void onOpenBaiduMap() {
                chosen.add("baidu");
            }

            @Override
            public void onOpenGaoDeMap() {
                chosen.add("gaode");
            }
        });
        dialog.show();
        // Choosing a map app runs only its own callback and closes the dialog.
        tap(dialogView(), "高德地图");
        assertFalse(dialog.isShowing());
        dialog.show();
        // Cancel closes the dialog without any callback, so the list holds one entry.
        tap(dialogView(), "取消");
        assertEquals(List.of("gaode"), chosen);
    }

    @Test
    public void settingsAndHelpOpenTheirPages() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        // The agreement-history row must exist; with no session, the personal-info row below leads
        // to login.
        assertNotNull(find(root, "历史版本协议"));
        tap(root, "应用版本");
        assertEquals(SoftwareInfoActivity.class.getName(), nextStarted());
        tap(root, "个人信息");
        assertEquals(LoginActivity.class.getName(), nextStarted());

        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        tap(help.getWindow().getDecorView(), "如何跨部门查看设备");
        Intent web = shadowOf(app).getNextStartedActivity();
        // The help question opens the web container by class name and is passed as its page title.
        assertEquals("com.ys7.saas.hybird.ui.YsWebActivity", web.getComponent().getClassName());
        assertEquals("如何跨部门查看设备", web.getStringExtra("TITLE"));
    }

    @Test
    public void introPagesEndInTheLogin() throws Exception {
        // The intro screen is reached by its route, and the intent ARouter starts is the one
        // built, so it carries the route's extras.
        ARouter.getInstance().build("/mclient/GuideActivity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Three pages, so item 2 is the last, counting from zero.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        settle(100);
        View lastImage = null;
        // ViewPager children are not kept in page order, so the last page is found by its text and
        // its image taken from there.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (find(pager.getChildAt(i), "智能新时代") != null) lastImage = pager.getChildAt(i).findViewById(R.id.ivGuide);
        }
        // click resets the click filters first. Tapping the last image stores that the app was
        // opened, starts login and finishes the intro.
        click(lastImage);
        assertFalse(SPUtil.getBoolean("KEY_FIRST_OPEN_APP", true));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mapDebugAndCrashScreensOpen() {
        // Each screen must inflate its map view or its fragment container.
        assertNotNull(Robolectric.buildActivity(BaiduMapActivity.class).setup().get().findViewById(R.id.bmapView));
        assertNotNull(Robolectric.buildActivity(EZDebugActivity.class).setup().get().findViewById(R.id.flContainer));

        Intent crash = new Intent(app, CrashErrorActivity.class);
        // The config and the stack trace go under the crash library's own extra keys.
        crash.putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create()
                .restartActivity(WelcomeActivity.class).showErrorDetails(true).get());
        crash.putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        Activity page = Robolectric.buildActivity(CrashErrorActivity.class, crash).setup().get();
        assertNotNull("restart offered", find(page.getWindow().getDecorView(), "重启"));
        tap(page.getWindow().getDecorView(), "错误详情");
        // The stack-trace message sits inside a longer text, so it is matched as a substring.
        assertTrue(hasText(dialogView(), "boom"));

        // Without a stack-trace extra, the crash page finishes at once.
        assertTrue("nothing to show without a crash",
                Robolectric.buildActivity(CrashErrorActivity.class, new Intent(app, CrashErrorActivity.class)).setup().get().isFinishing());
    }

    /**
     * Unlike find, this matches any part of a text and does not skip hidden views.
     */
    private static boolean hasText(View view, String part) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }
}
