package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Body of binding (or unbinding) this phone as a login terminal: its name, the password digest, its hardware sign and the SMS code.
 */
public class AddTerminalRequest extends BaseRequest {
    private String cname;
    private String password;
    private String sign;
    private String smsCode;

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
