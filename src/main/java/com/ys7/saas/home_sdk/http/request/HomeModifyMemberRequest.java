/*
 * Request updating one member of one home, identified by homeId and memberId, with a name and a
 * list of HomeMemberInfo.DeviceItem entries. Both the list and its items are kept by reference, so
 * later changes to the caller's list show up in this request.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.home_sdk.http.bean.HomeMemberInfo;

import java.util.ArrayList;

public class HomeModifyMemberRequest extends BaseRequest {
    private long homeId;
    private long memberId;
    private String name;
    /**
     * Null until setDevices is called.
     */
    private ArrayList<HomeMemberInfo.DeviceItem> devices;

    public ArrayList<HomeMemberInfo.DeviceItem> getDevices() {
        return devices;
    }

    public long getHomeId() {
        return homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public void setDevices(ArrayList<HomeMemberInfo.DeviceItem> devices) {
        this.devices = devices;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
