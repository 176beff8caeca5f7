/*
 * Parcelable holder for one device's serial and NAT type. writeToParcel and the Parcel constructor
 * must keep the same order, serial then natType, or the two strings swap on read.
 */
package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Connection details of one device, as served under connectionInfos and filled from the device
 * metadata.
 */
@Keep
public class DeviceConnectionModel implements Parcelable {

    /**
     * Starts as an empty string, but the setter and the Parcel constructor may still store null.
     */
    @NonNull
    private String deviceSerial = "";

    /**
     * 网络/NAT类型
     */
    private String natType;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getNatType() {
        return natType;
    }

    public void setNatType(String natType) {
        this.natType = natType;
    }

    public DeviceConnectionModel() {
    }

    protected DeviceConnectionModel(Parcel in) {
        this.deviceSerial = in.readString();
        this.natType = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceSerial);
        dest.writeString(this.natType);
    }

    public static final Creator<DeviceConnectionModel> CREATOR = new Creator<DeviceConnectionModel>() {
        @Override
        public DeviceConnectionModel createFromParcel(Parcel source) {
            return new DeviceConnectionModel(source);
        }

        @Override
        public DeviceConnectionModel[] newArray(int size) {
            // Returns an array of the given size with every slot null, which the Parcel reader
            // then fills.
            return new DeviceConnectionModel[size];
        }
    };
}
