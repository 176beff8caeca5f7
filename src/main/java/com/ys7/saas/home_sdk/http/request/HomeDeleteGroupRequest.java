package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Identifies the room (group) to delete.
 */
public class HomeDeleteGroupRequest extends BaseRequest {
    private long groupId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
