package com.videogo.ezhybridnativesdk.nativemodules.update;

import com.google.gson.annotations.SerializedName;

/**
 * RN JS bundle 更新耗时事件上报模型
 */
public class RnBundleUpdateEvent {
    @SerializedName("lt")
    private long time = System.currentTimeMillis();
    @SerializedName("systemName")
    private String systemName = "app_rn_bundle_update";
    @SerializedName("name")
    private String name;
    @SerializedName("ver")
    private String ver;
    /**
     * From the update check to the end of the update, in ms.
     */
    @SerializedName("total")
    private long totalTime;
    /**
     * The download and install alone, in ms.
     */
    @SerializedName("update")
    private long updateTime;

    public RnBundleUpdateEvent(String name, String version, long totalTime, long updateTime) {
        this.name = name;
        this.ver = version;
        this.totalTime = totalTime;
        this.updateTime = updateTime;
    }
}
