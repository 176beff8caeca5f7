/*
 * Walks account cancellation against a local server through the real pages. The security page
 * opens the cancellation page, whose apply button shows a dialog, and the dialog's send button
 * opens the code page with the account's phone. A wrong code leaves the user logged in, the code
 * the server last sent opens the login, and the failure page maps a given fail code to its
 * message. Each started activity is built from the intent the previous page started.
 */
package com.ys7.saas.mine.ui;

import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.mine.R;
import com.ys7.sass.account.ui.LoginActivity;
import com.ys7.sass.main.MainTestSupport;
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
 * Cancelling the account: after the check, a code is sent to the account's phone; a wrong code is
 * refused, the right one cancels the account on the server and the login opens. The failure page
 * tells an account that is already being cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationActivityTest {
    /**
     * The account logs in with this phone, and the code page must receive the same number as its
     * user name.
     */
    private static final String PHONE = "13800000051";
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and stops it in tearDown, so codes from one test do not
        // reach another.
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, PHONE, "Pass1234!");
        // SdkUtil.setup runs after logIn, once a session exists.
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAccountIsCancelledWithTheCodeSentToItsPhone() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // settle lets pending main-thread work and server replies finish before the next tap.
        settle(500);
        tap(security.getWindow().getDecorView(), "注销账号");
        AccountCancellationActivity page = Robolectric.buildActivity(AccountCancellationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle(300);
        tap(page.getWindow().getDecorView(), "申请注销");
        settle(500);
        tap(dialogView(), "发送验证码");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PHONE, next.getStringExtra("EXTRA_USERNAME"));
        ActivityController<CancellationAuthCodeActivity> codePage = Robolectric.buildActivity(CancellationAuthCodeActivity.class, next).setup();
        CancellationAuthCodeActivity code = codePage.get();
        tap(code.getWindow().getDecorView(), "获取验证码");
        settle(500);
        EditText etCode = code.findViewById(R.id.etCode);
        // a wrong code: any but the one sent
        etCode.setText("0000".equals(server.lastCode(PHONE)) ? "1111" : "0000");
        tap(code.getWindow().getDecorView(), "下一步");
        settle(500);
        // A wrong code must not cancel anything, so the session is still logged in.
        assertTrue(AppManager.isLogin());

        etCode.setText(server.lastCode(PHONE));
        tap(code.getWindow().getDecorView(), "下一步");
        settle(800);
        Intent login = null;
        // Several activities may be started after the code; the loop drains them all and keeps the
        // last, which must be the login.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) login = started;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the finished page goes, as Android destroys it; its code countdown ticks on from another thread
        codePage.destroy();
    }

    @Test
    public void theFailurePageTellsAnAccountAlreadyBeingCancelled() {
        // The failure page is opened through its route with fail code "60201", and the started
        // intent carries that extra.
        ARouter.getInstance().build("/mie/CancellationFailActivity")
                .withString("CANCELLATION_FAIL_CODE", "60201").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        CancellationFailActivity page = Robolectric.buildActivity(CancellationFailActivity.class, intent).setup().get();
        // For code 60201 the page shows the "already being cancelled" string from resources.
        assertEquals(app.getString(R.string.ez_saas_mine_account_settings_account_cancellation_is_cancel),
                ((TextView) page.findViewById(R.id.tet_fail_message)).getText().toString());
    }
}
