/*
 * Request codes, 1 and 200, that tell apart results returned to startActivityForResult callers.
 */
package com.ys7.saas.common.core.router;

public class ActivityUtil {

    /**
     * 付款界面返回到智能配置页面
     */
    public static final int REQUEST_CODE_AUTO_WIFI_NET_CONFIG_ACTIVITY = 1;

    // 设置时区-requestCode
    public static final int REQUEST_CODE_TIMEZONE_CONFIG_ACTIVITY = 200;
}
