/*
 * Exercises the login screen against the local server along each path its answer can take. These
 * are success opening the main tabs, a wrong password, an empty phone caught on the device, an
 * image captcha after failures, SMS authorisation of an unknown terminal, unbinding terminals at
 * the limit, and the account lock. Accounts are made through AccountTestSupport. Failed attempts
 * are posted directly to the server, so each test reaches the needed count without the UI. Each
 * next screen is checked by the class name in its start intent and then built from that intent, so
 * flows continue from screen to screen.
 */
package com.ys7.sass.account.ui;

import static com.ys7.sass.account.util.AccountTestSupport.PASSWORD;
import static com.ys7.sass.account.util.AccountTestSupport.click;
import static com.ys7.sass.account.util.AccountTestSupport.nextStartedActivity;
import static com.ys7.sass.account.util.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.account.R;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.util.AccountTestSupport;

import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4: password login, image captcha login, new-terminal authorisation, terminal limit and lock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    /**
     * Differs from the phone numbers the other account test classes use.
     */
    private static final String PHONE = "13800000001";
    /**
     * Named by string and compared only against the class name in the started intent.
     */
    private static final String MAIN_TABS = "com.ys7.sass.main.ui.MainTabActivity";

    private AccountTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Fills in phone and password, ticks the agreement box and clicks login. The request runs in
     * the background, so callers afterwards wait for a started intent, a toast or a dialog.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etUsername.setText(phone);
        activity.etPassword.setText(password);
        activity.iv_check_box.setSelected(true);
        click(activity.btnLogin);
        return activity;
    }

    /**
     * Asserts the intent targets the expected screen before building it, so a wrong route fails as
     * a class-name mismatch.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent routed) {
        assertEquals(type.getName(), routed.getComponent().getClassName());
        return Robolectric.buildActivity(type, routed).setup().get();
    }

    /** Wrong passwords sent straight to the server, with the image captcha it asks for after three. */
    private void failLogins(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Each round first requests an image captcha for the phone, so the server holds a
            // current code. lastImageCaptcha reads that code back to send with the wrong password.
            new URL("http://127.0.0.1:" + support.server.getPort() + "/api/user/account/captcha/register/v2?phone=" + PHONE)
                    .openStream().close();
            JsonObject body = new JsonObject();
            body.addProperty("phone", PHONE);
            // A plain value that can never equal the MD5 hash of PASSWORD, so every round counts
            // as a failure.
            body.addProperty("password", "wrong");
            body.addProperty("captcha", support.server.lastImageCaptcha(PHONE));
            body.addProperty("terminalIdentifier", AccountTestSupport.appTerminal());
            support.post("/api/user/account/login", body);
        }
    }

    @Test
    public void loginWithPhoneAndPasswordOpensMainTabs() throws Exception {
        support.register(PHONE, AccountTestSupport.appTerminal());
        login(PHONE, PASSWORD);
        // A successful login must start the main tabs, cache a token and remember the phone as the
        // global account.
        assertEquals(MAIN_TABS, nextStartedActivity().getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(HttpCache.getInstance().getToken()));
        assertEquals(PHONE, MMKVUtil.getGlobalAccount());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        support.register(PHONE, AccountTestSupport.appTerminal());
        // One wrong attempt. The toast must match the server's message exactly, including its
        // count of attempts left.
        login(PHONE, "Wrong0rd!");
        waitUntil(() -> "密码错误，还可尝试4次".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyPhoneIsCaughtBeforeAnyRequest() throws Exception {
        // With an empty phone the app refuses on the device: the button is disabled and the phone
        // hint is shown as a toast.
        LoginActivity activity = login("", PASSWORD);
        assertFalse(activity.btnLogin.isEnabled());
        String phoneHint = activity.getString(R.string.ez_saas_account_register_phone);
        assertEquals(phoneHint, ShadowToast.getTextOfLatestToast());
        // an answer from the server (1013, no such account) would toast again
        Thread.sleep(500);
        // A condition that is already true makes waitUntil run the main looper once and return,
        // delivering anything posted during the pause.
        waitUntil(() -> true);
        // Still exactly one toast, so no server answer ever arrived.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void imageCaptchaIsAskedForAfterFailedAttempts() throws Exception {
        support.register(PHONE, AccountTestSupport.appTerminal());
        // Three failures is when the server starts asking for the image captcha, so the UI login
        // is now routed to AuthCodeActivity.
        failLogins(3);
        login(PHONE, PASSWORD);
        AuthCodeActivity authCode = open(AuthCodeActivity.class, nextStartedActivity());
        // The captcha image loads asynchronously. A hidden spinner together with an image set
        // means it has arrived.
        waitUntil(() -> authCode.progressBar.getVisibility() == View.GONE && authCode.ivCode.getDrawable() != null);
        // Types the code the server issued for this image, so the login passes and opens the main
        // tabs.
        authCode.etVerifyCode.setText(support.server.lastImageCaptcha(PHONE));
        click(authCode.btnOk);
        assertEquals(MAIN_TABS, nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCaptchaThatCannotBeFetchedCanBeAskedForAgain() throws Exception {
        support.register(PHONE, AccountTestSupport.appTerminal());
        failLogins(3);
        login(PHONE, PASSWORD);
        Intent routed = nextStartedActivity();
        // The server is stopped after routing but before the screen is built, so the screen's
        // captcha fetch fails.
        support.stop();
        AuthCodeActivity authCode = open(AuthCodeActivity.class, routed);
        // After the failed fetch the spinner hides and the reset control is enabled to fetch
        // again, while the image view stays visible.
        waitUntil(() -> authCode.progressBar.getVisibility() == View.GONE && authCode.tvReset.isEnabled());
        assertEquals(View.VISIBLE, authCode.ivCode.getVisibility());
    }

    @Test
    public void newTerminalIsAuthorisedBySmsCode() throws Exception {
        // Registered from another terminal, so this device is unknown and the login is routed to
        // SMS authorisation.
        support.register(PHONE, "other-phone");
        login(PHONE, PASSWORD);
        AouthAccountActivity authorise = open(AouthAccountActivity.class, nextStartedActivity());
        click(authorise.tvGetCode);
        // The get-code control disables itself once the code request has gone out, so the server
        // has a code to read back next.
        waitUntil(() -> !authorise.tvGetCode.isEnabled());
        authorise.etCode.setText(support.server.lastCode(PHONE));
        click(authorise.btnComeplete);
        assertEquals(MAIN_TABS, nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void terminalsAtTheLimitAreUnbound() throws Exception {
        // Three bound terminals, none of them this device, so the login hits the terminal limit
        // and shows the dialog offering to unbind.
        support.register(PHONE, "terminal-1");
        support.addTerminal(PHONE, "terminal-2");
        support.addTerminal(PHONE, "terminal-3");
        login(PHONE, PASSWORD);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof EzDialog);
        click(((EzDialog) ShadowDialog.getLatestDialog()).getPositiveButton());
        DeleteDeviceActivity delete = open(DeleteDeviceActivity.class, nextStartedActivity());
        click(delete.btnEdit);
        RecyclerView list = delete.recyDevice;
        // Measured and laid out by hand so the adapter creates view holders. Without a layout
        // pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // In edit mode, ticks the first terminal and then deletes it. The screen finishes once the
        // server accepts the deletion.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMessageCheckBox));
        click(delete.btnDelete);
        waitUntil(delete::isFinishing);
        assertEquals(delete.getString(R.string.ez_saas_account_delete_device_item_success), ShadowToast.getTextOfLatestToast());
        // two terminals left: this one may now be authorised by SMS instead
        login(PHONE, PASSWORD);
        assertEquals(AouthAccountActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedAccountShowsTheLockDialog() throws Exception {
        support.register(PHONE, AccountTestSupport.appTerminal());
        // Five failures lock the account, so the UI login below receives the lock answer.
        failLogins(5);
        login(PHONE, PASSWORD);
        // The lock's end time is stored locally and lies in the future, and the dialog shown for
        // it must be showing.
        waitUntil(() -> MMKVUtil.getLockedTime() > System.currentTimeMillis());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
