/*
 * Captcha setup reply; @Keep stops code shrinking from renaming these fields.
 */
package com.ys7.saas.common.http.response.openauth;

import androidx.annotation.Keep;

@Keep
public class OpenAuthSmsInitResponse {
    public int success;
    public String gt;
    public String challenge;
    public boolean new_captcha;
}
