/*
 * Pairs a company ID with a hiddenOrg int. Both are primitives that read 0 until set, and the
 * setters accept any value.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class HideOrgRequest extends BaseRequest {
    private long companyId;
    private int hiddenOrg;

    public long getCompanyId() {
        return companyId;
    }

    public int getHiddenOrg() {
        return hiddenOrg;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setHiddenOrg(int hiddenOrg) {
        this.hiddenOrg = hiddenOrg;
    }
}
