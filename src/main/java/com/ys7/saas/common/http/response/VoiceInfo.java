/*
 * Serializable voice entry: an id, a name, a url, a status, a time, a selection flag and a local
 * file path.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;

public class VoiceInfo implements Serializable  {

    public int voiceId;
    public String voiceName;
    public String voiceUrl;

    public int status;
    public long time;
    //是否被选中
    public boolean isSelect;
    public String voiceFilePath;

    @Override
    public String toString() {
        // Lists every field and quotes the three strings; a null string shows inside its quotes,
        // for example voiceName='null'.
        return "VoiceInfo{" +
                "voiceId=" + voiceId +
                ", voiceName='" + voiceName + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", status=" + status +
                ", time=" + time +
                ", isSelect=" + isSelect +
                ", voiceFilePath='" + voiceFilePath + '\'' +
                '}';
    }
}
