/*
 * Body listing terminal identifiers plus a captcha behind getters and setters; it does not extend
 * BaseRequest.
 */
package com.ys7.saas.common.http.response;

import java.util.List;

public class AccountDeviceUnbindRequest {

    /**设备标识*/
    private List<String> terminalIdentifiers;
    /**验证码*/
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public List<String> getTerminalIdentifiers() {
        return terminalIdentifiers;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    /**
     * Keeps the given list reference, so later edits to that list show up in this object.
     */
    public void setTerminalIdentifiers(List<String> terminalIdentifiers) {
        this.terminalIdentifiers = terminalIdentifiers;
    }
}
