/*
 * Holds a level, an organization ID and a search value. level and orgId are primitive longs that
 * read 0 until set, while searchValue reads null.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class FuzzySearchUserNameRequest extends BaseRequest {

    private long level;
    private long orgId;
    private String searchValue;

    public long getLevel() {
        return level;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
