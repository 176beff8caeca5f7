/*
 * Holds the routes, Intent extra keys and provider contract for the module that hosts H5 and
 * native pages; COMMON_WEB is the web page route and HybridService returns a fragment other
 * modules can embed.
 */
package com.ys7.saas.common.core.router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.saas.common.core.ui.YsBaseFragment;

/**
 * 混合应用模块
 * 壳中的H5、原生 的页面
 */
public interface HybridNavigator {

    String GROUP = "/hybrid";
    String SERVICE = GROUP + "/service";

    /**
     * Keys are case-sensitive and not uniform: HIDE_LEFT and RELOAD_TAG map to lowercase strings,
     * so readers must use these constants, not the constant names.
     */
    interface Extras {
        String URL = "URL";
        // 是否用于应用中心
        String IS_APPLICATION = "IS_APPLICATION";
        // 是否用于IFTTT
        String IS_IFTTT = "IS_IFTTT";

        String TITLE = "TITLE";
        // hide left menu button
        String HIDE_LEFT = "hide_left";

        // 是否是壳的页面
        String IS_YS_PAGE = "IS_YS_PAGE";
        // 用于在刷新时告诉H5重新获取token使用的
        String RELOAD_TAG = "reload_tag";
        /**
         * 隐藏加载对话框等待刷新
         */
        String SHOW_REFRESH = "SHOW_REFRESH";

        String HIDE_TITLE = "HIDE_TITLE";

        String CAN_SHARE = "CAN_SHARE";

        String FIT_SYSTEM = "FIT_SYSTEM";

        /**
         * AppDataBean extra
         */
        String APP_DATA_BEAN = "APP_DATA_BEAN";

        /**
         * id used in navigation
         */
        String APP_DATA_ID = "APP_DATA_ID";
    }

    interface ReloadTag {
        /**
         * url是设备管理时用的tag
         */
        String DEVICE_MANAGER = "deviceManage";
    }

    interface Hybrid {
        String COMMON_WEB = GROUP + "/YsWebActivity";
    }

    /**
     * 业务接口
     */
    interface HybridService extends IProvider {

        /**
         * Returns the base type YsBaseFragment, so callers can embed the hybrid page without
         * referring to its concrete class.
         */
        YsBaseFragment getHybridFragment();
    }

}
