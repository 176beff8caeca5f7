/*
 * Serializable reply with a meta block (int code, message, extra info), a string payload, and a
 * device token block with user id, token and register URL. Each class carries @Keep so shrinking
 * keeps it.
 */
package com.ys7.saas.common.http.response.opensdk;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserTokenResponse implements Serializable {
    public MetaBean meta;
    public String data;
    public DeviceTokenInfoBean deviceTokenInfo;

    @Keep
    public static class MetaBean implements Serializable {

        public int code;
        public String message;
        public Object moreInfo;
    }

    @Keep
    public static class DeviceTokenInfoBean implements Serializable {

        public String userId;
        public String token;
        public String registerUrl;
    }
}
