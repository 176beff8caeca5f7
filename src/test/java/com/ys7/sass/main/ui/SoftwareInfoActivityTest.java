/*
 * Tests SoftwareInfoActivity for a logged-in test account against the local server. The first test
 * reads the shown version, runs the manual update check twice (once with nothing newer, once after
 * the server is given a newer version), then follows the policy link and the service number. The
 * second taps the check twice before either answer arrives. The third drives InstallUtil through
 * its install-permission dialog and the settings round trip.
 */
package com.ys7.sass.main.ui;

import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.find;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ys7.saas.common.core.util.PackageConfigUtil;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.R;
import com.ys7.sass.main.util.InstallUtil;
import com.ys7.sass.main.util.SdkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StandInServer;

/**
 * About: the running version, the manual update check, the policy pages in the web container and
 * the service number in the dialer; the numbered click ids still name their views.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftwareInfoActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000017", "Pass1234!");
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdatesAndOpensItsLinks() throws Exception {
        // These pin three generated resource ids to fixed numbers, so any change that renumbers
        // the resources fails here first.
        assertEquals(2131297470, R.id.tvTel);
        assertEquals(2131296894, R.id.llWelcome);
        assertEquals(2131297489, R.id.tvYsServiceProtocol);

        SoftwareInfoActivity about = Robolectric.buildActivity(SoftwareInfoActivity.class).setup().get();
        settle(500);
        View root = about.getWindow().getDecorView();
        // The version label is read straight from the view once start-up has settled.
        assertEquals("版本 1.3.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

        tap(root, "检查更新");
        settle(500);
        // With no version offered, the check ends in a toast and shows no dialog.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // From now on the server answers the check with 9.0.0, no second value, a change note, and
        // a download URL on its own port.
        server.offerVersion("9.0.0", null, "新功能", "http://127.0.0.1:" + server.getPort() + "/files/none");
        tap(root, "检查更新");
        settle(500);
        assertNotNull(find(dialogView(), "新版本：9.0.0"));
        // Dismissed through its later button so the dialog does not sit over the taps that follow.
        tap(dialogView(), "以后再说");

        tap(root, "服务协议");
        Intent web = shadowOf(app).getNextStartedActivity();
        // The policy page opens in the web container, with the URL from PackageConfigUtil passed
        // under the "URL" extra.
        assertEquals(PackageConfigUtil.getServiceProtocol(), web.getStringExtra("URL"));

        tap(root, "客服热线: 400-555-0100");
        // The number opens the dialer with ACTION_DIAL; it does not place a call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aSecondTapWhileTheCheckRunsShowsOneUpdateEvenForAnAddedVersionPart() throws Exception {
        SoftwareInfoActivity about = Robolectric.buildActivity(SoftwareInfoActivity.class).setup().get();
        settle(500);
        server.offerVersion("1.3.0.1", null, "修复", "http://127.0.0.1:" + server.getPort() + "/files/none");
        View root = about.getWindow().getDecorView();
        tap(root, "检查更新");
        // Both taps come before any settle, so the second tap arrives while the first check is
        // still pending.
        tap(root, "检查更新");
        settle(500);
        // getShownDialogs lists every dialog shown in this test, so a count of one shows the
        // second tap added no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(find(dialogView(), "新版本：1.3.0.1"));
    }

    @Test
    public void theInstallGoesOnOnceAllowedWhateverResultTheSettingsGiveBack() throws Exception {
        SoftwareInfoActivity about = Robolectric.buildActivity(SoftwareInfoActivity.class).setup().get();
        // The InstallUtil singleton needs its context and apk path before install() is called.
        InstallUtil.getInstance().setContext(app);
        InstallUtil.getInstance().setApkPath(new File(app.getFilesDir(), "app.apk").getPath());
        InstallUtil.getInstance().install();
        // Confirming the permission dialog sends the user to a settings screen, which is the next
        // started activity.
        tap(dialogView(), "确定");
        Intent settings = shadowOf(app).getNextStartedActivity();
        // the user turns the switch on and comes back with the back key
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result comes back as RESULT_CANCELED on purpose. The install must go on because the
        // permission is now granted, whatever the result code says.
        shadowOf(about).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // The package-archive MIME type marks the started intent as the installer for the apk.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        InstallUtil.getInstance().deleteApk();
    }
}
