/*
 * Score record on CommonEvent carrying network type, result code and user id, which Gson writes
 * under the keys net, result and uid.
 */
package com.ys7.saas.common.core.dclog;

import com.google.gson.annotations.SerializedName;

public class ScoreEvent extends CommonEvent {
    @SerializedName("net")
    private String networkType;
    @SerializedName("result")
    private int result;
    @SerializedName("uid")
    private String uid;

    /**
     * Passes the fixed name "app_saas_score" to CommonEvent; result stays 0 until set.
     */
    public ScoreEvent() {
        super("app_saas_score");
    }

    public String getNetworkType() {
        return networkType;
    }

    public int getResult() {
        return result;
    }

    public String getUid() {
        return uid;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
