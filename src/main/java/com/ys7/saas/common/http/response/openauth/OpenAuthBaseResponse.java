/*
 * Fields shared by open-auth replies, plus one success test.
 */
package com.ys7.saas.common.http.response.openauth;

import android.text.TextUtils;

public class OpenAuthBaseResponse {
    public String retcode;
    public String code;
    public String msg;



    /**
     * True when retcode is "0" or code is "200". TextUtils.equals tolerates null, so retcode null
     * with code "200" gives true, and both null gives false.
     */
    public boolean succeed() {
        return TextUtils.equals("0", retcode) || TextUtils.equals("200", code);
    }
}
