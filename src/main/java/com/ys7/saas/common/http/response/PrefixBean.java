/*
 * Parcelable record of a device model, its AP prefix and that prefix's password, so it can travel
 * between Android components inside a Parcel.
 */
package com.ys7.saas.common.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PrefixBean implements Parcelable {


    public String model;//设备型号
    public String apPrefix;//设备AP前缀
    public String apPrefixPassWord;//设备AP前缀密码


    /**
     * Reads in the same order writeToParcel writes: model, apPrefix, apPrefixPassWord. Changing
     * the order on either side would swap the fields.
     */
    protected PrefixBean(Parcel in) {
        model = in.readString();
        apPrefix = in.readString();
        apPrefixPassWord = in.readString();
    }

    /**
     * Android rebuilds instances through this static CREATOR, and newArray sizes the arrays it
     * fills.
     */
    public static final Creator<PrefixBean> CREATOR = new Creator<PrefixBean>() {
        @Override
        public PrefixBean createFromParcel(Parcel in) {
            return new PrefixBean(in);
        }

        @Override
        public PrefixBean[] newArray(int size) {
            return new PrefixBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(model);
        parcel.writeString(apPrefix);
        parcel.writeString(apPrefixPassWord);

    }
}
