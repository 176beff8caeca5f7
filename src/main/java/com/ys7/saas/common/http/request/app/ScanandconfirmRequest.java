/*
 * Paged request, through BaseListRequest, holding a from value, a login code, an auth code and a
 * confirm status, each behind a plain getter and setter.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseListRequest;

public class ScanandconfirmRequest extends BaseListRequest {

    /**
     * from and confirmStatus are primitive ints, so a request whose setters never run carries 0
     * for both rather than leaving them out.
     */
    private int from;
    private String loginCode;
    private String authCode;
    private int confirmStatus;

    public int getFrom() {
        return from;
    }
    public String getLoginCode() {
        return loginCode;
    }
    public String getAuthCode() {
        return authCode;
    }
    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setFrom(int from) {
        this.from = from;
    }
    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }



}
