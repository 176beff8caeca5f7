/*
 * Holds the fields for changing a device's video encryption state: the serial, an int encryption
 * flag and an optional validate code, each read and written through a plain getter and setter
 * pair.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>修改设备加密状态,以便能够开启或关闭设备的视频加密</p>
 */

public class CameraEncryptRequest extends BaseRequest {
    private String deviceSerial;
    //加密状态
    private int isEncrypt;
    //加密口令 验证码，当不需要加密时，该字段可为空
    private String validateCode;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * Stores the flag as given with no range check; left unset, it stays 0.
     */
    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
