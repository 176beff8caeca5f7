/*
 * Holds a company ID and a search string. Both are reference types, so either can be left null
 * when unset.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class FuzzySearchRequest extends BaseRequest {
    private Long companyId;
    private String searchName;

    public Long getCompanyId() {
        return companyId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
