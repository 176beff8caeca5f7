/*
 * Request submitting a member's details for a company: the company id, the inviting user's id, a
 * member type, a department id and a user name. Each sits in a private field behind a getter and
 * setter on top of BaseRequest.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class UserInfoCommitRequest extends BaseRequest {

    /** 企业id **/
    private long companyId;
    /** 邀请用户ID **/
    private long inviteUserId;
    /**
     * memberType and orgId get no range checks here, and as primitives they default to 0 when
     * never set.
     */
    private int memberType;
    private long orgId;
    /**
     * userName stays null until setUserName runs.
     */
    private String userName;


    public long getCompanyId() {
        return companyId;
    }
    public long getInviteUserId() {
        return inviteUserId;
    }
    public int getMemberType() {
        return memberType;
    }
    public long getOrgId() {
        return orgId;
    }
    public String getUserName() {
        return userName;
    }
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
    public void setInviteUserId(long inviteUserId) {
        this.inviteUserId = inviteUserId;
    }
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }



}
