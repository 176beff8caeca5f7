/*
 * Holds a company ID, an org type and a parent ID. companyId and orgType read 0 until set, while
 * parentId is a boxed Long that can stay null.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class QueryOrgRequest extends BaseRequest {
    private long companyId;
    private int orgType;
    private Long parentId;

    public long getCompanyId() {
        return companyId;
    }

    public int getOrgType() {
        return orgType;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }


    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

}
