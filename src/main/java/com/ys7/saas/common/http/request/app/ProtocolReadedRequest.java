package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 协议已阅请求
 */
public class ProtocolReadedRequest extends BaseRequest {

    /**
     * 协议的key
     */
    public String updateKey;
}
