/*
 * Pairs a company ID with a mobile number. companyId is a primitive and reads 0 until set, while
 * mobile reads null.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class DissolveSendCodeRequest extends BaseRequest {
    private long companyId;
    private String mobile;

    public long getCompanyId() {
        return companyId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
