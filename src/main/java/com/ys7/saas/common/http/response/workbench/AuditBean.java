/*
 * Record of a member join request with its company, org, inviter, auditor and status; createDateL
 * and auditDateL hold times as longs.
 */
package com.ys7.saas.common.http.response.workbench;

public class AuditBean {

    public long companyId;
    public String companyName;
    public long orgId;
    public String orgName;
    public long inviteUserId;
    public String inviteUserName;
    public long auditUserId;
    public String auditUserName;
    public String userName;
    public String mobile;
    public long id;
    public long userId;
    //0待审，1审核通过，2审核不通过, 3:已加入 4:已拒绝 5:已删除 6:已撤销
    public int applyStatus;
    public long  createDateL;
    public long auditDateL;

}
