/*
 * Mutable holder for a serial string, a second code string (mSerialVeryCodeStr) and a device type
 * string. It can be built empty and filled through the setters, or built with all three values at
 * once. The accessor names keep the m prefix of the fields.
 */
package com.ys7.saas.common.http.response;

public class DeviceEntity {
    /**
     * Leaves all three fields null until the setters run.
     */
    public DeviceEntity() {

    }

    private String mSerialNoStr;
    private String mSerialVeryCodeStr;
    private String deviceType;

    public String getDeviceType() {
        return deviceType;
    }

    public String getmSerialNoStr() {
        return mSerialNoStr;
    }

    public String getmSerialVeryCodeStr() {
        return mSerialVeryCodeStr;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setmSerialNoStr(String mSerialNoStr) {
        this.mSerialNoStr = mSerialNoStr;
    }

    public void setmSerialVeryCodeStr(String mSerialVeryCodeStr) {
        this.mSerialVeryCodeStr = mSerialVeryCodeStr;
    }

    /**
     * Assigns the three values in the order given, with no validation, so nulls are kept.
     */
    public DeviceEntity(String mSerialNoStr, String mSerialVeryCodeStr, String deviceType) {
        this.mSerialNoStr = mSerialNoStr;
        this.mSerialVeryCodeStr = mSerialVeryCodeStr;
        this.deviceType = deviceType;
    }
}
