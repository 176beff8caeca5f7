/*
 * Gives the push module's service path and the provider contract for push SDK setup, start, stop
 * and device registration.
 */
package com.ys7.saas.common.core.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送子系统的路由
 */
public interface PushNavigator {

    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/push";

    /**
     * 业务接口（SERVICE = GROUP + "/service"）
     */
    String SERVICE = GROUP + "/service";

    /**
     * Receives the outcome of stopEzPush(OnPushUnRegisterListener) as a boolean.
     */
    interface OnPushUnRegisterListener {

        /**
         * 取消推送注册回调
         */
        void onComplete(boolean success);

    }

    /**
     * stopEzPush has two overloads; only the one taking a listener reports back, and the other
     * returns no result.
     */
    interface PushModuleService extends IProvider {

        /**
         * 初始化推送
         */
        void initEzPushSdk(Context context);

        /**
         * 停止推送
         */
        void stopEzPush();

        /**
         * 开启推送
         */
        void startEzPush();

        /**
         * 停止推送
         */
        void stopEzPush(OnPushUnRegisterListener listener);

        /**
         * 设备推送注册
         */
        void pushRegister();

    }

}
