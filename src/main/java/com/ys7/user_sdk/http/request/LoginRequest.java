/*
 * Request bean extending BaseRequest that carries login data: phone, password, a captcha result
 * and the terminal's name and identifier, five strings read and written only through getters and
 * setters.
 */
package com.ys7.user_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class LoginRequest extends BaseRequest {
    /**
     * device name
     * 终端名称
     */
    private String terminalName;

    /**
     * 图形验证码返回值
     */
    private String captcha;

    /**
     * 密码
     */
    private String password;

    /**
     * phone number
     * 手机号
     */
    private String phone;

    /**
     * device id
     * 终端识别码
     */
    private String terminalIdentifier;

    public String getCaptcha() {
        return captcha;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getTerminalIdentifier() {
        return terminalIdentifier;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Every field starts as null and stays so unless its setter is called; nothing in this class
     * checks format or emptiness before the values are sent on.
     */
    public void setTerminalIdentifier(String terminalIdentifier) {
        this.terminalIdentifier = terminalIdentifier;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}
