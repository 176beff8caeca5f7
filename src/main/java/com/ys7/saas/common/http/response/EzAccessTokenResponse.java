/*
 * BaseResponse whose data holds an open access token together with an app key and a secret key.
 */
package com.ys7.saas.common.http.response;

public class EzAccessTokenResponse extends BaseResponse<EzAccessTokenResponse.Data> {
    public class Data {
        public String ezOpenAccessToken;
        public String appKey;
        public String secretKey;
    }
}
