/*
 * Carries a device serial and three status codes (upgrade availability, abnormal status and
 * offline-notify mode) between Android components as a Parcel. CREATOR builds instances through
 * the protected Parcel constructor, and callers then read or change them through plain getters and
 * setters.
 */
package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class DeviceStatusExtModel implements Parcelable{

    /**
     * The empty-string default is replaced by whatever readString returns when the object is built
     * from a Parcel.
     */
    @NonNull
    private String deviceSerial="";

    /**
     * 设备是否可升级：
     *   0:无版本
     *   1:有新版本
     *   2:在升级中
     *   3:接入层升级失败次数过多，请重新升级
     */
    private int upgradeAvailable;
    /**
     * Notification:非正常状态消息
     * 0：无；1：SD卡异常；2：接入层断开，该状态为本地判断接入层是否正常标志。
     */
    private int unnormalStatus;
    /**
     * MsgWhiteList:离线通知待接收设备序列号
     *
     * 0：不等待指令； 1：等待主动报警设备指令（需要app指令配合）； 2：等待所有设备指令
     */
    private int offlineNotify;

    /**
     * Reads serial, upgradeAvailable, unnormalStatus and offlineNotify in that order, to match
     * writeToParcel. The three ints carry no names in the Parcel, so reordering either side
     * silently swaps their values.
     */
    protected DeviceStatusExtModel(Parcel in) {
        deviceSerial = in.readString();
        upgradeAvailable = in.readInt();
        unnormalStatus = in.readInt();
        offlineNotify = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DeviceStatusExtModel> CREATOR = new Creator<DeviceStatusExtModel>() {
        @Override
        public DeviceStatusExtModel createFromParcel(Parcel in) {
            return new DeviceStatusExtModel(in);
        }

        @Override
        public DeviceStatusExtModel[] newArray(int size) {
            return new DeviceStatusExtModel[size];
        }
    };

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getOfflineNotify() {
        return offlineNotify;
    }

    public int getUnnormalStatus() {
        return unnormalStatus;
    }

    public int getUpgradeAvailable() {
        return upgradeAvailable;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setOfflineNotify(int offlineNotify) {
        this.offlineNotify = offlineNotify;
    }

    public void setUnnormalStatus(int unnormalStatus) {
        this.unnormalStatus = unnormalStatus;
    }

    public void setUpgradeAvailable(int upgradeAvailable) {
        this.upgradeAvailable = upgradeAvailable;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any added field must be written here and read in the Parcel constructor at the same
        // position, with matching types.
        parcel.writeString(deviceSerial);
        parcel.writeInt(upgradeAvailable);
        parcel.writeInt(unnormalStatus);
        parcel.writeInt(offlineNotify);
    }
}
