/*
 * Response carrying a VoiceMeta status and a list of VoiceInfo entries.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;
import java.util.List;

public class VoiceListBaseResponse implements Serializable {
    public VoiceMeta meta;
    public List<VoiceInfo> voiceInfos;

    @Override
    public String toString() {
        // List elements print through VoiceInfo.toString, while meta prints in Object's default
        // form.
        return "VoiceListBaseResponse{" +
                "meta=" + meta +
                ", voiceInfos=" + voiceInfos +
                '}';
    }
}
