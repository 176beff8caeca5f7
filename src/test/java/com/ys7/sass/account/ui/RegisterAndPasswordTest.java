/*
 * Walks the register, password-reset and e-mail-binding screens against the local server, moving
 * from screen to screen through the intents each one starts. SMS codes that the screens request in
 * the background are read back from the server through smsCode, which first waits for them.
 * Outcomes are checked on the server afterwards. loginCode posts a direct login and returns the
 * answer's meta code, so a reset is shown by 200 for the new password and 1014 for the old one.
 */
package com.ys7.sass.account.ui;

import static com.ys7.sass.account.util.AccountTestSupport.PASSWORD;
import static com.ys7.sass.account.util.AccountTestSupport.click;
import static com.ys7.sass.account.util.AccountTestSupport.nextStartedActivity;
import static com.ys7.sass.account.util.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ys7.saas.account.R;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.sass.account.util.AccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 5-7: register, forgotten password (new and older flow) and binding an e-mail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterAndPasswordTest {
    /**
     * Differs from the phone numbers the other account test classes use.
     */
    private static final String PHONE = "13800000002";
    /**
     * Must differ from PASSWORD so logins with the old and the new password give different codes.
     */
    private static final String NEW_PASSWORD = "N3wPassw0rd#";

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
     * Asserts the intent targets the expected screen before building it, so a wrong route fails as
     * a class-name mismatch.
     */
    private static <T extends Activity> T open(Class<T> type, Intent routed) {
        assertEquals(type.getName(), routed.getComponent().getClassName());
        return Robolectric.buildActivity(type, routed).setup().get();
    }

    /** The server's answer code to a login with the given password. */
    private int loginCode(String password) throws Exception {
        // Reads meta.code from the raw JSON and keeps no token, so it can be called both before
        // and after a reset.
        JsonObject body = new JsonObject();
        body.addProperty("phone", PHONE);
        body.addProperty("password", MD5Util.md5String(password));
        body.addProperty("terminalIdentifier", AccountTestSupport.appTerminal());
        return support.post("/api/user/account/login", body).getAsJsonObject("meta").get("code").getAsInt();
    }

    private String smsCode() {
        // The screen sends its code request in the background, so the code exists on the server
        // only some time after the click.
        waitUntil(() -> support.server.lastCode(PHONE) != null);
        return support.server.lastCode(PHONE);
    }

    @Test
    public void registerWithSmsCodeSignsIn() {
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        register.etUsername.setText(PHONE);
        // The phone is not registered yet. This screen takes only the phone and the agreement
        // before handing over to the password screen.
        register.iv_check_box.setSelected(true);
        click(register.btnRegister);
        SetPasswordActivity setPassword = open(SetPasswordActivity.class, nextStartedActivity());
        // The code is requested before the fields are filled in, and smsCode waits until the
        // server has issued it.
        click(setPassword.tvGetCode);
        setPassword.etPassword.setText(PASSWORD);
        setPassword.etCode.setText(smsCode());
        click(setPassword.btnRegister);
        // Registering also signs in: the main tabs start and a token is cached.
        assertEquals("com.ys7.sass.main.ui.MainTabActivity", nextStartedActivity().getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(HttpCache.getInstance().getToken()));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        // The account must exist for the reset flow to send it a code.
        support.register(PHONE, AccountTestSupport.appTerminal());
        NewForgetPasswordActivity forget = Robolectric.buildActivity(NewForgetPasswordActivity.class).setup().get();
        forget.etUsername.setText(PHONE);
        click(forget.btnRegister);
        ForgetAuthCodeActivity authCode = open(ForgetAuthCodeActivity.class, nextStartedActivity());
        click(authCode.tvGetCode);
        authCode.etCode.setText(smsCode());
        // The accepted SMS code leads to the screen that sets the new password.
        click(authCode.btnNext);
        SetNewPasswordActivity setNew = open(SetNewPasswordActivity.class, nextStartedActivity());
        setNew.etPasswordNew1.setText(NEW_PASSWORD);
        click(setNew.btnComplete);
        // The flow ends back on the login screen. The server must then accept the new password and
        // refuse the old one.
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(200, loginCode(NEW_PASSWORD));
        assertEquals(1014, loginCode(PASSWORD));
    }

    @Test
    public void olderResetFlowOpenedByItsRoute() throws Exception {
        support.register(PHONE, AccountTestSupport.appTerminal());
        // This older flow is reached only by its route, with the phone passed as an extra.
        ARouter.getInstance().build("/account/ForgetPasswordActivity").withString("EXTRA_PHONE_NUMBER", PHONE).navigation();
        ForgetPasswordActivity activity = open(ForgetPasswordActivity.class, nextStartedActivity());
        // This activity swaps its content step by step, so each field is looked up by id only
        // after waiting for it to appear.
        waitUntil(() -> activity.findViewById(R.id.etPhone) != null);
        ((EditText) activity.findViewById(R.id.etPhone)).setText(PHONE);
        click(activity.findViewById(R.id.btnNext));
        waitUntil(() -> activity.findViewById(R.id.etPasswordNew2) != null);
        ((EditText) activity.findViewById(R.id.etPasswordNew1)).setText(NEW_PASSWORD);
        ((EditText) activity.findViewById(R.id.etPasswordNew2)).setText(NEW_PASSWORD);
        // Password step. Both new-password fields are filled before moving on to the SMS code.
        click(activity.findViewById(R.id.btnNext));
        waitUntil(() -> activity.findViewById(R.id.etSmsCode) != null);
        ((EditText) activity.findViewById(R.id.etSmsCode)).setText(smsCode());
        // Entering the code completes the reset with no further click, and the activity finishes
        // when the server accepts it.
        waitUntil(activity::isFinishing);
        assertEquals(200, loginCode(NEW_PASSWORD));
    }

    @Test
    public void emailIsBoundToTheSignedInAccount() throws Exception {
        support.register(PHONE, AccountTestSupport.appTerminal());
        JsonObject body = new JsonObject();
        body.addProperty("phone", PHONE);
        body.addProperty("password", MD5Util.md5String(PASSWORD));
        body.addProperty("terminalIdentifier", AccountTestSupport.appTerminal());
        LoginResponse login = new Gson().fromJson(support.post("/api/user/account/login", body), LoginResponse.class);
        // Signed in first, since binding acts on the current account.
        HttpCache.getInstance().setUserTokens(login);
        // The login answer itself is passed as the EXTRA_DEVICE_LIST extra, alongside the phone.
        ARouter.getInstance().build("/account/BindAccountActivity")
                .withString("EXTRA_PHONE_NUMBER", PHONE).withSerializable("EXTRA_DEVICE_LIST", login).navigation();
        BindAccountActivity bind = open(BindAccountActivity.class, nextStartedActivity());
        String email = "owner@example.com";
        bind.etUsername.setText(email);
        click(bind.tvGetCode);
        // The server keys codes by where they were sent, here the e-mail address.
        waitUntil(() -> support.server.lastCode(email) != null);
        bind.etCode.setText(support.server.lastCode(email));
        click(bind.btnRegister);
        assertEquals("com.ys7.sass.main.ui.MainTabActivity", nextStartedActivity().getComponent().getClassName());
        JsonObject check = new JsonObject();
        check.addProperty("phone", email);
        // A registration check for the e-mail must now answer 1014, the code the check gives for
        // an address that is already registered.
        assertEquals(1014, support.post("/api/user/account/register/check", check).getAsJsonObject("meta").get("code").getAsInt());
    }
}
