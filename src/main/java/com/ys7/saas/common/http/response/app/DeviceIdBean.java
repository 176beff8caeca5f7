/*
 * Parcelable pair of a long id and an int channel number, written and read in that order.
 */
package com.ys7.saas.common.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceIdBean implements Parcelable {

    /**
     * id : 302
     * channelNo : 1
     */

    public long id;
    public int channelNo;

    /**
     * The only declared constructor, so there is no implicit no-arg one; it reads id before
     * channelNo, matching writeToParcel.
     */
    protected DeviceIdBean(Parcel in) {
        id = in.readLong();
        channelNo = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(channelNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<DeviceIdBean> CREATOR = new Creator<DeviceIdBean>() {
        @Override
        public DeviceIdBean createFromParcel(Parcel in) {
            return new DeviceIdBean(in);
        }

        @Override
        public DeviceIdBean[] newArray(int size) {
            return new DeviceIdBean[size];
        }
    };
}
