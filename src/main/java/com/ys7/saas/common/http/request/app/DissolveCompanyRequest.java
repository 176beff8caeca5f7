/*
 * Carries a company ID, a mobile number, a quit reason and a send code together. The accessors
 * only copy values and do no validation.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class DissolveCompanyRequest extends BaseRequest {
    /**
     * companyId is a primitive long, so an unset request carries 0 rather than null, unlike the
     * three String fields.
     */
    private long companyId;
    private String mobile;
    private String quitReason;
    private String sendCode;
    public long getCompanyId() {
        return companyId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQuitReason() {
        return quitReason;
    }

    public String getSendCode() {
        return sendCode;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQuitReason(String quitReason) {
        this.quitReason = quitReason;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }
}
