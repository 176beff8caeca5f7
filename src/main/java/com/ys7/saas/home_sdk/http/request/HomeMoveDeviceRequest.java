/*
 * Request pairing a target group id with a list of HomeDeviceInfo objects; the list is the
 * caller's own instance, so editing it after setDevices changes this request too.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfo;

import java.util.ArrayList;

public class HomeMoveDeviceRequest extends BaseRequest {
    private long groupId;
    private ArrayList<HomeDeviceInfo> devices;

    public ArrayList<HomeDeviceInfo> getDevices() {
        return devices;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setDevices(ArrayList<HomeDeviceInfo> devices) {
        this.devices = devices;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
