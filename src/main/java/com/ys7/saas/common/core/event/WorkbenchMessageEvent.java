/*
 * Pairs an int type with an InviteMessageBean; both come from the constructor, and nothing here
 * restricts which type values are used.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.workbench.InviteMessageBean;

public class WorkbenchMessageEvent {
    public int type;
    public InviteMessageBean inviteMessageBean;

    public WorkbenchMessageEvent(int type, InviteMessageBean inviteMessageBean) {
        this.type = type;
        this.inviteMessageBean = inviteMessageBean;
    }
}
