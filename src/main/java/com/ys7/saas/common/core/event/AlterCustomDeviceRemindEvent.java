/*
 * Wraps a list of VoiceInfo entries; the constructor stores the caller's list reference as is,
 * without copying it.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.VoiceInfo;

import java.util.List;

/**
 * 自定义语音播报
 *
 */

public class AlterCustomDeviceRemindEvent {

    public List<VoiceInfo> voiceInfo;


    public AlterCustomDeviceRemindEvent(List<VoiceInfo> voiceInfo){
        this.voiceInfo = voiceInfo;
    }
}
