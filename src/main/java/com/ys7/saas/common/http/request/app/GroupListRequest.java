/*
 * Public filter and paging fields with no accessors. status stays null when unset, while pageNo
 * and pageSize read 0.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class GroupListRequest extends BaseRequest {
    /**
     * 设备状态
     */
    public Integer status;
    /**
     * 设备序列号或名称
     */
    public String deviceSerialOrName;
    /**
     * 分组序列号
     */
    public String groupSerial;
    /**
     * 分页页码
     */
    public int pageNo;
    /**
     * 每页个数
     */
    public int pageSize;
}
