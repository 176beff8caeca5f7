package com.ys7.saas.common.http.response.app;

public class DeviceQrcodeInfo {

    /**
     * mSerialNoStr :
     * mSerialVeryCodeStr :
     * qrString : 1GB032027-CJYCH|3AC21C
     * imei : 3AC21C
     * deviceType : 1GB032027-CJYCH
     */

    public String mSerialNoStr;
    public String mSerialVeryCodeStr;
    /**
     * In the sample, qrString is deviceType and imei joined by a vertical bar.
     */
    public String qrString;
    public String imei;
    public String deviceType;
}
