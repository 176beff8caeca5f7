/*
 * Pairs a device serial with an isEncrypt int. The int reads 0 unless setIsEncrypt is called, and
 * the serial reads null.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class ModifyEncryptRequest extends BaseRequest {

    private String deviceSerial;
    private int isEncrypt;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

}
