/*
 * Request carrying one home id for the invite device list; homeId is 0 until set.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeInviteDeviceListRequest extends BaseRequest {
    private long homeId;
    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }
}
