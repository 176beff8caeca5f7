/*
 * Holds a company ID, a member type and an organization ID. companyId is a boxed Long that may
 * stay null, while memberType and orgId are primitives defaulting to 0.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class GetInviteCodeRequest extends BaseRequest {
    private Long companyId;
    private int memberType;
    private long orgId;

    public Long getCompanyId() {
        return companyId;
    }

    public int getMemberType() {
        return memberType;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }
}
