package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class GetParentsRequest extends BaseRequest{

    private Long companyId;
    private long id;
    private int appId;

    public int getAppId() {
        return appId;
    }

    /**
     * The field is a boxed Long that starts null. Calling this before setCompanyId returns 0,
     * the same default as the other primitive fields.
     */
    public long getCompanyId() {
        return companyId == null ? 0L : companyId;
    }

    public long getId() {
        return id;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setId(long id) {
        this.id = id;
    }
}
