/*
 * Holds one public client-type value, preset to 3.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class PackageConfigRequest extends BaseRequest {

    /**
     * 客户端类型
     */
    public int itemClientType = 3;
}
