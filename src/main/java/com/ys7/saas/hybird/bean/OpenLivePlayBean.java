/*
 * Carries live-play parameters: device serial, channel number, device name, model and a status
 * code.
 */
package com.ys7.saas.hybird.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Description：直播参数
 */
@Keep
public class OpenLivePlayBean implements Serializable {

    public int status;
    public String deviceSerial;
    public int channelNo;
    public String deviceName;
    public String model;
}
