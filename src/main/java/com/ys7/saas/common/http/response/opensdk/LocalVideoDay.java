package com.ys7.saas.common.http.response.opensdk;

/**
 * 本地录制日期Bean类
 */

public class LocalVideoDay {

    /**
     * date : 2018-11-01
     * deviceSerial : J82546492
     * channelNo : 1
     * hasVideo : true
     */

    public String date;
    public String deviceSerial;
    public int channelNo;
    /**
     * hasVideo is a primitive, so a missing key reads as false.
     */
    public boolean hasVideo;
}
