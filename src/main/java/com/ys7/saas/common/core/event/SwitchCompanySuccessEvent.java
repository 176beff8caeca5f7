/*
 * Carries a long company id, set by the constructor.
 */
package com.ys7.saas.common.core.event;

public class SwitchCompanySuccessEvent {
    public long companyId;

    public SwitchCompanySuccessEvent(long companyId){
        this.companyId = companyId;
    }
}
