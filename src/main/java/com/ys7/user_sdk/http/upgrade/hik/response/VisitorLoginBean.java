/*
 * Plain holder of three public fields, with @Keep protecting them from shrinking.
 */
package com.ys7.user_sdk.http.upgrade.hik.response;

import androidx.annotation.Keep;

@Keep
public class VisitorLoginBean {
    public long expiresIn;
    public String accessToken;
    public String unionId;
}
