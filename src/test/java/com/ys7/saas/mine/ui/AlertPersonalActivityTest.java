/*
 * Checks the personal info page against a local server after a log-in. A nickname entered in the
 * dialog is saved on the server, shown on the page and stored on the user. One click on the
 * invite-confirm switch sets the flag to 1, and the identity row starts the identity page. The
 * avatar's gallery choice asks for a permission; the test grants it by hand and checks the
 * activity started for result.
 */
package com.ys7.saas.mine.ui;

import static com.ys7.sass.main.MainTestSupport.click;
import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.ys7.saas.mine.R;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.StandInServer;

/**
 * Personal info: the nickname dialog changes the name on the server; the invite-confirm switch is
 * kept; the identity row opens its page; granting the storage permission asked for the avatar opens the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertPersonalActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000061", "Pass1234!");
        SdkUtil.setup(app);
        // External storage is reported as mounted before the avatar's gallery choice runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nicknameIdentityAndGallery() throws Exception {
        AlertPersonalActivity page = Robolectric.buildActivity(AlertPersonalActivity.class).setup().get();
        settle(500);
        tap(page.getWindow().getDecorView(), "昵称");
        ((EditText) dialogView().findViewById(R.id.etName)).setText("阿花");
        tap(dialogView(), "确定");
        settle(600);
        assertEquals("阿花", ((TextView) page.findViewById(R.id.tvNickName)).getText().toString());
        // The new nickname is both shown on the page and stored on the user after the server
        // reply.
        assertEquals("阿花", UserData.getUserBean().nickName);

        // The page's pending work settles before the switch is clicked.
        settle(400);
        click(page.findViewById(R.id.swTerminal));
        // One click from the starting state turns invite-confirm on, stored as 1.
        assertEquals(1, UserData.getUserBean().isInviteConfirm);

        tap(page.getWindow().getDecorView(), "身份认证");
        assertEquals("com.ys7.sass.account.ui.IdentityAuthActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(page.getWindow().getDecorView(), "头像");
        tap(dialogView(), "从相册选择");
        // The gallery choice first asks for a permission; the request's code and permissions are
        // read back to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Granting in the application alone does not call the page back, so the result is
        // delivered by hand on the next lines with every entry set to granted.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Once granted, the page starts its gallery activity for result with request code 1002.
        assertEquals(1002, shadowOf(page).getNextStartedActivityForResult().requestCode);
    }
}
