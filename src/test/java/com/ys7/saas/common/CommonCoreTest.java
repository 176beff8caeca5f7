/*
 * Exercises the shared app core on a fresh Robolectric Application, with session singletons
 * cleared by CommonTestSupport.freshApp. The session store chooses its host, tokens and login
 * state. The lifecycle listener keeps the activity stack and posts a background event. The click
 * aspect drops fast repeat clicks, and the crash handler logs crashes and passes them on. Language
 * codes map to locales. The base screen, dialogs and status view show and respond.
 */
package com.ys7.saas.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.application.ActivityLifecycleListener;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.event.AppIntoBackgroundEvent;
import com.ys7.saas.common.core.ui.statusView.StatusView;
import com.ys7.saas.common.core.ui.statusView.StatusViewBuilder;
import com.ys7.saas.common.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.util.CrashHandler;
import com.ys7.saas.common.core.util.FileUtil;
import com.ys7.saas.common.core.util.LanguageUtil;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.common.http.constant.UrlConstants;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.response.LoginInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.SPUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The common core: session store, activity stack, click filter, language, base dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonCoreTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The HttpCache and RetrofitFactory instances are cleared, so each test starts from the
        // default host with no tokens.
        app = CommonTestSupport.freshApp();
    }

    @Test
    public void sessionStoreKeepsHostTokensAndLoginState() {
        // A non-http value is not used, so the host stays the default.
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "ftp://nowhere");
        assertEquals(UrlConstants.HTTP_HOST, HttpCache.getInstance().getHost());

        RetrofitFactory first = RetrofitFactory.getInstance();
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "not a host");
        // A value that is no address keeps the current factory. A valid address builds a new
        // factory and becomes the host.
        assertSame("a value that is no address is not taken", first, RetrofitFactory.getInstance());
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, "http://127.0.0.1:9/");
        assertNotSame(first, RetrofitFactory.getInstance());
        assertEquals("http://127.0.0.1:9/", HttpCache.getInstance().getHost());

        LoginResponse login = new LoginResponse();
        login.data = new LoginInfo();
        login.data.accessToken = "access";
        login.data.refreshToken = "refresh";
        // Storing the tokens is enough to count as logged in, and clearAll undoes that.
        HttpCache.getInstance().setUserTokens(login);
        assertTrue(AppManager.isLogin());
        assertEquals("access", HttpCache.getInstance().getToken());

        HttpCache.getInstance().clearAll();
        assertFalse(AppManager.isLogin());
    }

    /**
     * This counts background events received by the subscriber below.
     */
    private int backgrounds;

    /**
     * EventBus only calls public methods annotated with Subscribe, on an object that is
     * registered.
     */
    @Subscribe
    public void onAppIntoBackground(AppIntoBackgroundEvent event) {
        backgrounds++;
    }

    @Test
    public void lifecycleListTracksActivitiesAndPostsBackground() {
        // The listener and the subscriber are registered before the activity is built, so its
        // creation is seen. The finally block removes both, since the Application and the default
        // EventBus outlive the test.
        ActivityLifecycleListener listener = new ActivityLifecycleListener();
        app.registerActivityLifecycleCallbacks(listener);
        EventBus.getDefault().register(this);
        try {
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            assertSame(controller.get(), LifecycleList.getCurrentActivity());
            assertTrue(LifecycleList.activityExist(controller.get()));
            assertTrue(LifecycleList.isIsAppRunning());

            // Stopping the only activity marks the app as not running and posts exactly one
            // background event.
            controller.pause().stop();
            assertFalse(LifecycleList.isIsAppRunning());
            assertEquals(1, backgrounds);

            controller.destroy();
            assertFalse(LifecycleList.activityExist(controller.get()));
        } finally {
            EventBus.getDefault().unregister(this);
            app.unregisterActivityLifecycleCallbacks(listener);
        }
    }

    /** A click body run through the aspect, as the woven listeners run theirs. */
    private static ProceedingJoinPoint click(final AtomicInteger clicks) {
        Factory factory = new Factory("CommonCoreTest.java", CommonCoreTest.class);
        Object[] state = new Object[]{factory.makeJP(factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "android.view.View$OnClickListener", "android.view.View", "v", "", "void"), 1), null, null)};
        return new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                clicks.incrementAndGet();
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
    }

    @Test
    public void secondClickWithin300msIsDropped() throws Throwable {
        AtomicInteger clicks = new AtomicInteger();
        // Waiting over 300 ms first puts any earlier click outside the filter's window.
        Thread.sleep(310);
        SingleClickAspect.aspectOf().singleClickHook(click(clicks));
        // The second call comes within 300 ms of the first, so its body does not run.
        SingleClickAspect.aspectOf().singleClickHook(click(clicks));
        assertEquals(1, clicks.get());
        // After a new 310 ms wait the next click passes, so the count is 2.
        Thread.sleep(310);
        SingleClickAspect.aspectOf().singleClickHook(click(clicks));
        assertEquals(2, clicks.get());
    }

    @Test
    public void uncaughtCrashIsWrittenToTheCrashLog() throws Exception {
        // init installs the crash handler as the default handler, and the test then calls it
        // directly instead of throwing.
        CrashHandler.getInstance().init(app);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File dir = new File(FileUtil.getAppRootDir(), "crashlog");
        String log = "";
        // The log may be written later, so the check polls up to 200 times at 10 ms (about 2 s).
        // It waits until the crashlog folder holds exactly one non-empty file.
        for (int i = 0; i < 200 && log.isEmpty(); i++) {
            Thread.sleep(10);
            File[] files = dir.listFiles();
            if (files != null && files.length == 1 && files[0].length() > 0) {
                log = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
            }
        }
        assertTrue(log.contains("IllegalStateException: boom"));
    }

    @Test
    public void crashIsPassedOnToThePreviousHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> passedOn = new ArrayList<>();
        // The recording handler is set before init, so the crash handler takes it as the previous
        // one to pass crashes on to. The finally block restores the real default.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.add(ex));
        try {
            CrashHandler.getInstance().init(app);
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals("the process still ends as the system decides", Collections.singletonList(crash), passedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void languageCodeGivesItsLocale() {
        assertEquals(Locale.ENGLISH, LanguageUtil.getLocaleByLanguage(app, "en"));
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtil.getLocaleByLanguage(app, "zh"));
        // An empty code also falls back to English.
        assertEquals("unknown codes fall back to English", Locale.ENGLISH, LanguageUtil.getLocaleByLanguage(app, ""));
    }

    /** The smallest page on the app's base screen: a title bar named tv_title. */
    public static class TitledScreen extends YsBaseActivity {
        @Override
        protected void initData() {
            setYsTitle("Devices");
        }

        @Override
        protected void initView() {
            YsTitleBar titleBar = new YsTitleBar(this);
            titleBar.setId(R.id.tv_title);
            setContentView(titleBar);
        }

        @Override
        protected int provideLayoutId() {
            return 0;
        }
    }

    @Test
    public void baseScreenShowsItsTitleAndWaitingDialog() {
        // setup runs the whole start-up lifecycle, so initView and initData have both run.
        TitledScreen screen = Robolectric.buildActivity(TitledScreen.class).setup().get();
        YsTitleBar titleBar = screen.findViewById(R.id.tv_title);
        // In the bar, child 1 is the title text and child 0 is the back glyph.
        assertEquals("Devices", ((TextView) titleBar.getChildAt(1)).getText().toString());
        screen.showWaitingDialog("wait");
        // The looper runs so the posted dialog is shown before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WaitingDialog.isLoading(screen));
        titleBar.getChildAt(0).performClick();
        assertTrue("the back glyph closes the page", screen.isFinishing());
    }

    @Test
    public void baseDialogsShowWithTheirLayouts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        WaitingDialog.showWaitingDialog(activity, "loading", false);
        assertTrue(WaitingDialog.isLoading(activity));
        WaitingDialog.dismissWaitingDialog(activity);
        assertFalse(WaitingDialog.isLoading(activity));

        // TopDialog.show returns the dialog already showing, with the title placed in its title
        // view.
        TopDialog top = TopDialog.show(activity, "Title", "Message");
        assertTrue(top.isShowing());
        assertEquals("Title", ((TextView) top.findViewById(R.id.title)).getText().toString());

        final AtomicInteger taken = new AtomicInteger();
        ChoosePhotoTypeDialog choose = new ChoosePhotoTypeDialog(activity, new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
            @Override
            public void onTakePhoto() {
                taken.incrementAndGet();
            }

            @Override
            public void onSelectPhoto() {
            }
        });
        choose.show();
        // Tapping the take-photo item calls onTakePhoto once and closes the dialog.
        choose.findViewById(R.id.tvTypeTake).performClick();
        assertEquals(1, taken.get());
        assertFalse(choose.isShowing());

        FrameLayout root = new FrameLayout(activity);
        TextView content = new TextView(activity);
        content.setId(R.id.tv_content);
        root.addView(content);
        activity.setContentView(root);
        // The status view wraps the tv_content view and switches between it and its own views.
        StatusView statusView = StatusView.init(activity, R.id.tv_content);
        final AtomicInteger retries = new AtomicInteger();
        statusView.config(new StatusViewBuilder.Builder().setOnErrorRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries.incrementAndGet();
            }
        }).build());
        // The error view hides the content, and its child 1 is the retry target wired to the
        // listener.
        statusView.showErrorView();
        assertEquals(View.GONE, content.getVisibility());
        statusView.getChildAt(1).performClick();
        assertEquals(1, retries.get());
        statusView.showContentView();
        assertEquals(View.VISIBLE, content.getVisibility());
        // Robolectric's record of shown dialogs is cleared so later tests do not see these
        // dialogs.
        ShadowDialog.reset();
    }
}
