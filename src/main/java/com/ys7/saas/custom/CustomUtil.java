package com.ys7.saas.custom;

import com.google.gson.Gson;
import com.ys7.saas.common.http.response.app.PackageConfigResponse;
import com.ys7.saas.tools.SPUtil;

/**
 * Switches of the customised build and the values of the package config that the app saved
 * under "key_package_config".
 */
public class CustomUtil {
    /** The developer host switch: requests carry the "from" header while it is on. */
    public static boolean debugFlag = false;
    /** Login through the partner platform (set by the platform choice). */
    public static boolean yzjMode = false;
    public static boolean sessionActive = false;

    /** The saved package config's data, or null before one is saved or when it cannot be read. */
    public static PackageConfigResponse.Data packageConfig() {
        try {
            PackageConfigResponse config = new Gson().fromJson(SPUtil.getString("key_package_config", ""), PackageConfigResponse.class);
            return config == null ? null : config.data;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app key of this customised app (the config's clientAppKey), or "". */
    public static String getAppChannel() {
        PackageConfigResponse.Data data = packageConfig();
        return data == null || data.clientAppKey == null ? "" : data.clientAppKey;
    }

    /** The page opened where a function is not yet opened for the company: the config's app store link, or "". */
    public static String getFallbackText() {
        PackageConfigResponse.Data data = packageConfig();
        return data == null || data.esConfig == null || data.esConfig.appStore == null ? "" : data.esConfig.appStore;
    }
}
