/*
 * BaseResponse whose data holds an access token and its expireTime as a long.
 */
package com.ys7.saas.common.http.response;

public class AppTokenResponse extends BaseResponse<AppTokenResponse.Data> {
    public class Data{
        public String accessToken;
        public long expireTime;
    }
}
