/*
 * Holds a record ID, a code, a company ID and a member type, each copied in and out without
 * checks.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class ReInviteMemberRequest extends BaseRequest {
    /**
     * id, companyId and memberType are primitives that read 0 until set. code is the only field
     * that can be null.
     */
    private long id;
    private String code;
    private long companyId;
    private int memberType;

    public String getCode() {
        return code;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getId() {
        return id;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
}
