/*
 * Request bean extending BaseRequest that holds a ys7_code, an isAgree integer and a clientVersion
 * string, each set and read through plain accessors.
 */
package com.ys7.user_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class GetTokenByCodeRequest extends BaseRequest {
    private String ys7_code;
    /**
     * isAgree is a bare int with no range checked here; it is 0 until set.
     */
    private int isAgree;
    private String clientVersion;

    public String getClientVersion() {
        return clientVersion;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public String getYs7_code() {
        return ys7_code;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public void setYs7_code(String ys7_code) {
        this.ys7_code = ys7_code;
    }
}
