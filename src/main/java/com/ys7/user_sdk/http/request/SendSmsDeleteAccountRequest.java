/*
 * Request bean extending BaseRequest for an SMS send, holding a phone number and a bizType that
 * starts as "USER_DELETE".
 */
package com.ys7.user_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * @Des   删除账号 发送短信 请求参数
 */
public class SendSmsDeleteAccountRequest extends BaseRequest {

    private String phone;
    /**
     * setBizType can overwrite this default, so the value sent depends on the caller.
     */
    private String bizType = "USER_DELETE";

    public String getBizType() {
        return bizType;
    }

    public String getPhone() {
        return phone;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
