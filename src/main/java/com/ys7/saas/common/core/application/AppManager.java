/*
 * Static helpers for app-wide user state: two one-shot flags stored through SPUtil, a login check
 * based on the cached refresh token, and logout paths. The logout paths reach the user and login
 * modules through ARouterServiceProvider by route path.
 */
package com.ys7.saas.common.core.application;

import android.os.Parcelable;
import android.text.TextUtils;

import com.ys7.saas.common.core.constants.SPKeys;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.tools.SPUtil;

public class AppManager {


    public static void setFirstLoadDone() {
        SPUtil.put(SPKeys.KEY_FIRST_OPEN_APP, Boolean.valueOf(false));
    }

    /**
     * Returns true until setFirstLoadDone has stored false, including on a fresh install where the
     * key is absent. firstLogin works the same way with its own key.
     */
    public static boolean firstLoad() {
        return SPUtil.getBoolean(SPKeys.KEY_FIRST_OPEN_APP, true);
    }

    public static void setFirstLoginDone() {
        SPUtil.put(SPKeys.KEY_FIRST_LOGIN_APP, Boolean.valueOf(false));
    }

    public static boolean firstLogin() {
        return SPUtil.getBoolean(SPKeys.KEY_FIRST_LOGIN_APP, true);
    }


    public static boolean isLogin() {
        return !TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken());
    }



    public static void clearUserData() {
        ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser")
                .clearUserData();
    }



    /**
     * 踢出登录
     * @param title
     * @param enterMsgBean
     */
    public static void forceLogout(String title, Parcelable enterMsgBean) {
        // User data is cleared before routing to the login screen. logout does the same clearing
        // without the navigation.
        clearUserData();
        ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                .toLogin(title, enterMsgBean);
    }


    /**
     * 调用登出方法，不会主动跳转
     */
    public static void logout() {
        clearUserData();
    }


}
