/*
 * Holds an OrgMemberBean, null by default, and a confirm flag defaulting to false.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.org.OrgMemberBean;

public class ChooseMemberSearchChangedEvent {
    public OrgMemberBean orgMemberBean;
    public boolean confirm = false;
}
