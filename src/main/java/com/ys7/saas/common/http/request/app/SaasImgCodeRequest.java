/*
 * Holds one public mobile string and nothing else.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SaasImgCodeRequest extends BaseRequest {

    /**
     * 手机号
     */
    public String mobile;
}
