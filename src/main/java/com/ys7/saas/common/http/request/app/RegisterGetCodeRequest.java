/*
 * Holds one public mobile number, null until assigned.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 获取验证码参数
 */
public class RegisterGetCodeRequest extends BaseRequest {
    public String mobile;
}
