package com.ys7.saas.common.http.response.workbench;

import java.io.Serializable;

/**
 * applyStatus uses the same codes as AuditBean. createDateL is a long, and inviteMobile and
 * companyLogoUrl carry no required marker.
 */
public class InviteMessageBean implements Serializable {

    //【必填】	ID
    public long id;
    //【必填】	用户ID
    public long userId;
    //【必填】	用户手机
    public String mobile;
    //【必填】	用户姓名
    public String userName;
    //【必填】	组织ID
    public long orgId;
    //【必填】	组织名称
    public String orgName;
    //【必填】	企业ID
    public long companyId;
    //【必填】	企业名称
    public String companyName;
    //【必填】	邀请人ID
    public long inviteUserId;
    //【必填】	邀请人姓名
    public String inviteUserName;
    public String inviteMobile;
    //【必填】	申请状态 0待审，1审核通过，2审核不通过, 3:已加入 4:已拒绝 5:已删除 6:已撤销
    public int applyStatus;
    //创建时间
    public long createDateL;
    public String companyLogoUrl;
}
