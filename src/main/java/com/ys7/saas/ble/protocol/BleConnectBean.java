/*
 * Plain carrier for what is needed to connect to one device: its MAC address, terminal id and AES
 * key, each null until its setter runs.
 */
package com.ys7.saas.ble.protocol;

/**
 * @desc 蓝牙连接
 *
 */
public class BleConnectBean {

    private String macAddress;
    private String terminalId;

    private String aesKey;

    public String getAesKey() {
        return aesKey;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
