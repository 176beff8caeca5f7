/*
 * Paged device-list request for one group; an instance given only a group id carries page 1 with
 * page size 50.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeDeviceListRequest extends BaseRequest {
    private int pageNo = 1;
    private int pageSize = 50;
    /**
     * Defaults to 0 until setGroupId is called.
     */
    private long groupId;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
