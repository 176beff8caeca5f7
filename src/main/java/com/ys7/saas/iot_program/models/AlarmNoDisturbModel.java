package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Alarm do-not-disturb state of one device, as served under alarmNodisturbInfos. The server sends
 * the serial only as the map key, so it is set afterwards.
 */
@Keep
public class AlarmNoDisturbModel implements Parcelable {

    @NonNull
    private String deviceSerial = "";

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public AlarmNoDisturbModel() {
    }

    protected AlarmNoDisturbModel(Parcel in) {
        this.deviceSerial = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceSerial);
    }

    public static final Creator<AlarmNoDisturbModel> CREATOR = new Creator<AlarmNoDisturbModel>() {
        @Override
        public AlarmNoDisturbModel createFromParcel(Parcel source) {
            return new AlarmNoDisturbModel(source);
        }

        @Override
        public AlarmNoDisturbModel[] newArray(int size) {
            return new AlarmNoDisturbModel[size];
        }
    };
}
