/*
 * Stand-in for the Geetest captcha SDK (com.geetest.sdk), which the registry does not serve and
 * whose captcha runs on Geetest's servers (a sign-in service, not rebuilt here): see
 * GT3GeetestUtils.java for the flow.
 */
package com.geetest.sdk;

public class GT3ErrorBean {
    public final String errorCode;
    public final String errorDesc;

    public GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc + "'}";
    }
}
