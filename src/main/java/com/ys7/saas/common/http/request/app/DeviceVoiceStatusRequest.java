/*
 * Holds a device serial, a voice name, an access token and a voice URL. The fields are public, so
 * code can bypass the getters and setters, which only read and write them.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class DeviceVoiceStatusRequest extends BaseRequest {

    /**
     * 设备序列号
     */
    public String deviceSerial;
    /**
     * 呼叫语音名称
     */
    public String voiceName;
    /**
     * 访问令牌
     */
    public String accessToken;
    /**
     * 呼叫时语音的URL
     */
    public String voiceUrl;


    /**
     * All four fields are Strings and stay null until set, with no check that any of them is
     * filled in.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
