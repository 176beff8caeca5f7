/*
 * Drives the password change screens against a local server with an account logged in as
 * Pass1234!. logsInWith checks the outcome outside the UI: it posts a login with the MD5 of a
 * password and this device's hardware code, then reads meta.code from the reply. One test enters a
 * password the page rejects, then a valid one, and expects the login screen plus a server that
 * accepts only the new password. The other opens the SMS code page by route with both passwords as
 * extras.
 */
package com.ys7.saas.mine.ui;

import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.mine.R;
import com.ys7.saas.tools.MD5Util;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

/**
 * Changing the password: a weak new password is refused as the code rules; afterwards the server
 * takes the new password only, and the login screen opens. The SMS variant changes it after a code.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000031", "Pass1234!");
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Whether the server accepts this password for the account from this device. */
    private boolean logsInWith(String password) throws Exception {
        // The password is hashed with MD5Util, and the terminal identifier is this device's
        // hardware code, so the request names the same device as the logged-in session.
        String body = "{\"phone\":\"13800000031\",\"password\":\"" + MD5Util.md5String(password)
                + "\",\"terminalIdentifier\":\"" + HardwareUtil.getSaasHardwareCodeFromware() + "\"}";
        // try-with-resources closes the response even when reading or parsing the body throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/api/user/account/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Success is a meta.code equal to the string 200; any other code counts as a refused
            // login. A reply without meta would throw instead of returning false.
            return "200".equals(reply.getAsJsonObject("meta").get("code").getAsString());
        }
    }

    /**
     * Fills the old password and both new-password fields, the two new ones with the same value,
     * then taps the confirm button and waits.
     */
    private void enter(ModifyPasswordActivity page, String old, String next) throws Exception {
        ((EditText) page.findViewById(R.id.etPassword)).setText(old);
        ((EditText) page.findViewById(R.id.etPasswordNew1)).setText(next);
        ((EditText) page.findViewById(R.id.etPasswordNew2)).setText(next);
        tap(page.getWindow().getDecorView(), "确定");
        settle(600);
    }

    @Test
    public void onlyAStrongNewPasswordIsTakenAndThenLoginUsesIt() throws Exception {
        ModifyPasswordActivity page = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // abcdefgh is eight lowercase letters only; the page must refuse it with the password-rule
        // toast, and the server must still take the old password.
        enter(page, "Pass1234!", "abcdefgh");
        assertEquals(app.getString(R.string.ez_saas_mine_modify_password_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(logsInWith("Pass1234!"));

        // The same page is reused; setText replaces the earlier field contents.
        enter(page, "Pass1234!", "NewPass99!");
        // A successful change opens LoginActivity, whose start is recorded on the application.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logsInWith("NewPass99!"));
        // The old password must now fail, which shows that the change reached the server.
        assertFalse(logsInWith("Pass1234!"));
    }

    @Test
    public void theSmsVariantChangesThePasswordAfterTheCode() throws Exception {
        Robolectric.buildActivity(AccountSecurityActivity.class).setup(); // the profile is loaded, as on the way here
        settle(500);
        // The old and new passwords travel as the string extras EXTRA_PASSWORD and
        // EXTRA_NEW_PASSWORD.
        ARouter.getInstance().build("/mie/ModifyPasswordCodeActivity")
                .withString("EXTRA_PASSWORD", "Pass1234!").withString("EXTRA_NEW_PASSWORD", "Sms4Pass!").navigation();
        // The controller is kept, not just the activity, so the page can be destroyed at the end.
        ActivityController<ModifyPasswordCodeActivity> codePage = Robolectric.buildActivity(ModifyPasswordCodeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ModifyPasswordCodeActivity page = codePage.get();
        // Requesting a code makes the server record it, so lastCode can fill the code field after
        // the wait.
        tap(page.getWindow().getDecorView(), "获取验证码");
        settle(500);
        ((EditText) page.findViewById(R.id.etCode)).setText(server.lastCode("13800000031"));
        tap(page.getWindow().getDecorView(), "下一步");
        settle(600);
        assertTrue(page.isFinishing());
        // the finished page goes, as Android destroys it; its code countdown ticks on from another thread
        codePage.destroy();
        // The new password from the extra now logs in.
        assertTrue(logsInWith("Sms4Pass!"));
    }
}
