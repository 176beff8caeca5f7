/*
 * Tests call YsWebViewPresenter.handleUri directly on the fragment of a running YsWebActivity.
 * Each test checks whether the presenter claims a URI (returns true) and what that leads to: a
 * started activity and its URL extra, a dialog, or a JavaScript callback evaluated when the page
 * resumes. setUp opens /h5/page on the test server's host before each test, so every test starts
 * from a fresh activity and fragment.
 */
package com.ys7.saas.hybird.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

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

/**
 * Links in the app's own scheme, as pages open them (YsWebViewPresenter.handleUri).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsWebViewPresenterTest {

    private ActivityController<YsWebActivity> controller;
    /**
     * Its presenter field is used directly, without going through the WebView.
     */
    private YsHybridFragment fragment;

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YsWebActivity.class)
                .putExtra("URL", WebTestSupport.host() + "/h5/page");
        controller = Robolectric.buildActivity(YsWebActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (YsHybridFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aWebLinkOpensThePageItNamesOnTheAppsHost() {
        assertTrue(fragment.presenter.handleUri(Uri.parse("ezvizsaas://web?url=/h5/card"), null));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the intent is implicit it has no component, so it is resolved through the package
        // manager; either way it must target YsWebActivity.
        assertEquals(YsWebActivity.class.getName(), view.getComponent() == null
                ? RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name
                : view.getComponent().getClassName());

        // A second activity is built from the started intent to see which URL it actually loads.
        Activity page = Robolectric.buildActivity(YsWebActivity.class, view).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(WebTestSupport.host() + "/h5/card", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anOtherLinkOpensItsUrlAndCallsBackWhenThePageReturns() {
        Uri link = Uri.parse("ezvizsaas://open/page/1.2.0?url=" + Uri.encode("https://pay.invalid/order") + "&id=9&callback=onPaid");
        assertTrue(fragment.presenter.handleUri(link, null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://pay.invalid/order?id=9", started.getStringExtra("URL"));

        // Pausing and resuming stands for the opened page returning, and on resume the fragment
        // evaluates JavaScript naming the callback method "onPaid".
        controller.pause().resume();
        String script = shadowOf((WebView) controller.get().findViewById(R.id.webView)).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"method\":\"onPaid\""));
    }

    @Test
    public void everyParameterAfterTheFirstIsJoinedWithAnAmpersand() {
        // With two extra parameters, id=9 goes after "?" and n=2 after "&", giving "?id=9&n=2".
        Uri link = Uri.parse("ezvizsaas://open/page/1.2.0?url=" + Uri.encode("https://pay.invalid/order") + "&id=9&n=2");
        assertTrue(fragment.presenter.handleUri(link, null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://pay.invalid/order?id=9&n=2", started.getStringExtra("URL"));
    }

    @Test
    public void aLinkForANewerAppVersionIsRefused() {
        // A 2.0.0 link is still claimed (true), so the WebView does not load it. Instead a dialog
        // shows and nothing is started.
        assertTrue(fragment.presenter.handleUri(Uri.parse("ezvizsaas://open/page/2.0.0?url=https%3A%2F%2Fx.invalid"), null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void otherSchemesAreLeftToTheWebView() {
        // A plain https URL is not claimed, and false leaves the navigation to the WebView.
        assertFalse(fragment.presenter.handleUri(Uri.parse("https://x.invalid/"), null));
    }
}
