/*
 * Holds a company ID and a list of mobile numbers.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

import java.util.List;

public class MobileStatusRequest extends BaseRequest {
    /**
     * 公司ID
     */
    private Long companyId;
    /**
     * 手机号
     */
    private List<String> mobileList;

    public Long getCompanyId() {
        return companyId;
    }

    public List<String> getMobileList() {
        return mobileList;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getMobileList.
     */
    public void setMobileList(List<String> mobileList) {
        this.mobileList = mobileList;
    }
}
