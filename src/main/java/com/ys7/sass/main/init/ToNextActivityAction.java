/*
 * Ends the startup chain by leaving the splash activity after a one-second delay. execute first
 * logs the user out when the already-login flag is set and the HTTP cache reports a change. It
 * then schedules navigateToMain on the main thread. That method sends signed-out users to the
 * guide screen. For signed-in users it makes sure the SDK is set up and logged in once per launch,
 * then routes to the main tab. The activity is finished in both branches.
 */
package com.ys7.sass.main.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.sass.main.application.SophixStubApplication;
import com.ys7.sass.main.util.SdkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ToNextActivityAction extends AbsAction {

    Activity activity;

    public ToNextActivityAction(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    private void navigateToMain() {
        //未登录时跳转到引导页
        if(!AppManager.isLogin()){
            activity.startActivity(new Intent(activity,GuideMainActivity.class));
        } else {
            //主进程没有被初始化的话，在此初始化sdk
            if (!SdkUtil.mainProcessSetUp) {
                SdkUtil.setup(SophixStubApplication.instance);
            }
            //如果本次启动尚未登录，在此登录
            if (!SdkUtil.loginAfterSetupDone) {
                // Sets the already-login flag, which execute reads on a later launch to decide
                // whether a changed HTTP cache forces a logout.
                MMKVUtil.setAlreadyLogin(true);
                SdkUtil.loginAfterSetup(SophixStubApplication.instance);
            }
            if (!MMKVUtil.isFeatureEnabled()) {
                MMKVUtil.setCustomPlatform(false);
            }
            ARouter.getInstance()
                    .build("/mclient/MainTabActivity")
                    .withBoolean("EXTRA_IS_LOGIN",true)
                    .navigation();
        }
        activity.finish();
    }

    @Override
    public void execute() {

        LG.d("doNext==========");

        if(MMKVUtil.isAlreadyLogin() && HttpCache.getInstance().isChange()){
            SPUtil.putString("KEY_VERSION_INFO", null);
            AccountManager.logout();
        }


        //延迟1秒后跳转
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        navigateToMain();
                    }
                });
    }
}
