/*
 * Report model for a broken JS bundle, serialized with Gson under the short keys in its
 * annotations. Each constructor stamps the creation time and also copies the action type into
 * bustype. It reads the bundle's stored error count from preferences, so the count is a snapshot
 * taken when the event is built.
 */
package com.videogo.ezhybridnativesdk.nativemodules.update;

import com.google.gson.annotations.SerializedName;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.utils.PreferenceUtil;

/**
 * RN JS bundle 坏包事件上报模型
 *
 */

public class RnBadBundleEvent {

    @SerializedName("lt")
    private long time = System.currentTimeMillis();
    @SerializedName("systemName")
    private String systemName = "app_rn_bad_bundle";
    @SerializedName("name")
    private String name;
    @SerializedName("ver")
    private String ver;
    @SerializedName("at")
    private int actionType;
    @SerializedName("errCount")
    private int errCount;
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("bustype")
    private int bustype;
    @SerializedName("r")
    private int result;

    public RnBadBundleEvent(String name, String version, int actionType, int result, String errorMessage) {
        this.name = name;
        this.ver = version;
        this.actionType = actionType;
        this.bustype = actionType;
        this.result = result;
        this.errorMessage = errorMessage;
        errCount = PreferenceUtil.getBidErrorCount(EZReactContextManager.getApplication(), name);
    }

    /**
     * The shorter forms default result to 1 when a message is given, or to 200 with an empty
     * message.
     */
    public RnBadBundleEvent(String name, String version, int actionType, String errorMessage) {
        this(name, version, actionType, 1, errorMessage);
    }

    public RnBadBundleEvent(String name, String version, int actionType) {
        this(name, version, actionType, 200, "");
    }
}
