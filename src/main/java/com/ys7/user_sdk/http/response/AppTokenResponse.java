/*
 * Typed BaseResponse whose data holds an accessToken string and its expireTime long.
 */
package com.ys7.user_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;

public class AppTokenResponse extends BaseResponse<AppTokenResponse.Data> {
    public class Data {
        public String accessToken;
        public long expireTime;
    }
}
