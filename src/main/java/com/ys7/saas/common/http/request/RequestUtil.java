package com.ys7.saas.common.http.request;

import com.ys7.saas.common.http.response.app.PackageConfigResponse;
import com.ys7.saas.custom.CustomUtil;

/**
 * Values the request headers share.
 */
public class RequestUtil {
    /**
     * The customer number of the saved package config, or "" before any is saved.
     */
    public static String getCustomNo() {
        PackageConfigResponse.Data data = CustomUtil.packageConfig();
        return data == null || data.loginConfig == null || data.loginConfig.custom_no == null ? "" : data.loginConfig.custom_no;
    }
}
