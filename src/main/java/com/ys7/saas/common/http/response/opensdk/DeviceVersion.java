/*
 * Firmware version state for a device: the latest and current version strings and two int flags.
 * It can travel as a Parcel. CREATOR rebuilds instances through the protected constructor, which
 * reads the fields in the same order writeToParcel writes them.
 */
package com.ys7.saas.common.http.response.opensdk;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceVersion implements Parcelable {


    /**
     * latestVersion : V4.1.3 build 201212
     * currentVersion : V5.1.8.2 build 180212
     * isNeedUpgrade : 1
     * isUpgrading : 0
     */

    public String latestVersion;
    public String currentVersion;
    public int isNeedUpgrade;//0不需要，1需要
    public int isUpgrading;//0不在，1在

    /**
     * This is the only constructor, so no no-argument constructor exists. The read order must stay
     * latestVersion, currentVersion, isNeedUpgrade, isUpgrading, or values land in the wrong
     * fields.
     */
    protected DeviceVersion(Parcel in) {
        latestVersion = in.readString();
        currentVersion = in.readString();
        isNeedUpgrade = in.readInt();
        isUpgrading = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latestVersion);
        dest.writeString(currentVersion);
        dest.writeInt(isNeedUpgrade);
        dest.writeInt(isUpgrading);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeviceVersion> CREATOR = new Creator<DeviceVersion>() {
        @Override
        public DeviceVersion createFromParcel(Parcel in) {
            return new DeviceVersion(in);
        }

        @Override
        public DeviceVersion[] newArray(int size) {
            return new DeviceVersion[size];
        }
    };
}
