/*
 * A plain monitoring event with getters and setters. It carries business, version, device type,
 * operation type, duration and two millisecond timestamps, and @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.videogo.ysmp.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class YsmpMonitorEvent {

    private String biz;

    private String version;

    /**
     * 端类型
     */
    private String devType;

    /**
     * 操作类型
     */
    private String type;

    /**
     * 用时
     */
    private String duration;

    /**
     * 系统名称
     */
    private final String systemName;

    /**
     * 上报 采集时间
     */
    @SerializedName("lt")
    private long time = System.currentTimeMillis();

    /**
     * 事件发生时间
     */
    @SerializedName("et")
    private long eventTime = System.currentTimeMillis();

    /**
     * systemName is fixed to "app_mp_monitor" for every event. Gson writes time as "lt" and
     * eventTime as "et". Both are stamped with the construction time, so callers should set them
     * when the event happened earlier.
     */
    public YsmpMonitorEvent() {
        systemName = "app_mp_monitor";
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSystemName() {
        return systemName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
}
