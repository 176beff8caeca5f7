package com.ys7.user_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Body of the account checks, code sending, password reset, binding and cancellation calls. Each
 * call sets only the fields it needs; the rest stay null and Gson leaves them out.
 */
public class RegisterCheckRequest extends BaseRequest {
    private String phone;
    private String captcha;
    private String password;
    private String newPassword;
    private String oldPassword;
    private String terminalIdentifier;
    private String terminalName;

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setTerminalIdentifier(String terminalIdentifier) {
        this.terminalIdentifier = terminalIdentifier;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}
