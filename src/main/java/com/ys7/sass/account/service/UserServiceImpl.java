/*
 * Exposes the account module's user operations through the AccountNavigator.UserService interface,
 * registered with ARouter under a fixed path so other modules can reach them by route. It can
 * return the current user, refresh a token synchronously, fetch an EZ access token and clear user
 * data. Each method hands straight off to UserData, UserApi or AccountManager, and the class keeps
 * no state of its own.
 */
package com.ys7.sass.account.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.response.EzAccessTokenResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.sass.account.util.UserData;
import com.ys7.user_sdk.http.api.impl.UserApi;

@Route(path = "/UserService/GetUser")
public class UserServiceImpl implements AccountNavigator.UserService {
    @Override
    public void init(Context context) {

    }

    @Override
    public UserBean getUser() {
        return UserData.getUserBean();
    }

    @Override
    public LoginResponse refreshTokenSync(String refreshToken) {
        return UserApi.refreshTokenSync(refreshToken);
    }

    @Override
    public void clearUserData() {
        AccountManager.logout();
    }

    @Override
    public EzAccessTokenResponse getEZAccessToken() {
        return UserApi.getEZAccessToken();
    }
}
