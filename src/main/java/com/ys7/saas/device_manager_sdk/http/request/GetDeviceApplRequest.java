/*
 * Request for activation codes for enterprise apps on one device. It carries the serial, the app
 * ids, the device model and a validate code, each kept as a plain string with a getter and setter
 * and no checks.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>激活应用，获取设备激活应用码</p>
 */

public class GetDeviceApplRequest extends BaseRequest {
    private String deviceSerial;
    //企业应用appid(英文逗号可分割,一次性支持多个应用码申请)
    private String appIds;
    //设备型号
    private String model;
    //验证码
    private String validateCode;


    public String getAppIds() {
        return appIds;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getModel() {
        return model;
    }

    public String getValidateCode() {
        return validateCode;
    }

    /**
     * Several ids go in this one string joined by commas, so two ids "a" and "b" are sent as
     * "a,b".
     */
    public void setAppIds(String appIds) {
        this.appIds = appIds;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
