/*
 * Preference key names, each equal to its own value, plus fixed rn hot-reload server addresses.
 */
package com.ys7.saas.common.http.constant;

public interface HttpSPKeys {


    String KEY_SERVER_CONFIG = "KEY_SERVER_CONFIG";  // String

    /**
     * Holds the session LoginInfo as JSON, written by HttpCache.
     */
    String KEY_USER_CACHE = "KEY_USER_CACHE"; // String

    String KEY_RN_HOT_RELOAD = "KEY_RN_HOT_RELOAD";  // String

    // rn 热更新地址
    String KEY_RN_HOT_RELOAD_PATH_TEST12 = "http://test12.vendor-test.example";

    String KEY_RN_HOT_RELOAD_PATH_TEST12_NEW = "http://test12.vendor.example";
    String KEY_RN_HOT_RELOAD_PATH_ONLINE = "https://api.vendor.example";
}
