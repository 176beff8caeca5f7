/*
 * Holds one AppauthScopeBean reference from the constructor in a public field that receivers may
 * reassign.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.workbench.AppauthScopeBean;

public class CheckReportChooseMemberEvent {
    public AppauthScopeBean appauthScopeBean;


    public CheckReportChooseMemberEvent(AppauthScopeBean appauthScopeBean){
        this.appauthScopeBean = appauthScopeBean;
    }
}
