/*
 * Request carrying a device serial and the id of its group for checking access to that device.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class CheckDeviceAuthRequest extends BaseRequest {
    private String deviceSerial;// 设备序列号
    private Long orgId;// 所属分组ID

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * orgId is boxed, so it stays null unless set.
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
