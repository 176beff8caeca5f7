/*
 * Serializable alarm message record: private fields describe the alarm, its device and the owning
 * users, and are reached through getters and setters. available() is the one derived check; it
 * uses deviceName and deviceSerial to decide whether the message names a device. isEncrypt and
 * isRead are held as strings, not booleans.
 */
package com.ys7.saas.common.http.response.app;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageBean implements Serializable {

    /**
     * msgType : 001
     * alarmTypeName : 1111
     * createTime : 2017年08月23日 16:28:08
     * picUrl :
     * tags : [""]
     * companyId : -1
     * ipcValidateCode :
     * channelNo : 1
     * id : 1660420308791656450
     * userId : 180867619492868096
     */

    private String alarmTypeName;
    /**
     * A boxed Integer, so it can be null; unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer msgType;
    private String picUrl;
    private String ipcValidateCode;
    private int channelNo;
    private long id;
    /**
     * getTags and setTags hand over the list by reference, so changes to the list are shared
     * between the caller and this bean.
     */
    private ArrayList<String> tags;
    private String deviceName;
    /**
     * Stored as a raw long; no unit conversion happens in this class.
     */
    private long alarmTime;
    private String isEncrypt;
    private String deviceSerial;
    private String isRead;
    private String alarmType;
    private long userId;
    /**
     * Kept separately from userId; both are plain longs that default to 0.
     */
    private long saasUserId;
    private long companyId;

    /**
     * Returns false if either deviceName or deviceSerial is null or empty, as tested by
     * TextUtils.isEmpty. For example, name "Gate" with serial "" gives false, while two non-empty
     * values give true. Whitespace-only strings still count as non-empty.
     */
    public boolean available() {
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceSerial)) {
            return false;
        }
        return true;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public long getId() {
        return id;
    }

    public String getIpcValidateCode() {
        return ipcValidateCode;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public String getIsRead() {
        return isRead;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getSaasUserId() {
        return saasUserId;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public long getUserId() {
        return userId;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setCompanyId(long companyId) {
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIpcValidateCode(String ipcValidateCode) {
        this.ipcValidateCode = ipcValidateCode;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSaasUserId(long saasUserId) {
        this.saasUserId = saasUserId;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
