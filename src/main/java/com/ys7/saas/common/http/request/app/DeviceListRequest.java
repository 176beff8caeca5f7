/*
 * Mutable holder for a device list query: filters on status, serial or name, encryption, defence
 * and service status, plus an organization ID and paging values. Each value is set and read
 * through plain accessors that perform no checks.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Fields are private and change only through the setters below. Nothing is validated, so
 * out-of-range page values pass through unchanged.
 */
public class DeviceListRequest extends BaseRequest {
    /**
     * 设备状态
     */
    private Integer status;
    /**
     * 设备序列号或名称
     */
    private String deviceSerialOrName;
    /**
     * 是否开启视频加密
     */
    private Integer isEncrypt;
    /**
     * 布防状态
     */
    private Integer defence;
    /**
     * 服务状态
     */
    private Integer serviceStatus;
    /**
     * 分页页码
     */
    private int pageNo;
    /**
     * 每页个数
     */
    private int pageSize;
    /**
     * 组织ID
     */
    private Long orgId;

    /**
     * Returns the serial-or-name filter. This getter and setChannelName are the only way to reach
     * deviceSerialOrName.
     */
    public String getChannelName() {
        return deviceSerialOrName;
    }

    public Integer getDefence() {
        return defence;
    }

    public Integer getIsEncrypt() {
        return isEncrypt;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * pageNo and pageSize are primitives, so they read 0 until set, while the Integer and Long
     * filters stay null.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public Integer getStatus() {
        return status;
    }

    /***
     * 设置设备序列号或名称
     * @param deviceSerialOrName
     */
    public void setChannelName(String deviceSerialOrName) {
        // Stores into deviceSerialOrName, the same field that getChannelName returns.
        this.deviceSerialOrName = deviceSerialOrName;
    }

    /**
     * 设置布防状态
     */
    public void setDefence(Integer defence) {
        this.defence = defence;
    }

    /**
     * 将是否加密设置为 是,否
     * @param isEncrypt
     */
    public void setIsEncrypt(Integer isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    /**
     * 设置组织ID
     * @param orgId
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * 设置页数
     * @param pageNo
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 设置页面大小
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 设置服务状态
     * @param serviceStatus
     */
    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * 设置设备状态
     * @param status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
