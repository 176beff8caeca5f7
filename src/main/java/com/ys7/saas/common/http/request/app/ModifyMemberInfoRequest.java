/*
 * Carries a set of member fields: record ID, user ID and name, mobile, post, organization, member
 * type, followUserId and company. Each accessor only copies a value.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class ModifyMemberInfoRequest extends BaseRequest {
    /**
     * The six numeric fields are primitives, so any left unset go out as 0 rather than null. Only
     * userName, mobile and post can be null.
     */
    private long id;
    private String userName;
    private long userId;
    private String mobile;
    private String post;
    private long orgId;
    private int memberType;
    private long followUserId;
    private long companyId;

    public long getCompanyId() {
        return companyId;
    }

    public long getFollowUserId() {
        return followUserId;
    }

    public long getId() {
        return id;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getMobile() {
        return mobile;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getPost() {
        return post;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The setters apply no checks and do not depend on one another, so they may be called in any
     * order.
     */
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setFollowUserId(long followUserId) {
        this.followUserId = followUserId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
