/*
 * Drives BundleManager's update path against a local HttpServer. setUp installs a BizA bundle at
 * version 1.0.0 on disk. Each test sets checkReply to the update-check JSON and puts any zip to
 * download into files, and update() runs downloadRemoteBundle and waits for its callback. The
 * server answers /rn/check from checkReply, answers other paths from files, and returns 404 for
 * paths it does not know. Results are read back from BundleManager, from the files under
 * bundle_android/test/BizA, and from the EZHybridUpdateEvent that EventBus delivers to onUpdate.
 * The statics of BundleWorker, BackgroundUtil and EZReactContextManager are reset by reflection
 * before each test.
 */
package com.videogo.ezhybridnativesdk.nativemodules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.events.EZHybridUpdateEvent;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.update.BidVersion;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleWorker;
import com.videogo.ezhybridnativesdk.nativemodules.utils.BackgroundUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.sigpipe.jbsdiff.Diff;

/**
 * Job 5: a bundle on disk is found, the update check answered by the server is applied (full
 * download, incremental BSDIFF40 patch, rollback), and a bad download keeps the old bundle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleManagerTest {
    /**
     * The two scripts differ only in the version string and an added '!', which gives the
     * incremental test a real difference to patch.
     */
    private static final String OLD_JS = "var app = 'BizA 1.0.0'; function render() { return app; }\n";
    private static final String NEW_JS = "var app = 'BizA 1.1.0'; function render() { return app + '!'; }\n";

    private Application app;
    private HttpServer server;
    /**
     * Holds download bodies keyed by request path; each test fills it before update runs.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * volatile because the server's handler thread reads this field while the test thread sets it.
     */
    private volatile String checkReply;
    /**
     * Stays null unless EventBus delivers an update event; the wrong-MD5 test relies on that.
     */
    private EZHybridUpdateEvent updated;

    @Subscribe
    public void onUpdate(EZHybridUpdateEvent event) {
        updated = event;
    }

    /**
     * Sets a static field, private or not; the null target in f.set works only because the field
     * is static.
     */
    private static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and url() reads that port back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The check path reads checkReply at request time, so a test must set it before the
            // update runs.
            byte[] reply = path.equals("/rn/check") ? checkReply.getBytes(StandardCharsets.UTF_8) : files.get(path);
            if (reply == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
            exchange.close();
        });
        server.start();
        // These resets put the worker singleton, the background flag and the context manager
        // statics back to their start values before initParamsOnly runs.
        reset(BundleWorker.class, "mInstance", null);
        reset(BackgroundUtil.class, "sHadStart", false);
        reset(EZReactContextManager.class, "isSoInit", false);
        reset(EZReactContextManager.class, "gReactNativeHost", null);
        EZReactContextManager.initParamsOnly(app, false, new BundlePathInterfaceDef(), Collections.emptyList(), new PubParamsInterfaceDef());
        // Registering here lets onUpdate record events; tearDown unregisters this instance so the
        // next test's instance is the only one recording.
        EventBus.getDefault().register(this);

        File dir = new File(app.getFilesDir(), "bundle_android/BizA");
        dir.mkdirs();
        // The installed bundle sits in bundle_android/BizA, while the tests read updated files
        // from bundle_android/test/BizA.
        Files.write(new File(dir, "bundle.json").toPath(), bundleJson("1.0.0").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "index.bundle").toPath(), OLD_JS.getBytes(StandardCharsets.UTF_8));
        // The check URL points at this test's server, so later update checks get checkReply.
        BundleManager.initBundleInfo(app, url("/rn/check"), false);
        // Waits up to about 30 seconds for the asynchronous scan to report version 1.0.0 for BizA.
        for (int i = 0; i < 3000 && !"1.0.0".equals(BundleManager.getBundleVersion("BizA")); i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    private static String bundleJson(String version) {
        // version and pjtVersion take the same value; for example, bundleJson("1.1.0") sets both
        // to 1.1.0.
        return "{\"name\":\"BizA\",\"version\":\"" + version + "\",\"pjtVersion\":\"" + version
                + "\",\"entryName\":\"index\",\"fileName\":\"index.bundle\"}";
    }

    private static byte[] zip(Map<String, byte[]> entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Entries are written in HashMap order, with names as given, which in these tests
            // carry a BizA/ prefix.
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // Each digest byte becomes two lowercase hex digits. The mask b & 0xff turns byte -1
            // into 255, printed as ff, with no sign extension.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Runs the update of BizA as the app does and returns what its callback got (1 or 0). */
    private Object update() throws Exception {
        BidVersion bidVersion = new BidVersion();
        bidVersion.bid = "BizA";
        // The version installed now is sent as the version to update from.
        bidVersion.version = BundleManager.getBundleVersion("BizA");
        AtomicReference<Object> result = new AtomicReference<>();
        // The first callback argument is stored, and the loop below waits up to about 30 seconds;
        // if the callback never fires, the method returns null.
        BundleManager.downloadRemoteBundle(app, bidVersion, null, args -> result.set(args[0]));
        for (int i = 0; i < 3000 && result.get() == null; i++) {
            Thread.sleep(10);
        }
        return result.get();
    }

    private static String check(String bidInfo) {
        // Wraps one bid entry in the reply envelope, with meta code 200, maxage 300 and a
        // one-element data array.
        return "{\"meta\":{\"code\":200,\"message\":\"\"},\"maxage\":300,\"data\":[" + bidInfo + "]}";
    }

    private String readJs() throws Exception {
        // Reads the script from the test subfolder, where the tests expect the updated bundle to
        // land.
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "bundle_android/test/BizA/index.bundle").toPath()),
                StandardCharsets.UTF_8);
    }

    @Test
    public void foundOnDiskThenUpdatedFromTheServer() throws Exception {
        assertEquals("1.0.0", BundleManager.getBundleVersion("BizA"));
        Map<String, byte[]> entries = new HashMap<>();
        entries.put("BizA/bundle.json", bundleJson("1.1.0").getBytes(StandardCharsets.UTF_8));
        entries.put("BizA/index.bundle", NEW_JS.getBytes(StandardCharsets.UTF_8));
        byte[] zip = zip(entries);
        files.put("/BizA.zip", zip);
        // flag 1, with downloadUrl pointing at the zip and fileHash set to md5(zip), asks for a
        // full download that matches its hash.
        checkReply = check("{\"bid\":\"BizA\",\"version\":\"1.1.0\",\"flag\":1,\"reloadMode\":2,\"downloadUrl\":\""
                + url("/BizA.zip") + "\",\"fileHash\":\"" + md5(zip) + "\"}");

        // A callback value of 1 marks success; the stored info, the script on disk and the event's
        // bid must then all reflect the update.
        assertEquals(1, update());
        assertEquals("1.1.0", BundleManager.getBundleInfo(app, "BizA").version);
        assertEquals(NEW_JS, readJs());
        assertEquals("BizA", updated.bidInfo.getBid());
    }

    @Test
    public void aDownloadWithAWrongMd5IsRefusedAndTheOldBundleKept() throws Exception {
        Map<String, byte[]> entries = new HashMap<>();
        entries.put("BizA/bundle.json", bundleJson("1.1.0").getBytes(StandardCharsets.UTF_8));
        entries.put("BizA/index.bundle", NEW_JS.getBytes(StandardCharsets.UTF_8));
        files.put("/BizA.zip", zip(entries));
        // Here fileHash is a fixed string rather than md5 of the zip, and the test expects the
        // download to be refused.
        checkReply = check("{\"bid\":\"BizA\",\"version\":\"1.1.0\",\"flag\":1,\"downloadUrl\":\""
                + url("/BizA.zip") + "\",\"fileHash\":\"00000000000000000000000000000000\"}");

        assertEquals(0, update());
        assertEquals("1.0.0", BundleManager.getBundleInfo(app, "BizA").version);
        // A refused download must leave no test folder behind and post no update event.
        assertFalse(new File(app.getFilesDir(), "bundle_android/test/BizA").exists());
        assertNull(updated);
    }

    @Test
    public void anIncrementIsPatchedOntoTheInstalledBundle() throws Exception {
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        // Diff.diff writes a patch that turns OLD_JS into NEW_JS; the next line requires its first
        // eight bytes to be the BSDIFF40 header.
        Diff.diff(OLD_JS.getBytes(StandardCharsets.UTF_8), NEW_JS.getBytes(StandardCharsets.UTF_8), patch);
        assertArrayEquals("BSDIFF40".getBytes(StandardCharsets.UTF_8), java.util.Arrays.copyOf(patch.toByteArray(), 8));
        Map<String, byte[]> entries = new HashMap<>();
        // The increment carries the patch under the bundle's own file name, plus a
        // bundle.full.json declaring 1.1.0.
        entries.put("BizA/index.bundle", patch.toByteArray());
        entries.put("BizA/bundle.full.json", bundleJson("1.1.0").getBytes(StandardCharsets.UTF_8));
        // a short file that replaces its base whole, though it starts like a patch header
        Files.write(new File(app.getFilesDir(), "bundle_android/BizA/a.txt").toPath(), "xy".getBytes(StandardCharsets.UTF_8));
        // The final assertion requires these two bytes to replace a.txt whole rather than be
        // applied as a patch.
        entries.put("BizA/a.txt", "BS".getBytes(StandardCharsets.UTF_8));
        byte[] zip = zip(entries);
        files.put("/BizA-inc.zip", zip);
        // hasIncrement 1, with incrementBaseVersion 1.0.0 matching the installed bundle, makes
        // this test depend on the increment URL and hash, since no full downloadUrl is given.
        checkReply = check("{\"bid\":\"BizA\",\"version\":\"1.1.0\",\"flag\":1,\"hasIncrement\":1,"
                + "\"incrementBaseVersion\":\"1.0.0\",\"incrementDownloadUrl\":\"" + url("/BizA-inc.zip")
                + "\",\"incrementFileHash\":\"" + md5(zip) + "\"}");

        assertEquals(1, update());
        assertEquals(NEW_JS, readJs());
        assertEquals("1.1.0", BundleManager.getBundleInfo(app, "BizA").version);
        assertEquals("BS", new String(Files.readAllBytes(new File(app.getFilesDir(), "bundle_android/test/BizA/a.txt").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void rollbackRemovesTheDownloadedBundle() throws Exception {
        // flag 2 in the check reply asks for rollback to version 1.0.0.
        checkReply = check("{\"bid\":\"BizA\",\"version\":\"1.0.0\",\"flag\":2}");
        BidVersion bidVersion = new BidVersion();
        bidVersion.bid = "BizA";
        bidVersion.version = "1.0.0";
        // The call goes straight to the BundleWorker singleton. It must return false, and must
        // remove both the installed folder and the bundle info.
        assertFalse(BundleWorker.getInstance(app).loadRemoteBundle(bidVersion));
        assertFalse(new File(app.getFilesDir(), "bundle_android/BizA").exists());
        assertNull(BundleManager.getBundleInfo(app, "BizA"));
    }
}
