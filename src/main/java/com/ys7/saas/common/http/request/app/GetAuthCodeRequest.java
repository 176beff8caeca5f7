package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Body of the request for a third-party app's authorisation code.
 */
public class GetAuthCodeRequest extends BaseRequest {
    private String appKey;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
