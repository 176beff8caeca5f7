package com.ys7.saas.common.http.response;

/**
 * code is an int here, unlike the string code in BaseResponse.
 */
public class VoiceMeta {
    /**
     * code : 200
     * message : null
     * moreInfo : null
     */

    public int code;
    public String message;
    public String moreInfo;
}
