/*
 * Public mobile, password and code fields, plus two int flags, isCreateEnv and isAgree, which read
 * 0 unless assigned.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SaasLoginRequest extends BaseRequest {

    public String mobile;
    public String password;
    public int isCreateEnv;
    public String code;
    /**
     * 是否同意
     */
    public int isAgree;



}
