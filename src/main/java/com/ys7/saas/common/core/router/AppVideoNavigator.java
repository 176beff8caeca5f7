/*
 * Defines the video module's routes and its provider contract. Activity paths fall into two
 * ARouter groups, sassAppVideo and home, and the SERVICE path sits in the same group as the
 * sassAppVideo screens. VideoService covers SDK setup, clearing and loading per-user data, logout,
 * permission checks and per-channel video passwords.
 */
package com.ys7.saas.common.core.router;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 视频播放子系统（入口）的路由
 */
public interface AppVideoNavigator {

    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/sassAppVideo";
    /**
     * Used by HOME_SEARCH and HOME_NET_ERROR, which ARouter therefore loads with the home group
     * rather than with GROUP.
     */
    String GROUP_HOME = "/home";

    /**
     * Extras
     */
    interface Extras {
        /**
         * Same key string as HybridNavigator.Extras.APP_DATA_BEAN, so a value put under either
         * constant is read under the other.
         */
        String APP_DATA_BEAN = "APP_DATA_BEAN";
    }

    /**
     * 业务接口（SERVICE = GROUP + "/service"）
     */
    String SERVICE = GROUP + "/service";

    /**
     * setGrantedEntry and grantedEntry use a boxed Boolean, so the flag can also be null, and
     * callers that unbox it to boolean then throw NullPointerException. Video passwords are keyed
     * by the pair of device serial and channel number.
     */
    interface VideoService extends IProvider {

        /**
         * 初始化开放平台
         */
        void initEZOpenSDK(Application context,
                           boolean debug, String appKey, String appSecret);

        /**
         * 清除用户数据
         */
        void perClear();

        /**
         * 初始化用户数据
         */
        void perInit();

        /**
         * 退出
         */
        void logout();

        /**
         * 设置用于判断权限的标识
         */
        void setGrantedEntry(Boolean value);

        /**
         * 获取用于判断权限的标识
         */
        Boolean grantedEntry();

        /**
         * 查看直播权限
         */
        boolean grantLivePlay();

        /**
         * 添加设备配置权限
         */
        boolean grantAdd();
        /**
         * 修改备注权限
         */
        boolean grantModifyName();

        /**
         * 保存视频密码
         */
        void setVideoPassword(String deviceSerial, int channelNo, String password);

        /**
         * 获取视频密码
         */
        String getVideoPassword(String deviceSerial, int channelNo);

    }

    /**
     * Activity
     */
    interface Path {

        /**
         * 首页
         */
        String VIDEO_MAIN = GROUP + "/VideoMainActivity";

        /**
         * 设置页面
         */
        String SETTING = GROUP + "/SettingActivity";

        /**
         * 帮助
         */
        String MY_HELP = GROUP + "/MyHelpActivity";

        /**
         * 帮助
         */
        String HELP = GROUP + "/HelpActivity";

        /**
         * 软件信息
         */
        String SOFTWARE = GROUP + "/SoftwareInfoActivity";

        /**
         * 网络帮助页面
         */
        String NETWORK_HELP = GROUP + "/NetworkHelpActivity";

        /**
         * 首页设备搜索
         */
        String HOME_SEARCH = GROUP_HOME + "/HomeSearchActivity";

        /**
         * 首页无网提示
         */
        String HOME_NET_ERROR = GROUP_HOME + "/HomeNetErrorActivity";
    }

}
