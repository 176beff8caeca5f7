package com.ys7.saas.hybird.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.hybird.R;
import com.ys7.saas.hybird.WebTestSupport;
import com.ys7.saas.qrcode.ui.CustomCaptureActivity;
import com.ys7.sass.account.util.UserData;
import com.ys7.user_sdk.http.api.impl.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The JS bridges of the web container, called as a page calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsHybridBridgeTest {

    private Activity activity;
    private WebView webView;
    private LoginResponse login;

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        // The server started once is shared by the tests in this JVM, so a random tail from 100 to
        // 899 keeps the phone number likely new for each test.
        login = WebTestSupport.signIn("13800000" + (100 + (int) (Math.random() * 800)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YsWebActivity.class)
                .putExtra("URL", WebTestSupport.host() + "/h5/page");
        // setup() takes the activity through its lifecycle to resumed; the idle then runs the work
        // it posted to the main looper.
        activity = Robolectric.buildActivity(YsWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        webView = activity.findViewById(R.id.webView);
    }

    @Test
    public void tokensAndUserIdComeFromTheSignedInSessionAndTheServer() throws Exception {
        // the account info, kept as the signed-in app keeps it
        UserData.clearUserData();
        UserApi.queryMemberInfo(new YsCallback<AccountBaseResponse<UserBean>>() {
            @Override
            public void onNext(AccountBaseResponse<UserBean> response) {
                UserData.saveUserBean(response.data);
            }
        });
        // getUserId answers from the saved user bean, so the test waits until the server's member
        // info has been stored.
        WebTestSupport.waitFor(() -> UserData.getUserBean().id == login.data.userId);
        WebTestSupport.callBridge(webView, "getUserId", "null");
        assertEquals(String.valueOf(login.data.userId), WebTestSupport.lastAnswer(webView));

        WebTestSupport.callBridge(webView, "getToken", "null");
        String token = WebTestSupport.lastAnswer(webView);
        assertEquals(HttpCache.getInstance().getToken(), token);

        WebTestSupport.callBridge(webView, "refreshToken", "null");
        // The refresh answers asynchronously; once the cached token changes, the last answer must
        // be that new token.
        WebTestSupport.waitFor(() -> !token.equals(HttpCache.getInstance().getToken()));
        assertEquals(HttpCache.getInstance().getToken(), WebTestSupport.lastAnswer(webView));

        WebTestSupport.callBridge(webView, "getAuthCode", "\"app-key\"");
        WebTestSupport.waitFor(() -> {
            String answer = WebTestSupport.lastAnswer(webView);
            // The last answer is still the refreshed token until the auth code arrives, so the
            // wait looks for a different value.
            return answer != null && !answer.equals(HttpCache.getInstance().getToken());
        });
        assertEquals(16, WebTestSupport.lastAnswer(webView).length());
    }

    @Test
    public void aPageOnAnotherHostGetsNoToken() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YsWebActivity.class)
                .putExtra("URL", "https://elsewhere.invalid/page");
        Activity other = Robolectric.buildActivity(YsWebActivity.class, intent).setup().get();
        WebView otherView = other.findViewById(R.id.webView);
        WebTestSupport.callBridge(otherView, "getToken", "null");
        // An empty string rather than null shows the bridge did answer, only without a token.
        assertEquals("", WebTestSupport.lastAnswer(otherView));
    }

    @Test
    public void thePageKeepsDataBetweenCalls() throws Exception {
        // The argument is a JSON string that itself holds JSON with the key and the data to keep.
        WebTestSupport.callBridge(webView, "setData", "\"{\\\"key\\\":\\\"cart\\\",\\\"data\\\":{\\\"n\\\":2}}\"");
        WebTestSupport.callBridge(webView, "getData", "\"cart\"");
        // Gson reads untyped JSON numbers as doubles, so 2 comes back as 2.0.
        assertEquals("{\"n\":2.0}", WebTestSupport.lastAnswer(webView));

        WebTestSupport.callBridge(webView, "clearData", "\"cart\"");
        WebTestSupport.callBridge(webView, "getData", "\"cart\"");
        // After clearData the key answers an empty string.
        assertEquals("", WebTestSupport.lastAnswer(webView));
    }

    @Test
    public void openAppOpensTheApplicationPage() throws Exception {
        WebTestSupport.callBridge(webView, "openApp", "{\"appId\":5,\"appName\":\"Demo\",\"routeUrl\":\"https://app.invalid/\"}");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YsWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://app.invalid/", started.getStringExtra("URL"));
        // routeUrl becomes the new page's URL, and the flag marks it as an application page.
        assertTrue(started.getBooleanExtra("IS_APPLICATION", false));
    }

    @Test
    public void openScanAnswersWithTheScannedText() throws Exception {
        WebTestSupport.callBridge(webView, "openScan", "1");
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(scan);
        assertEquals(CustomCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The scanner's result intent carries the text under hybrid_response, and that text
        // becomes the pending callback's answer.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("hybrid_response", "QR-TEXT"));
        assertEquals("QR-TEXT", WebTestSupport.lastAnswer(webView));
    }
}
