/*
 * Implements the login service registered at "/LoginService/Login"; both toLogin overloads open
 * "/account/LoginActivity", one adding a single Parcelable extra under the given key.
 */
package com.ys7.saas.common.core.router.service;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.router.AccountNavigator;

@Route(path = "/LoginService/Login")
public class LoginServiceImpl implements AccountNavigator.LoginService {
    /**
     * Nothing to set up; ARouter calls init when it creates this provider.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void toLogin(String key, Parcelable value) {
        ARouter.getInstance()
                .build("/account/LoginActivity")
                .withParcelable(key, value)
                .navigation();
    }

    @Override
    public void toLogin() {
        ARouter.getInstance()
                .build("/account/LoginActivity")
                .navigation();
    }
}
