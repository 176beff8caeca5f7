/*
 * Wraps one CompanyMessage reference given to the constructor and exposes it through a public
 * field.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.workbench.CompanyMessage;

public class SwitchCompanyEvent {

    public CompanyMessage companyMessage;

    public SwitchCompanyEvent(CompanyMessage companyMessage){
        this.companyMessage = companyMessage;
    }

}
