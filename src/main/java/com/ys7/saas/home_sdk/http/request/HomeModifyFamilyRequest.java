/*
 * Request pairing a home id with a new family name; the fields stay 0 and null until their setters
 * run.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeModifyFamilyRequest extends BaseRequest {
    private long homeId;
    private String name;

    public long getHomeId() {
        return homeId;
    }

    public String getName() {
        return name;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
