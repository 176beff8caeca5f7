/*
 * Request body for renaming a room, holding the group's id and its new name.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Renames a room (group).
 */
public class HomeModifyGroupRequest extends BaseRequest {
    private long groupId;
    private String name;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
