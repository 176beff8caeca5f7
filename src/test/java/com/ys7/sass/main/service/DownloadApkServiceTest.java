/*
 * Logs in, then gives the server a bundle and a version offer whose URL points back at the server.
 * The main tabs are built with EXTRA_IS_LOGIN, and the offer dialog is confirmed. The service
 * intent that results is run by hand. Completion is detected through the apk_path preference, and
 * installs are counted from the activity intents the Application recorded.
 */
package com.ys7.sass.main.service;

import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.find;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.ui.MainTabActivity;
import com.ys7.sass.main.util.SdkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.server.StandInServer;

/**
 * The update: the main tabs offer the server's newer version, confirming downloads the package,
 * and the finished download is installed, once by the service and once more by the waiting screen
 * that receives its completion broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadApkServiceTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000015", "Pass1234!");
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void offeredVersionIsDownloadedAndInstalled() throws Exception {
        // Any bytes serve; the test only compares the saved file with what the server sent.
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        server.putBundle("app", "9.0.0", apk);
        String url = "http://127.0.0.1:" + server.getPort() + "/bundles/app/9.0.0.zip";
        server.offerVersion("9.0.0", null, "新功能", url);
        // Set before the tabs are built, so install permission and mounted storage hold for the
        // whole update.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(app, MainTabActivity.class).putExtra("EXTRA_IS_LOGIN", true)).setup().get();
        // 800 ms lets the version check reach the server and its dialog show.
        settle(800);
        assertNotNull("update offered", find(dialogView(), "版本号：V9.0.0"));
        tap(dialogView(), "立即更新");

        Intent download = shadowOf(tabs).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
        assertEquals(url, download.getStringExtra("KEY_URL"));
        // as the system starts it: onStartCommand, then the download on the service's worker thread
        Robolectric.buildIntentService(DownloadApkService.class, download).create().get().onStartCommand(download, 0, 1);
        // Polls in 100 ms rounds, at most 40 (about 4 s), until the path of the saved file
        // appears; the further 300 ms lets the completion broadcast arrive.
        for (int i = 0; i < 40 && SPUtil.getString("apk_path", "").isEmpty(); i++) settle(100);
        settle(300);

        // The saved file must hold exactly the bytes given to putBundle.
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(SPUtil.getString("apk_path", ""))));
        int installs = 0;
        // Drains every recorded start; only VIEW intents with the package-archive type count, so
        // other screens opened meanwhile are ignored.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())
                    && "application/vnd.android.package-archive".equals(started.getType())) installs++;
        }
        assertEquals(2, installs);
    }
}
