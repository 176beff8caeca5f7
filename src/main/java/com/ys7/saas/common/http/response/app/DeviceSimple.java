/*
 * Parcelable device descriptor with a private serial, verify code, type and NVR flag, exposed
 * through getters and setters. The public no-arg constructor builds an empty instance for the
 * setters to fill. The protected Parcel constructor, reached through CREATOR, restores an instance
 * in the order writeToParcel writes it: three strings, then isNvr.
 */
package com.ys7.saas.common.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc:  不返回用户权限
 */
public class DeviceSimple implements Parcelable {


    /**
     * deviceSerial : C26379290
     * deviceVerifyCode : ABCDEF
     * deviceType : IPC
     * isNvr : 0
     */

    private String deviceSerial;
    private String deviceVerifyCode;
    private String deviceType;
    private int isNvr;

    public DeviceSimple() {
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVerifyCode() {
        return deviceVerifyCode;
    }

    /**
     * An int flag rather than a boolean; the sample shows 0.
     */
    public int getIsNvr() {
        return isNvr;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVerifyCode(String deviceVerifyCode) {
        this.deviceVerifyCode = deviceVerifyCode;
    }

    public void setIsNvr(int isNvr) {
        this.isNvr = isNvr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the serial, verify code, type and isNvr in that order; any change needs the same
     * change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceSerial);
        dest.writeString(this.deviceVerifyCode);
        dest.writeString(this.deviceType);
        dest.writeInt(this.isNvr);
    }

    /**
     * The read order mirrors writeToParcel exactly; a mismatch would swap strings or misread the
     * int.
     */
    protected DeviceSimple(Parcel in) {
        this.deviceSerial = in.readString();
        this.deviceVerifyCode = in.readString();
        this.deviceType = in.readString();
        this.isNvr = in.readInt();
    }

    /**
     * Lets the framework create DeviceSimple objects and typed arrays from parcelled data.
     */
    public static final Parcelable.Creator<DeviceSimple> CREATOR = new Parcelable.Creator<DeviceSimple>() {
        @Override
        public DeviceSimple createFromParcel(Parcel source) {
            return new DeviceSimple(source);
        }

        @Override
        public DeviceSimple[] newArray(int size) {
            return new DeviceSimple[size];
        }
    };
}
