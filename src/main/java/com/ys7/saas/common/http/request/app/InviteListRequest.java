/*
 * Holds an apply-status string, a read flag and paging values for an invite list query. Each is
 * copied in and out unchanged.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class InviteListRequest extends BaseRequest {
    private String applyStatus;
    /**
     * isRead is a boxed Integer, so leaving it unset keeps it null, while pageNo and pageSize fall
     * back to 0.
     */
    private Integer isRead;
    private int pageNo;
    private int pageSize;

    public String getApplyStatus() {
        return applyStatus;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
