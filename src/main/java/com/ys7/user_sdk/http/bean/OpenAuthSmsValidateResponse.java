/*
 * Public fields msg, phone and retcode, kept under shrinking by @Keep.
 */
package com.ys7.user_sdk.http.bean;

import androidx.annotation.Keep;

@Keep
public class OpenAuthSmsValidateResponse {
    public String msg;
    public String phone;
    public int retcode;
}
