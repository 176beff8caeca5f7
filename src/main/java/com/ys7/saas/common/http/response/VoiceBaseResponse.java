/*
 * Response carrying a VoiceMeta status and one VoiceInfo.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;

public class VoiceBaseResponse implements Serializable {

    public VoiceMeta meta;
    public VoiceInfo voiceInfo;


    @Override
    public String toString() {
        // voiceInfo prints through VoiceInfo.toString, and meta prints in Object's default form.
        return "VoiceBaseResponse{" +
                "meta=" + meta +
                ", voiceInfos=" + voiceInfo +
                '}';
    }
}
