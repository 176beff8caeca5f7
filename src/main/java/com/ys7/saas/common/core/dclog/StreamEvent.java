/*
 * Stream record on CommonEvent carrying device, channel, company, cost, error and network values
 * through plain getters and setters. Gson writes each field under its @SerializedName key rather
 * than the Java field name.
 */
package com.ys7.saas.common.core.dclog;

import com.google.gson.annotations.SerializedName;

public class StreamEvent extends CommonEvent {
    /**
     * Int fields such as channelNo, cost, devType and result are 0 when never set. Gson writes
     * them as 0, so an unset value cannot be told apart from a real 0.
     */
    @SerializedName("cn")
    private int channelNo;
    @SerializedName("comId")
    private String comId;
    @SerializedName("comName")
    private String comName;
    @SerializedName("cost")
    private int cost;
    @SerializedName("devType")
    private int devType;
    /**
     * The device serial is written under a short key that differs from its field name, so code
     * reading the JSON must use that key.
     */
    @SerializedName("did")
    private String deviceSerial;
    /**
     * Two separate strings hold error data, apart from the int result.
     */
    @SerializedName("err")
    private String err;
    @SerializedName("errDesc")
    private String errDesc;
    @SerializedName("net")
    private String networkType;
    @SerializedName("result")
    private int result;
    @SerializedName("uid")
    private String uid;

    /**
     * Passes the fixed name "app_saas_stream" to CommonEvent; every other field starts null or 0.
     */
    public StreamEvent() {
        super("app_saas_stream");
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public int getCost() {
        return cost;
    }

    public int getDevType() {
        return devType;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getErr() {
        return err;
    }

    public String getErrDesc() {
        return errDesc;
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

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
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
