/*
 * Holds one int alarmSoundMode, set directly with no accessors.
 */
package com.ys7.saas.common.http.response;

public class VoiceStatus {
    public int alarmSoundMode;//0:使用默认提示音；1:使用自定义提示音；
}
