/*
 * Aggregated message counts by source (app, company, invite audit, system), with the latest times
 * and latest app, audit and invite messages.
 */
package com.ys7.saas.common.http.response.workbench;

import java.util.List;

public class MessageCountBean {

    public int appMsgCount;
    public int companyListCount;
    public int inviteAuditMsgCount;
    public long inviteAuditMsgTime;
    public int systemMsgCount;
    public int systemMsgType;
    public long systemMsgLastTime;
    public List<AppMsgBean> appMsgList;
    // 用户近期的最新待审核消息和列表，组织审核管理员未查看的人数和最新的待审核人。
    public String lastestNoAuditUserName;
    public AuditBean memberMsgLastByInvite;
    public InviteMessageBean sysMsgLastOneByInvite;
}
