package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Body of switching terminal binding on or off (state), confirmed by password digest and SMS code.
 */
public class TerminalSwitchRequest extends BaseRequest {
    private String password;
    private String smsCode;
    private int state;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setState(int state) {
        this.state = state;
    }
}
