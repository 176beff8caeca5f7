/*
 * Holds a company ID and a list of Long IDs.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

import java.util.List;

public class RemoveMemberRequest extends BaseRequest {
    private long companyId;
    private List<Long> ids;

    public long getCompanyId() {
        return companyId;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    /**
     * Keeps the given list reference, so the caller's later edits to that list remain visible
     * here.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
