/*
 * Per-day cloud storage figure, with the day kept as a string.
 */
package com.ys7.saas.common.http.response.opensdk;

/**
 * 时间轴Bean类（云视频）
 */

public class CloudsVideoDay {


    /**
     * cloudStorage : 100
     * day : 31
     */

    public int cloudStorage;
    public String day;
}
