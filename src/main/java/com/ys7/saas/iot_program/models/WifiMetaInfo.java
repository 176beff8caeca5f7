/*
 * Wraps a single DeviceWifiModel under the name metaInfo so it can be passed as a Parcelable of
 * its own.
 */
package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class WifiMetaInfo implements Parcelable {

  public DeviceWifiModel metaInfo;

  public WifiMetaInfo(DeviceWifiModel metaInfo) {
    this.metaInfo = metaInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records the class name before the content, and the Parcel constructor
    // resolves it with DeviceWifiModel's class loader. A null metaInfo round-trips as null.
    dest.writeParcelable(this.metaInfo, flags);
  }

  protected WifiMetaInfo(Parcel in) {
    this.metaInfo = in.readParcelable(DeviceWifiModel.class.getClassLoader());
  }

  public static final Creator<WifiMetaInfo> CREATOR = new Creator<WifiMetaInfo>() {
    @Override
    public WifiMetaInfo createFromParcel(Parcel source) {
      return new WifiMetaInfo(source);
    }

    @Override
    public WifiMetaInfo[] newArray(int size) {
      return new WifiMetaInfo[size];
    }
  };
}
