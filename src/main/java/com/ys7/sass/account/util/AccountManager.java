/*
 * Completes a login and tears down a session, using only static state. onLogin sets the stored
 * agree and logged-in flags, saves the response's tokens in HttpCache, and posts a LoginEvent on
 * the default EventBus. It then records a delayed login log event and routes to the main tab
 * screen with EXTRA_IS_LOGIN set. logout clears the logged-in flag, the cached user profile, the
 * session id and company data, then calls the core SDK's logout.
 */
package com.ys7.sass.account.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.dclog.v2.DcSystemEvent;
import com.ys7.saas.common.core.event.LoginEvent;
import com.ys7.saas.common.core.util.CompanyData;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.LoginInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MMKVUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 登陆帮助类
 */

public class AccountManager {

    /**
     * Receives a login time and token; the single registered instance is held in the static
     * loginCallback field.
     */
    public interface LoginCallback {

        void onResult(long loginTime, String token);

    }

    /**
     * Replaces any previously set callback; passing null unregisters it.
     */
    public static void setLoginCallback(LoginCallback loginCallback) {
        AccountManager.loginCallback = loginCallback;
    }

    private static LoginCallback loginCallback;

    public static void onLogin(LoginResponse loginResponse) {
        if (loginCallback != null) {
            Object data = loginResponse.data;
            if (data != null) {
                String oblatixEnv = ((LoginInfo) data).oblatixEnv;
            }
        }
        MMKVUtil.setAgreeSuggests(true);
        MMKVUtil.setAlreadyLogin(true);
        // Tokens and flags are stored before the LoginEvent is posted, so subscribers reacting to
        // the event read the new login state.
        HttpCache.getInstance().setUserTokens(loginResponse);
        EventBus.getDefault().post(new LoginEvent());



		//登陆事件log打印
		try {
			DcSystemEvent.userLoginEvent().obtainEventDelayed();
		} catch (Exception e) {
			e.printStackTrace();
		}
        ARouter.getInstance()
                .build("/mclient/MainTabActivity")
                .withBoolean("EXTRA_IS_LOGIN", true)
                .navigation();
    }

    public static void logout() {
        MMKVUtil.setAlreadyLogin(false);
        // Drops both the persisted profile JSON and the in-memory UserBean, so the next read
        // starts from an empty profile.
        UserData.clearUserData();
        MMKVUtil.setSessionId("");
        CompanyData.clear();
        YsCoreSDK.getInstance().logout();
    }
}
