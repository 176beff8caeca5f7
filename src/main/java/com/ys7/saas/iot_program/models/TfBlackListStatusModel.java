/*
 * Represents one blacklist slot of a device's SD-card data: an order id, a level string and a
 * white-list level string, tagged with the device serial. It is parcelled so that
 * DeviceStatusModel can carry a list of them. Fields are public and also have getters and setters.
 * The Parcel constructor and writeToParcel must keep the order serial, id, level, whiteTfLevel.
 */
package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class TfBlackListStatusModel implements Parcelable {


  @NonNull
  public String deviceSerial;

    /**
     * 排序id 第一个为0
     */
    public int id;
    /**
     * sd卡内黑名单文件状态1111代表没有，0.1.2.3.代表该文件在SD卡id，-1表示没有黑名单记录
     */
    public String level;
    /**
     * White_010
     * 在当前id的哪个等级的白名单里面：5个组为010代表的是在1，2组白名单里面，010类型的每位数字对应1,2...组
     */
    public String whiteTfLevel;

    /**
     * Called by CREATOR, which DeviceStatusModel reaches through createTypedArrayList when it
     * unpacks its blacklist list.
     */
    protected TfBlackListStatusModel(Parcel in) {
      deviceSerial = in.readString();
        id = in.readInt();
      level = in.readString();
      whiteTfLevel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Each value is written in the order the Parcel constructor reads it. A change on only one
      // side misaligns id, level and whiteTfLevel.
      dest.writeString(deviceSerial);
        dest.writeInt(id);
      dest.writeString(level);
      dest.writeString(whiteTfLevel);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<TfBlackListStatusModel> CREATOR = new Creator<TfBlackListStatusModel>() {
      @Override
      public TfBlackListStatusModel createFromParcel(Parcel in) {
        return new TfBlackListStatusModel(in);
      }

      @Override
      public TfBlackListStatusModel[] newArray(int size) {
        return new TfBlackListStatusModel[size];
      }
    };

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public int getId() {
    return id;
  }

  public String getLevel() {
    return level;
  }

  public String getWhiteTfLevel() {
    return whiteTfLevel;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setWhiteTfLevel(String whiteTfLevel) {
    this.whiteTfLevel = whiteTfLevel;
  }
}
