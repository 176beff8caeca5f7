/*
 * Tests the router-provided user service and the user API calls against the local HTTP server that
 * AccountTestSupport starts. Before each test, setUp builds a fresh support object and registers
 * PHONE from this app's own terminal, so a direct password login returns tokens without an
 * authorisation step. Logins are posted straight to the server with an MD5-hashed password. Their
 * tokens are put into HttpCache, which the app's own calls then read. Asynchronous answers are
 * caught in AtomicReferences and awaited with waitUntil, which keeps running the main looper.
 */
package com.ys7.sass.account.service;

import static com.ys7.sass.account.util.AccountTestSupport.PASSWORD;
import static com.ys7.sass.account.util.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.util.AccountTestSupport;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: the token service /UserService/GetUser and the user API calls other parts use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserServiceImplTest {
    /**
     * Differs from the phone numbers the other account test classes use.
     */
    private static final String PHONE = "13800000004";

    private AccountTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
        // Registering from appTerminal() makes this device a known terminal, so login() gets
        // tokens directly rather than being sent to SMS authorisation.
        support.register(PHONE, AccountTestSupport.appTerminal());
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so it is stopped here before the next test's
        // set-up.
        support.stop();
    }

    /**
     * Signs in by posting to the login endpoint, not through the UI. The password is sent as its
     * MD5 hash, the form the app sends, and the JSON answer is mapped onto LoginResponse to reach
     * its token fields.
     */
    private LoginResponse login(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("phone", PHONE);
        body.addProperty("password", MD5Util.md5String(password));
        body.addProperty("terminalIdentifier", AccountTestSupport.appTerminal());
        return new Gson().fromJson(support.post("/api/user/account/login", body), LoginResponse.class);
    }

    @Test
    public void tokenServiceRefreshesAndClears() throws Exception {
        LoginResponse signedIn = login(PASSWORD);
        // Both the cached tokens and the logged-in flag are set, so the service sees a signed-in
        // session and clearUserData has two pieces of state to reset.
        HttpCache.getInstance().setUserTokens(signedIn);
        MMKVUtil.setAlreadyLogin(true);
        // The service is fetched by its route path, the way other parts of the app get it, so the
        // test also depends on that route being registered.
        AccountNavigator.UserService service = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser");

        LoginResponse refreshed = service.refreshTokenSync(signedIn.data.refreshToken);
        assertTrue(refreshed.succeed());
        // The refresh must yield a different access token, and reusing the same refresh token must
        // fail, because the first refresh has used it up.
        assertNotEquals(signedIn.data.accessToken, refreshed.data.accessToken);
        assertFalse(service.refreshTokenSync(signedIn.data.refreshToken).succeed());
        assertTrue(service.getEZAccessToken().data.ezOpenAccessToken.startsWith("ez."));

        // Checked afterwards: the login flag and the cached token, the two values set at the
        // start, must both be cleared.
        service.clearUserData();
        assertFalse(MMKVUtil.isAlreadyLogin());
        assertTrue(TextUtils.isEmpty(HttpCache.getInstance().getToken()));
    }

    @Test
    public void modifyPasswordReachesThePasswordUpdate() throws Exception {
        // Changing the password is a signed-in call, so the tokens of a fresh login go into
        // HttpCache first.
        HttpCache.getInstance().setUserTokens(login(PASSWORD));
        RegisterCheckRequest request = new RegisterCheckRequest();
        // Old and new passwords are both sent as MD5 hashes, as login() sends them.
        request.setOldPassword(MD5Util.md5String(PASSWORD));
        request.setNewPassword(MD5Util.md5String("N3wPassw0rd#"));
        AtomicReference<LoginResponse> answer = new AtomicReference<>();
        // Only onNext is overridden. The answer comes from another thread and is handed over
        // through the AtomicReference.
        UserApi.modifyPassword(request, new YsCallback<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                answer.set(response);
            }
        });
        waitUntil(() -> answer.get() != null);
        assertTrue(answer.get().succeed());
        // The new password now signing in shows the change reached the server, not just a success
        // answer.
        assertTrue(login("N3wPassw0rd#").succeed());
    }

    @Test
    public void sdkFailureReportsTheServersMessage() {
        // This phone was registered in setUp, so the registration check is expected to come back
        // as an error.
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(PHONE);
        AtomicReference<SaasError> error = new AtomicReference<>();
        // Only onError records anything. A success would leave the reference empty, and waitUntil
        // would then fail after its 15-second limit.
        UserApiSdk.registerCheck(request, new SaasCallback<Integer>() {
            @Override
            public void onError(SaasError saasError) {
                error.set(saasError);
            }

            @Override
            public void onSuccess(Integer integer) {
            }
        });
        waitUntil(() -> error.get() != null);
        // The server's own message and code must come through the SDK unchanged. The code is
        // compared as the string "1014".
        assertEquals("该账号已注册", error.get().getErrorMessage());
        assertEquals("1014", error.get().getCode());
    }
}
