/*
 * Public-field data holder; @Keep stops code shrinking from removing it.
 */
package com.ys7.user_sdk.http.bean;

import androidx.annotation.Keep;

@Keep
public class OpenAuthSmsInitResponse {
    public String gt;
    public String challenge;
    public boolean new_captcha;
    public int success;
}
