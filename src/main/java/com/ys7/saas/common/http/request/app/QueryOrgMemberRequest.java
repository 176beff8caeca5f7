/*
 * Extends BaseListRequest rather than BaseRequest and adds company, organization, org type, member
 * type, query type and user-name filters.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseListRequest;

/**
 * Declares no paging fields of its own.
 */
public class QueryOrgMemberRequest extends BaseListRequest {

    /**
     * The five numeric filters are primitives and read 0 until set. Only userName can be null.
     */
    private long companyId;
    private long orgId;
    private int orgType;
    private int memberType;
    private int queryType;
    private String userName;

    public long getCompanyId() {
        return companyId;
    }

    public int getMemberType() {
        return memberType;
    }

    public long getOrgId() {
        return orgId;
    }

    public int getOrgType() {
        return orgType;
    }

    public int getQueryType() {
        return queryType;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
