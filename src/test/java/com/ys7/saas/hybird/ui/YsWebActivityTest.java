/*
 * Robolectric tests that drive YsWebActivity and the YsHybridFragment it hosts. Each test builds
 * the activity from an Intent with URL and TITLE extras, then calls the WebViewClient and
 * WebChromeClient callbacks through Robolectric shadows in place of a real page load. setUp starts
 * the shared test server and builds the page URL from its host. open creates the activity and
 * drains the main looper, and the fragment and webView helpers reach into the result. Assertions
 * read view visibility, shadow counters, pinned shortcuts, the latest dialog and the download
 * manager's request count.
 */
package com.ys7.saas.hybird.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.hybird.R;
import com.ys7.saas.hybird.WebTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The web container: /hybrid/YsWebActivity with its YsHybridFragment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsWebActivityTest {

    /**
     * Rebuilt before every test from the host WebTestSupport reports. The share test expects the
     * share button to be visible when this URL is loaded.
     */
    private String url;

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        url = WebTestSupport.host() + "/h5/page?noShare=0";
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards runs work posted during start-up, such as the first load, before any test asserts
     * on it.
     */
    private ActivityController<YsWebActivity> open(Intent intent) {
        ActivityController<YsWebActivity> controller = Robolectric.buildActivity(YsWebActivity.class, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    private Intent page(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), YsWebActivity.class)
                .putExtra("URL", url).putExtra("TITLE", "Page title");
    }

    private static YsHybridFragment fragment(Activity activity) {
        // Takes the first fragment in the manager. This only works while YsHybridFragment is the
        // first fragment added: otherwise the cast fails, and with no fragments the get(0) call
        // throws.
        return (YsHybridFragment) ((YsWebActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    @Test
    public void loadsTheGivenUrlAndShowsItsTitleAndBackCloses() {
        Activity activity = open(page(url)).get();
        WebView webView = webView(activity);
        // The URL extra must reach the WebView unchanged; no query parameter is added or removed.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Robolectric's WebView never finishes a page by itself, so onPageFinished is called by
        // hand. The expected title is the TITLE extra, not anything read from the page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals("Page title", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());

        WebTestSupport.click(activity.findViewById(R.id.ysBack));
        // Only isFinishing is checked, because finish() has been requested but the controller
        // never moves the activity on to destroy.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedPageShowsTheErrorPageAndRetryReloads() {
        Activity activity = open(page(url)).get();
        WebView webView = webView(activity);
        // A minimal request that reports itself as the main frame's, for the page URL. Only getUrl
        // and isForMainFrame carry meaning here.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, error);
        View errorPage = activity.findViewById(R.id.llErrorPage);
        assertEquals(View.VISIBLE, errorPage.getVisibility());

        // Reading the count before the click makes the later check prove that Retry caused exactly
        // one reload, whatever happened during start-up.
        int reloads = shadowOf(webView).getReloadInvocations();
        WebTestSupport.click(activity.findViewById(R.id.tvRetry));
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void aPageWithAnInvalidCertificateIsCancelled() {
        Activity activity = open(page(url)).get();
        WebView webView = webView(activity);
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, null);
        // The handler's answer may be posted to the main looper, so the looper is drained before
        // the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list keeps the order of the calls, so "[cancel]" means exactly one answer, cancel,
        // and no proceed.
        assertEquals("[cancel]", answers.toString());
    }

    @Test
    public void anApplicationHasTheMoreMenuAndItsShortcutIsPinnedWithTheCallback() {
        // appId 7 comes back as the suffix of the expected log message, and appName becomes the
        // pinned shortcut's short label.
        AppDataBean app = new AppDataBean();
        app.appId = 7;
        app.appName = "Demo app";
        // With IS_APPLICATION and an AppDataBean set, the title bar shows the right-hand button
        // group.
        Activity activity = open(page(url).putExtra("APP_DATA_BEAN", app).putExtra("IS_APPLICATION", true)).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRightButton).getVisibility());

        WebTestSupport.click(activity.findViewById(R.id.ysHybirdAppMore));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMoreFunc).getVisibility());

        // Set directly so the shortcut has an icon without a logo being loaded; the 8x8 size is
        // arbitrary.
        fragment(activity).appLogoBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The permission is granted before the click, so the shortcut path runs as on a device
        // that allows pinning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INSTALL_SHORTCUT);
        WebTestSupport.click(activity.findViewById(R.id.llShortCut));
        // Choosing the shortcut also closes the more-functions panel.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutMoreFunc).getVisibility());
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        assertEquals("Demo app", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
        // the launcher answers through the callback the app handed it, and the app's receiver gets it
        assertTrue(ShadowLog.getLogsForTag("ShortCutUtil").stream()
                .anyMatch(log -> log.msg.equals("onReceive: 固定快捷方式的回调7")));
    }

    @Test
    public void theShareButtonOpensTheShareChoices() {
        Activity activity = open(page(url)).get();
        View share = activity.findViewById(R.id.ysHybirdShare);
        assertEquals(View.VISIBLE, share.getVisibility());

        WebTestSupport.click(share);
        // The share button shows a dialog, and it is the most recent one; its cancel view
        // dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebTestSupport.click(dialog.findViewById(R.id.tvCancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDownloadShowsSavingUntilTheCompletionBroadcastArrives() throws Exception {
        // The permission is granted and the public Downloads directory is created before the page
        // opens, so the download can be queued there under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        Activity activity = open(page(url)).get();
        // The bridge argument is a JSON string, hence the quotes around the file URL.
        WebTestSupport.callBridge(webView(activity), "downLoadFile", "\"" + WebTestSupport.host() + "/files/a.pdf\"");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(WaitingDialog.isLoading(activity));
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        // Exactly one request is enqueued for the single bridge call.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // Uses id 1, the id the test expects the single enqueued request to have; the waiting
        // dialog closes only when this broadcast is handled.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(WaitingDialog.isLoading(activity));
    }

    @Test
    public void theFileChooserHandsThePickedFileToThePage() {
        Activity activity = open(page(url)).get();
        WebView webView = webView(activity);
        // A one-slot array lets the lambda store the result, since a captured local must be
        // effectively final.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        // Null file chooser params; the chooser dialog appears regardless.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking a type in the chooser dialog starts the picker, whose result comes back through
        // onActivityResult.
        WebTestSupport.click(dialog.findViewById(R.id.tvTypeSelect));

        Uri picked = Uri.parse("content://media/external/images/1");
        // Delivered with request code 0x79; the test relies on the fragment matching this code for
        // the URI to reach the pending callback.
        fragment(activity).onActivityResult(0x79, Activity.RESULT_OK, new Intent().setData(picked));
        // The callback receives an array whose first element is the picked URI.
        assertEquals(picked, chosen[0][0]);
    }
}
