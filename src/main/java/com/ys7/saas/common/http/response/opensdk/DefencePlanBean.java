/*
 * Defence plan for one device, holding the serial, start and stop times, a period string and an
 * int enable flag. It can move between Android components as a Parcel. writeToParcel flattens the
 * fields in a fixed order, and CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads them back in that same order. The public no-argument constructor allows
 * an empty instance to be built directly.
 */
package com.ys7.saas.common.http.response.opensdk;

import android.os.Parcel;
import android.os.Parcelable;

public class DefencePlanBean implements Parcelable {

    /**
     * Day indices 0 to 6 as strings, matching the int constants below one for one.
     */
    public static final String STR_MON = "0";
    public static final String STR_TUE = "1";
    public static final String STR_WED = "2";
    public static final String STR_THU = "3";
    public static final String STR_FRI = "4";
    public static final String STR_SAT = "5";
    public static final String STR_SUN = "6";

    public static final int INT_MOM = 0;
    public static final int INT_TUE = 1;
    public static final int INT_WED = 2;
    public static final int INT_THU = 3;
    public static final int INT_FRI = 4;
    public static final int INT_SAT = 5;
    public static final int INT_SUN = 6;

    public String deviceSerial;
    public String startTime;
    public String stopTime;
    public String period;
    public int enable;

    public DefencePlanBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of writes must match the Parcel constructor exactly. Swapping two writes would
        // shift every later read onto the wrong field.
        parcel.writeString(deviceSerial);
        parcel.writeString(startTime);
        parcel.writeString(stopTime);
        parcel.writeString(period);
        parcel.writeInt(enable);
    }

    protected DefencePlanBean(Parcel parcel) {
        deviceSerial = parcel.readString();
        startTime = parcel.readString();
        stopTime = parcel.readString();
        period = parcel.readString();
        enable = parcel.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DefencePlanBean> CREATOR = new Parcelable.Creator<DefencePlanBean> () {

        @Override
        public com.ys7.saas.common.http.response.opensdk.DefencePlanBean createFromParcel(Parcel source) {
            return new com.ys7.saas.common.http.response.opensdk.DefencePlanBean(source);
        }

        @Override
        public com.ys7.saas.common.http.response.opensdk.DefencePlanBean[] newArray(int size) {
            return new com.ys7.saas.common.http.response.opensdk.DefencePlanBean[size];
        }

    };


    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
