/*
 * Request carrying the home id whose groups are listed; homeId is 0 until set.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeGroupListRequest extends BaseRequest {
    private long homeId;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }
}
