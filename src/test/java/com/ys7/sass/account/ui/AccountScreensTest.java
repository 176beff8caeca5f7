/*
 * Drives account screens under Robolectric. Each test builds an activity, clicks through it with
 * AccountTestSupport.click and follows the intents it starts with nextStartedActivity, then checks
 * stored settings in MMKVUtil or SPUtil, or the views the screen filled. A new support object
 * before each test resets the stores and the router, so flags such as privacy consent or the
 * server setting start from scratch. Only the identity test registers and signs in, posting
 * straight to the server. Server answers arrive off the main thread and are awaited with
 * waitUntil.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.account.R;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.util.AccountTestSupport;
import com.ys7.sass.account.ui.simple.BasicsActivity;
import com.ys7.sass.account.ui.simple.SimpleAboutActivity;
import com.ys7.sass.account.util.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9-10: identity and privacy screens, platform mode, basic-mode pages and the developer switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountScreensTest {
    /**
     * Differs from the phone numbers the other account test classes use.
     */
    private static final String PHONE = "13800000003";

    private AccountTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void identityScreenLoadsTheProfile() throws Exception {
        // Registered from this device's terminal, so the direct login below returns tokens with no
        // authorisation step.
        support.register(PHONE, AccountTestSupport.appTerminal());
        JsonObject body = new JsonObject();
        body.addProperty("phone", PHONE);
        body.addProperty("password", MD5Util.md5String(PASSWORD));
        body.addProperty("terminalIdentifier", AccountTestSupport.appTerminal());
        // With the tokens in HttpCache, the profile request the identity screen makes goes out
        // signed in.
        HttpCache.getInstance().setUserTokens(new Gson().fromJson(support.post("/api/user/account/login", body), LoginResponse.class));
        // Under Robolectric, navigating by route only records the start intent. The activity is
        // then built from that intent so it receives whatever the router put in.
        ARouter.getInstance().build("/account/IdentityAuthActivity").navigation();
        Intent routed = nextStartedActivity();
        IdentityAuthActivity identity = Robolectric.buildActivity(IdentityAuthActivity.class, routed).setup().get();
        // The real-name flag is set from the profile answer, which arrives asynchronously. Its
        // expected text appearing shows the request has finished.
        waitUntil(() -> "待认证".contentEquals(identity.tvRealNameFlag.getText()));
        // The fetched profile is also kept in UserData, with the registered phone as its mobile.
        assertEquals(PHONE, UserData.getUserBean().mobile);
    }

    @Test
    public void privacySettingsListTheAppsPermissions() {
        PrivateSettingsActivity settings = Robolectric.buildActivity(PrivateSettingsActivity.class).setup().get();
        // The system-permission row starts another activity, and that screen is built from the
        // intent it started.
        click(settings.findViewById(R.id.rl_system_permission));
        Intent started = nextStartedActivity();
        SystemPermissionActivity permissions = Robolectric.buildActivity(SystemPermissionActivity.class, started).setup().get();
        RecyclerView list = permissions.findViewById(R.id.recycler);
        // Four permission entries are expected, with the camera permission first.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(permissions.permissions.get(0).name, "android.permission.CAMERA");
    }

    @Test
    public void choosingAPlatformModeOpensLogin() {
        SelectPlatformActivity select = Robolectric.buildActivity(SelectPlatformActivity.class).setup().get();
        // Choosing this platform must store both the mode and the fact that a platform was picked,
        // then start the login screen.
        click(select.findViewById(R.id.use_yzj));
        assertTrue(MMKVUtil.isYzjMode());
        assertTrue(MMKVUtil.isPlatformSelected());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void revokingConsentOnTheAboutPageRelaunchesTheApp() {
        // Consent is stored first, so revoking it has a value to clear.
        MMKVUtil.setPrivacyShown(true);
        BasicsActivity basics = Robolectric.buildActivity(BasicsActivity.class).setup().get();
        click(basics.findViewById(R.id.about));
        SimpleAboutActivity about = Robolectric.buildActivity(SimpleAboutActivity.class, nextStartedActivity()).setup().get();
        // Revoking must clear the consent flag, finish the about page and start the launcher
        // activity again.
        click(about.findViewById(R.id.chehui));
        assertFalse(MMKVUtil.isPrivacyShown());
        assertTrue(about.isFinishing());
        assertTrue(nextStartedActivity().hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void addressChosenInTheDeveloperSwitchIsTheHostCalled() throws Exception {
        // Address of this test's server. The setting is first pointed elsewhere, so a request can
        // only reach this server through the address typed into the dialog.
        String standIn = "http://127.0.0.1:" + support.server.getPort();
        SPUtil.putString("KEY_SERVER_CONFIG", "http://127.0.0.1:9");
        SwitchPlatformToolActivity tool = Robolectric.buildActivity(SwitchPlatformToolActivity.class).setup().get();
        ViewGroup titleBar = tool.findViewById(R.id.titleBar);
        // The title bar's last child is the control that opens the address-entry dialog.
        click(titleBar.getChildAt(titleBar.getChildCount() - 1));
        EzDialog dialog = (EzDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etIntroduce)).setText(standIn);
        // Confirming the dialog must save the typed address under KEY_SERVER_CONFIG. The address
        // list is expected to hold five rows afterwards.
        click(dialog.getPositiveButton());
        ListView rows = tool.findViewById(R.id.message_list);
        assertEquals(standIn, SPUtil.getString("KEY_SERVER_CONFIG", null));
        assertEquals(5, rows.getAdapter().getCount());
        // the next request of the app goes to the address chosen: the stand-in answers it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText(PHONE);
        login.etPassword.setText(PASSWORD);
        // The agreement box is ticked, as a user would do before logging in.
        login.iv_check_box.setSelected(true);
        click(login.btnLogin);
        // PHONE was never registered on this server, so an account-not-found toast can only come
        // from a login that reached the address chosen above.
        waitUntil(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void developerSwitchStoresTheDebugFlagAndTheHotReloadAddress() {
        SwitchPlatformToolActivity tool = Robolectric.buildActivity(SwitchPlatformToolActivity.class).setup().get();
        // Turning the switch on must store the debug flag and leave the switch opened.
        click(tool.swTerminal);
        assertTrue(SPUtil.getBoolean("KEY_DEBUG", false));
        assertTrue(tool.swTerminal.isOpened());
        click(tool.tv_rn_hotreload);
        SwitchRnHotReloadActivity hotReload = Robolectric.buildActivity(SwitchRnHotReloadActivity.class, nextStartedActivity()).setup().get();
        ListView rows = hotReload.findViewById(R.id.message_list);
        // Clicks the second row (position 1) of the hot-reload list, whose address must then be
        // stored under KEY_RN_HOT_RELOAD.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertEquals("http://test12.staging.example", SPUtil.getString("KEY_RN_HOT_RELOAD", null));
    }
}
