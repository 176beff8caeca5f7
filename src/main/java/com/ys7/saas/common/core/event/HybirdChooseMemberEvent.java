/*
 * Holds one AppauthScopeBean reference, stored by the constructor in a public, reassignable field.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.workbench.AppauthScopeBean;

public class HybirdChooseMemberEvent {
    public AppauthScopeBean appauthScopeBean;

    public HybirdChooseMemberEvent(AppauthScopeBean appauthScopeBean){
        this.appauthScopeBean = appauthScopeBean;
    }
}
