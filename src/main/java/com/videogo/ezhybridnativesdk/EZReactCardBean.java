/*
 * Holds what one card needs: the caller's biz, entry, device serial, device name and extra bundle.
 * It also holds the net type, host, session id and client version, copied from the shared public
 * params at construction. Those four are read once, so a card built before the session or network
 * changes keeps the old values. No member sets any field after construction.
 */
package com.videogo.ezhybridnativesdk;

import android.os.Bundle;

/**
 * What a card shows: the bundle and entry, the device, and the session it runs in.
 */
public class EZReactCardBean {
    private String biz;
    private String entry;
    private String deviceSerial;
    private String deviceName;
    private String netType;
    private String host;
    private String sessionId;
    private String clientVersion;
    private Bundle otherParameter;

    public EZReactCardBean(String biz, String entry, String deviceSerial, String deviceName, Bundle otherParameter) {
        this.biz = biz;
        this.entry = entry;
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.otherParameter = otherParameter;
        com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface pubParams =
                EZReactContextManager.getPubParamsInterface();
        this.netType = pubParams.getNetType();
        this.host = pubParams.getHost();
        this.sessionId = pubParams.getSessionId();
        this.clientVersion = pubParams.getClientVersion();
    }

    public String getBiz() {
        return biz;
    }

    public String getEntry() {
        return entry;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getNetType() {
        return netType;
    }

    public String getHost() {
        return host;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public Bundle getOtherParameter() {
        return otherParameter;
    }
}
