/*
 * Login reply carrying a redirect URL and a return code string.
 */
package com.ys7.saas.common.http.response.openauth;

public class OpenAuthLoginResponse {
    public String redirectUrl;
    public String retcode;


}
