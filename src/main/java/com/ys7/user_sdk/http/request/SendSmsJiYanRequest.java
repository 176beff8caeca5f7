/*
 * Request bean extending BaseRequest for an SMS code send that carries a phone number and bizType
 * together with the challenge, validate and seccode strings.
 */
package com.ys7.user_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * @Des   极验 短信验证码
 */
public class SendSmsJiYanRequest extends BaseRequest {

    /**
     * Unlike SendSmsDeleteAccountRequest, bizType has no default here, so it is null unless the
     * caller sets it; the other four fields start null as well.
     */
    private String bizType;
    private String challenge;
    private String phone;
    private String seccode;
    private String validate;

    public String getBizType() {
        return bizType;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeccode() {
        return seccode;
    }

    public String getValidate() {
        return validate;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSeccode(String seccode) {
        this.seccode = seccode;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
