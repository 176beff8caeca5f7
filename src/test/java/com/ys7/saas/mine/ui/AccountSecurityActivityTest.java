/*
 * Checks the account security page against a local server, following each page the previous one
 * starts. follow() builds the next activity from the last started intent and records it so
 * tearDown can destroy it. The tests show the masked phone and unbound e-mail and change the phone
 * with a sent code after one wrong code. Another test binds an e-mail, after which a phone change
 * first asks how to verify. The last logs out and checks the session is cleared and the login
 * opens.
 */
package com.ys7.saas.mine.ui;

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
import android.widget.TextView;

import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.mine.R;
import com.ys7.sass.account.ui.LoginActivity;
import com.ys7.sass.account.util.UserData;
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

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * Account security: the bound phone and e-mail show when the page opens; the phone is changed
 * with a code sent to the new number (a wrong code is refused) and the page shows the new one;
 * logging out clears the session and opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    private StandInServer server;
    private Application app;
    /**
     * Every page follow() builds is recorded here so tearDown can destroy it, in the order opened.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000021", "Pass1234!");
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        // the pages go with the test: the code pages' countdowns tick on from another thread
        for (ActivityController<? extends Activity> page : opened) page.destroy();
        // The server stops after the pages are destroyed, since their ticking countdowns run until
        // then.
        server.stop();
    }

    /**
     * Builds whichever activity the app last started, resolving its class by name, so the caller
     * checks its type with instanceof.
     */
    private Activity follow() {
        Intent next = shadowOf(app).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> page = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            opened.add(page);
            return page.get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion error rather than
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsTheAccountAndChangesThePhone() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle(500);
        TextView phone = security.findViewById(R.id.tv_phone);
        // The phone is masked to its first three and last four digits: 13800000021 shows as
        // 138****0021.
        assertEquals("138****0021", phone.getText().toString());
        // With no e-mail bound, the e-mail row reads "未绑定".
        assertEquals("未绑定", ((TextView) security.findViewById(R.id.tv_email)).getText().toString());

        tap(security.getWindow().getDecorView(), "手机号");
        settle(500);
        // The tap on the phone row, with no e-mail bound, opens the modify page directly, without
        // the verify dialog used in the second test.
        Activity modify = follow();
        assertTrue(modify instanceof ModifyPhoneActivity);
        ((EditText) modify.findViewById(R.id.etUsername)).setText("13900000022");
        tap(modify.getWindow().getDecorView(), "下一步");
        settle(500);
        Activity code = follow();
        assertTrue(code instanceof AutnPhoneCodeActivity);
        tap(code.getWindow().getDecorView(), "获取验证码");
        settle(500);
        EditText etCode = code.findViewById(R.id.etCode);
        // a wrong code: any but the one sent
        etCode.setText("0000".equals(server.lastCode("13900000022")) ? "1111" : "0000");
        tap(code.getWindow().getDecorView(), "下一步");
        settle(500);
        // After the wrong code the stored user keeps the old phone.
        assertEquals("13800000021", UserData.getUserBean().phone);

        etCode.setText(server.lastCode("13900000022"));
        tap(code.getWindow().getDecorView(), "下一步");
        settle(800);
        // The same TextView read before now shows the new number masked, so the security page
        // refreshes after the change.
        assertEquals("139****0022", phone.getText().toString());
    }

    @Test
    public void bindsAnEmailThenVerifiesTheAccountBeforeAChange() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle(500);
        tap(security.getWindow().getDecorView(), "邮箱");
        settle(500);
        Activity modify = follow();
        assertTrue(modify instanceof ModifyEmailActivity);
        EditText address = modify.findViewById(R.id.etUsername);
        // The "×" control clears the address field, checked before the real address is typed.
        address.setText("typo@");
        tap(modify.getWindow().getDecorView(), "×");
        assertEquals("", address.getText().toString());
        address.setText("owner@example.com");
        tap(modify.getWindow().getDecorView(), "下一步");
        settle(500);
        Activity code = follow();
        assertTrue(code instanceof AuthEmailCodeActivity);
        tap(code.getWindow().getDecorView(), "获取验证码");
        settle(500);
        ((EditText) code.findViewById(R.id.etCode)).setText(server.lastCode("owner@example.com"));
        tap(code.getWindow().getDecorView(), "下一步");
        settle(800);
        // A correct code opens the success page and stores the address on the user.
        assertTrue(follow() instanceof MidifyEmailSuccessActivity);
        assertEquals("owner@example.com", UserData.getUserBean().email);
        // Only the domain is checked, since the row may mask the local part.
        assertTrue(((TextView) security.findViewById(R.id.tv_email)).getText().toString().contains("@example.com"));

        // with an e-mail bound, a change asks first how to verify the account
        tap(security.getWindow().getDecorView(), "手机号");
        settle(500);
        // The dialog's phone option opens the account verify page, which sends its code to the
        // account's current phone 13800000021.
        tap(dialogView(), "通过手机验证码验证");
        Activity verify = follow();
        assertTrue(verify instanceof AccountAuthCodeActivity);
        tap(verify.getWindow().getDecorView(), "获取验证码");
        settle(500);
        ((EditText) verify.findViewById(R.id.etCode)).setText(server.lastCode("13800000021"));
        tap(verify.getWindow().getDecorView(), "下一步");
        settle(500);
        // After verification the flow reaches the same modify-phone page the first test reaches
        // directly.
        assertTrue(follow() instanceof ModifyPhoneActivity);
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle(300);
        tap(security.getWindow().getDecorView(), "退出登录");
        tap(dialogView(), "确定");
        settle(800);
        // Logout clears both the login flag and the stored user's phone, and finishes the security
        // page.
        assertFalse(AppManager.isLogin());
        assertEquals(null, UserData.getUserBean().phone);
        assertTrue(security.isFinishing());
        Intent login = null;
        // Drains every started intent and keeps the last, which must be the login.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) login = next;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
