/*
 * Serializable base for responses that carry a meta block with a code and a message; succeed is
 * true only when meta is present and its code is 200.
 */
package com.ys7.saas.common.http.response.ys;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class YsBaseResponse implements Serializable {

    public Meta meta;

    public boolean succeed() {
        if (meta == null) {
            return false;
        }
        return (meta.code == 200);
    }

    @Keep
    public static class Meta implements Serializable {
        public int code;
        public String message;
    }
}
