/*
 * SMS validation reply; here retcode is an int, unlike OpenAuthBaseResponse.
 */
package com.ys7.saas.common.http.response.openauth;

import androidx.annotation.Keep;

@Keep
public class OpenAuthSmsValidateResponse {
    public int retcode;
    public String phone;
    public String msg;
}
