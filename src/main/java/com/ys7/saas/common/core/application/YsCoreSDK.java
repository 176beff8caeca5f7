/*
 * Singleton for the whole process that holds the application Context and a debug flag, and starts
 * ARouter, the Logger adapter and RealmManager. init or initSubProc must run before getContext
 * returns anything and before setUp, which casts the stored context to Application. The Logger
 * adapters read debug on each log call, but ARouter's log and debug modes are read only when
 * setupARouter or initSubProc runs. So setDebug must come before those calls to affect ARouter.
 */
package com.ys7.saas.common.core.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ys7.saas.common.core.constants.Const;
import com.ys7.saas.common.core.realm.RealmManager;
import com.ys7.saas.common.core.util.DCLogUtil;
import com.ys7.saas.common.http.constant.HttpCache;

/**
 * Core SDK 主 入口类
 */

public class YsCoreSDK {

    private Context context;
    private static YsCoreSDK instance;
    private boolean debug = false;
    // SaaS 主应用包名
    public final static String MAIN_APP_PKG = Const.MAIN_APP_PKG;

    public final static String[] apps = {
                                            Const.MAIN_APP_PKG
                                        };

    /**
     * isCustomApp always returns the opposite of isMainApp; both compare Const.MAIN_APP_PKG with a
     * hard-coded package name.
     */
    public boolean isCustomApp() {
        return !TextUtils.equals(Const.MAIN_APP_PKG,
                "com.ys7.electric.scooter");
    }

    /**
     * 是否为主应用工程
     * @return true 是
     */
    public boolean isMainApp() {
        return TextUtils.equals(Const.MAIN_APP_PKG,
                "com.ys7.electric.scooter");
    }


    /**
     * 是否显示萤石服务
     * @return  true 显示
     */
    public boolean showOblatixService() {
        boolean isShow = false;
        // Searches the apps array, which holds only Const.MAIN_APP_PKG, for the same hard-coded
        // package name.
        for (int i = 0; i < apps.length; i++) {
            if (TextUtils.equals(apps[i], "com.ys7.electric.scooter")) {
                isShow = true;
                break;
            }
        }
        return isShow;
    }



    private YsCoreSDK() {}

    public static YsCoreSDK getInstance() {
        // Created on the first call.
        if (instance == null) {
            instance = new YsCoreSDK();
        }
        return instance;
    }

    /**
     * 退出登录清除价值的数据，可自定义
     */
    public void logout() {
        // Clears all of HttpCache, the store from which AppManager.isLogin reads the refresh
        // token.
        HttpCache.getInstance().clearAll();
    }

    public void init(Application context) {
        this.context = context;
    }

    public void initSubProc(Application context) {
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }

        ARouter.init(context);
        Logger.addLogAdapter(new AndroidLogAdapter(){
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return debug;
            }
        });
        // Unlike init, which keeps the Application object itself, this stores the application
        // context.
        this.context = context.getApplicationContext();
    }

    public void setupARouter(Application application) {
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }

        ARouter.init(application);
    }

    /**
     * 日志模式配置
     */
    public void setUp() {
        Logger.addLogAdapter(new AndroidLogAdapter(){
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return debug;
            }
        });
        RealmManager.init((Application)context);
    }

    public Context getContext() {
        return context;
    }


    public void setDebug(boolean debug) {
        this.debug = debug;
        // Also tells DCLogUtil to update its log server setting after the flag changes.
        DCLogUtil.updateLogServer();
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAuthorities() {
        return "com.ys7.electric.scooter.fileProvider";
    }

}
