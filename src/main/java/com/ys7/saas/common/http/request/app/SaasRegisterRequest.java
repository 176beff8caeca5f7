/*
 * Four public Strings: mobile, password, send code and nickname. Each is null until assigned, and
 * the password is stored as assigned.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SaasRegisterRequest extends BaseRequest {

    /**
     * 手机号
     */
    public String mobile;
    /**
     * 密码
     */
    public String password;
    /**
     * 短信验证码
     */
    public String sendCode;
    /**
     * 用户昵称
     */
    public String nickName;


}
