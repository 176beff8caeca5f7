/*
 * BaseResponse whose data holds an ezOpenAccessToken string together with appKey and secretKey
 * strings.
 */
package com.ys7.user_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;

public class EzAccessTokenResponse extends BaseResponse< EzAccessTokenResponse.Data >{
    public class Data {
        public String ezOpenAccessToken;
        public String appKey;
        public String secretKey;
    }
}
