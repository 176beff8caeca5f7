/*
 * Wraps the OrganizationBean passed to the constructor in one public field, keeping the same
 * reference.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.app.OrganizationBean;

public class OrganizationSelectedEvent {
    public OrganizationBean organizationBean;

    public OrganizationSelectedEvent(OrganizationBean organizationBean) {
        this.organizationBean = organizationBean;
    }
}
