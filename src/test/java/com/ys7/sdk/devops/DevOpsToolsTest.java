package com.ys7.sdk.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.plugin.inside.AppSysInfoPluAppgin;
import com.ys7.sdk.devops.plugin.inside.FastEntryPlugin;
import com.ys7.sdk.devops.plugin.inside.SwitchPlugin;
import com.ys7.sdk.devops.util.xlog.LogFileUtil;
import com.ys7.sdk.devops.util.xlog.DecryptUtil;
import com.ys7.sdk.devops.util.xlog.LogUpload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.server.StandInServer;

/** Job 8: switches, fast entry, the system-info entry, the log upload to the configured log server, dependency download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevOpsToolsTest {

    /**
     * Casts every child of the container to CheckBox and returns the one whose text matches
     * exactly. If none matches it fails with the switch name.
     */
    private static CheckBox checkBox(LinearLayout container, String name) {
        for (int i = 0; i < container.getChildCount(); i++) {
            CheckBox box = (CheckBox) container.getChildAt(i);
            if (box.getText().toString().equals(name)) {
                return box;
            }
        }
        throw new AssertionError("no switch " + name);
    }

    /**
     * An app switch backed by a one-element array is registered before the screen opens, so the
     * anonymous item can change it. The floating entry is hidden first, so its box must start
     * unchecked.
     */
    @Test
    public void switchesShowTheirStateAndActOnTheToolsAndTheAppsItems() {
        Application app = DevOpsTestSupport.initLikeTheApp();
        final boolean[] hostSwitch = {false};
        SwitchPlugin.addItems(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public String name() {
                return "EzOpenSdk host";
            }

            @Override
            public boolean isChecked() {
                return hostSwitch[0];
            }

            @Override
            public void setChecked(boolean checked) {
                hostSwitch[0] = checked;
            }
        });
        DevOps.hideMdpFloating();
        new SwitchPlugin().launch(app);
        SwitchActivity screen = Robolectric.buildActivity(SwitchActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        LinearLayout container = screen.findViewById(R.id.container);

        CheckBox mdpEntry = checkBox(container, "展示MDP入口悬浮按钮");
        assertFalse(mdpEntry.isChecked());
        // Checking a box acts at once, with no save step: the entry shows, and checking the app's
        // box runs its setter.
        mdpEntry.setChecked(true);
        assertTrue(DevOps.isMdpFloatingShowing());
        checkBox(container, "EzOpenSdk host").setChecked(true);
        assertTrue(hostSwitch[0]);

        // The system-info entry opens the application details settings, with data package:
        // followed by this package name.
        new AppSysInfoPluAppgin().launch(app);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /**
     * One logged line is uploaded to a local server set through LogUpload.UPLOAD_SERVER_KEY. The
     * test then decodes both what the server kept and what is left in the log folder.
     */
    @Test
    public void logFilesGoToTheConfiguredLogServerAndAreDeletedAfterwards() throws Exception {
        DevOpsTestSupport.initLikeTheApp();
        YLog.info("CODE", "upload", "line to upload");
        StandInServer server = StandInServer.start(0);
        Map<String, byte[]> kept;
        try {
            FilePreference.getInstance().getPreferences().edit()
                    .putString(LogUpload.UPLOAD_SERVER_KEY, "http://127.0.0.1:" + server.getPort())
                    .commit();
            // uploadLogFiles must report success, and its two arguments reappear at the start of
            // the stored key.
            assertTrue(LogFileUtil.uploadLogFiles("13800000000", "syzj_android"));
            // dumps is read before stop, while the server still holds the received files.
            kept = server.dumps();
        } finally {
            server.stop();
        }
        // the server keeps the file as authType/properties_model_deviceId_fileName, with the line in it
        String dump = kept.keySet().stream().filter(key -> key.startsWith("syzj_android/13800000000_")).findFirst().orElse("none");
        assertTrue(dump, dump.endsWith(".xlog"));
        File copy = File.createTempFile("kept", ".xlog");
        Files.write(copy.toPath(), kept.get(dump));
        File decoded = new File(copy.getPath() + ".txt");
        // The .xlog content is decoded into a .txt beside it before it is read as UTF-8 text.
        DecryptUtil.decodeFileTo(copy, decoded);
        assertTrue(new String(Files.readAllBytes(decoded.toPath()), StandardCharsets.UTF_8).contains("line to upload"));
        // the uploaded file is deleted; the upload's own log line may start a new one
        File[] left = new File(YLog.getLogName()).listFiles((dir, name) -> name.endsWith(".xlog"));
        assertNotNull(left);
        for (File file : left) {
            File text = new File(file.getPath() + ".txt");
            DecryptUtil.decodeFileTo(file, text);
            assertFalse(new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8).contains("line to upload"));
        }
    }

    /**
     * One row is expected for each manifest activity that is not an alias. Tapping the
     * SwitchActivity row must start it, and a new FastEntryActivity must show it as the last page
     * opened.
     */
    @Test
    public void fastEntryListsEveryManifestActivityAndStartsTheTappedOne() throws Exception {
        Application app = DevOpsTestSupport.initLikeTheApp();
        new FastEntryPlugin().launch(app);
        FastEntryActivity screen = Robolectric.buildActivity(FastEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        int declared = 0;
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // An alias has targetActivity set, so it adds 0 to the count.
            declared += info.targetActivity == null ? 1 : 0;
        }
        assertEquals("every activity of the manifest is listed, aliases aside", declared, list.getAdapter().getItemCount());

        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are built with view type 0; the item view is a TextView holding the simple
            // class name.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            if (((TextView) row.itemView).getText().toString().equals("SwitchActivity")) {
                row.itemView.performClick();
            }
        }
        assertEquals(SwitchActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Built without an intent; its lastOne text names the activity started by the tap.
        FastEntryActivity again = Robolectric.buildActivity(FastEntryActivity.class).setup().get();
        assertEquals("打开上次页面:SwitchActivity", ((TextView) again.findViewById(R.id.lastOne)).getText().toString());
    }

    /**
     * Serves an in-memory zip with one entry named as the BCPROV file. The screen must end with
     * result code 2, and the unpacked file must hold "jar bytes".
     */
    @Test
    public void dependencyIsFetchedFromTheUrlItIsGivenAndUnpacked() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(DownloadInfoEnum.BCPROV.fileName));
            out.write("jar bytes".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(2, shadowOf(downloadBcprovServedAs(zip.toByteArray())).getResultCode());
        assertTrue(DownloadInfoEnum.BCPROV.isDownloaded());
        assertEquals("jar bytes", new String(Files.readAllBytes(DownloadInfoEnum.BCPROV.getDependencyFile().toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void aDependencyThatDoesNotUnpackIsNotReportedDone() throws Exception {
        // A body that is not a zip must leave the screen open with its retry button visible.
        DependencyDownloadActivity screen = downloadBcprovServedAs("not a zip".getBytes(StandardCharsets.UTF_8));
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.retryButton.getVisibility());
    }

    /** Serves body as the BCPROV archive to the download screen, which runs until it finishes or offers a retry. */
    private static DependencyDownloadActivity downloadBcprovServedAs(byte[] body) throws Exception {
        // MMKV is initialised before MMKVUtil.setAgreeSuggests writes its flag.
        Application app = DevOpsTestSupport.initLikeTheApp();
        MMKV.initialize(app);
        MMKVUtil.setAgreeSuggests(true);
        // Backlog 0 takes the system default and port 0 a free port, which is read back into the
        // download URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A fixed length of body.length is sent; in the JDK server a length of 0 would mean
            // chunked encoding instead.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // downloadUrl is a mutable field on an enum constant shared by every test in the process,
        // so it is saved here and restored in finally.
        String fixedUrl = DownloadInfoEnum.BCPROV.downloadUrl;
        DownloadInfoEnum.BCPROV.downloadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/bcprov.zip";
        try {
            // DevOpsPanelActivity serves as the caller; the intent it starts is taken from the
            // application's shadow.
            Activity caller = Robolectric.buildActivity(DevOpsPanelActivity.class).setup().get();
            DependencyDownloadActivity.start(caller, DownloadInfoEnum.BCPROV);
            DependencyDownloadActivity screen = Robolectric.buildActivity(DependencyDownloadActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            long deadline = System.currentTimeMillis() + 20000;
            // Polls every 20 ms, idling the main looper, until the screen finishes, shows retry,
            // or 20 seconds pass. isShown also needs the view attached and its parents visible.
            while (!screen.isFinishing() && !screen.retryButton.isShown() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            return screen;
        } finally {
            DownloadInfoEnum.BCPROV.downloadUrl = fixedUrl;
            server.stop(0);
        }
    }
}
