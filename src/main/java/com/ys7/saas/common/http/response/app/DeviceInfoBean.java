/*
 * Parcelable device summary holding an id, serial, name, model and five int flags. writeToParcel
 * and the Parcel constructor move these values in one identical sequence, and CREATOR connects
 * that constructor to the Android Parcelable mechanism.
 */
package com.ys7.saas.common.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfoBean implements Parcelable {

    /**
     * id : 155
     * deviceSerial : C30651346
     * deviceName : kk56
     * model : CS-C3-31WFR
     * status : 1
     * defence : 0
     * isEncrypt : 0
     * isNvr : 0
     * serviceStatus : 0
     */

    public long id;
    public String deviceSerial;
    public String deviceName;
    public String model;
    public int status;
    public int defence;
    public int isEncrypt;
    public int isNvr;
    public int serviceStatus;


    /**
     * Reads the long id, then three strings, then five ints. This sequence must stay in step with
     * writeToParcel, or later fields receive shifted values.
     */
    protected DeviceInfoBean(Parcel in) {
        id = in.readLong();
        deviceSerial = in.readString();
        deviceName = in.readString();
        model = in.readString();
        status = in.readInt();
        defence = in.readInt();
        isEncrypt = in.readInt();
        isNvr = in.readInt();
        serviceStatus = in.readInt();
    }

    /**
     * The strings go through writeString, which also carries null values, so a missing name or
     * model round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeString(model);
        dest.writeInt(status);
        dest.writeInt(defence);
        dest.writeInt(isEncrypt);
        dest.writeInt(isNvr);
        dest.writeInt(serviceStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point for rebuilding instances; it is the only outside path to the protected
     * Parcel constructor.
     */
    public static final Creator<DeviceInfoBean> CREATOR = new Creator<DeviceInfoBean>() {
        @Override
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        @Override
        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };
}
