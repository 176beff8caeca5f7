/*
 * Lazily created, process-wide holder for the application Context and a debug flag, which other
 * tools such as HardwareUtil read. init must run before getContext returns anything but null.
 */
package com.ys7.saas.tools;

import android.app.Application;
import android.content.Context;

/**
 * SDK初始化类
 */

public class LibToolsSDK {

    /**
     * 单例
     */
    private static LibToolsSDK instance;
    /**
     * Application中的Context
     */
    private Context appContext;
    /**
     * 调试模式
     */
    private boolean debug = false;

    /**
     * 禁止直接创建
     */
    private LibToolsSDK() {
    }

    /**
     * 获取单例对象
     */
    public static LibToolsSDK getInstance() {
        if (instance == null) {
            instance = new LibToolsSDK();
        }
        return instance;
    }

    /**
     * 初始化方法
     *
     * @param context 应用的Context
     */
    public void init(Application context) {
        // Keeping the application context rather than the argument means the held reference lives
        // as long as the process.
        this.appContext = context.getApplicationContext();
    }

    /**
     * 是否为Debug模式
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * 获取ApplicationContext
     */
    public Context getContext() {
        return appContext;
    }

    /**
     * 设置Debug模式
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

}
