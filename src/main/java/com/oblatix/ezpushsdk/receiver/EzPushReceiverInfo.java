/*
 * Mutable holder for one received push, with id, alert, ext, username and push time set and read
 * through plain accessors, and a toString that joins all five into one line.
 */
package com.oblatix.ezpushsdk.receiver;

import androidx.annotation.NonNull;

public class EzPushReceiverInfo {

    private String id;
    private String alert;
    private String ext;
    private String username;
    /**
     * Stays 0 until setPushTime is called, since primitive fields default to zero.
     */
    private long pushTime;

    public String getAlert() {
        return alert;
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public long getPushTime() {
        return pushTime;
    }

    public String getUsername() {
        return username;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @NonNull
    @Override
    public String toString() {
        // A field that was never set prints as "null" in this text, because string concatenation
        // turns a null reference into that word.
        return "EzPushReceiverInfo : " + "id : " + id + " alert: " + alert + " ext : " + ext + " username : " + username + " pushTime : " + pushTime;
    }
}
