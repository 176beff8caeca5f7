/*
 * Holds one device's network details as strings so they can pass between Android components in a
 * Parcel: serial, network name and type, IP address, mask, gateway, signal, Wi-Fi name and device
 * name. Instances are either built empty through the public constructor and filled with setters,
 * or rebuilt by CREATOR from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * nine-string order. netType and signal stay strings, and nothing in this class converts them to
 * numbers.
 */
package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class DeviceWifiModel implements Parcelable {

  /**
   * 设备序列号
   */
  @NonNull
  private String deviceSerial = "";

  /**
   * 当前网络名称
   */
  private String netName;
  /**
   * 当前网络类型，0-有线/1-WIFI
   */
  private String netType;
  /**
   * IP地址
   */
  private String addr;
  /**
   * 子网掩码
   */
  private String mask;
  /**
   * 默认网关
   */
  private String gateway;
  /**
   * 信号强度(数值越小信号越强)
   */
  private String signal;
  /**
   * 无线网络名称,只有当netType为1（wifi)时有意义
   */
  private String ssid;
  private String deviceName;

  public String getAddr() {
    return addr;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public String getGateway() {
    return gateway;
  }

  public String getMask() {
    return mask;
  }

  public String getNetName() {
    return netName;
  }

  public String getNetType() {
    return netType;
  }

  public String getSignal() {
    return signal;
  }

  public String getSsid() {
    return ssid;
  }

  public void setAddr(String addr) {
    this.addr = addr;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public void setGateway(String gateway) {
    this.gateway = gateway;
  }

  public void setMask(String mask) {
    this.mask = mask;
  }

  public void setNetName(String netName) {
    this.netName = netName;
  }

  public void setNetType(String netType) {
    this.netType = netType;
  }

  public void setSignal(String signal) {
    this.signal = signal;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes in this order: serial, netName, netType, addr, mask, gateway, signal, ssid,
    // deviceName. The Parcel constructor reads in exactly this order, so a new field must go at
    // the same position in both.
    dest.writeString(this.deviceSerial);
    dest.writeString(this.netName);
    dest.writeString(this.netType);
    dest.writeString(this.addr);
    dest.writeString(this.mask);
    dest.writeString(this.gateway);
    dest.writeString(this.signal);
    dest.writeString(this.ssid);
    dest.writeString(this.deviceName);
  }

  /**
   * Leaves deviceSerial as an empty string and every other field null until the setters run.
   */
  public DeviceWifiModel() {
  }

  protected DeviceWifiModel(Parcel in) {
    this.deviceSerial = in.readString();
    this.netName = in.readString();
    this.netType = in.readString();
    this.addr = in.readString();
    this.mask = in.readString();
    this.gateway = in.readString();
    this.signal = in.readString();
    this.ssid = in.readString();
    this.deviceName = in.readString();
  }

  /**
   * Lets the framework, and WifiMetaInfo through readParcelable, rebuild instances from a Parcel.
   */
  public static final Creator<DeviceWifiModel> CREATOR = new Creator<DeviceWifiModel>() {
    @Override
    public DeviceWifiModel createFromParcel(Parcel source) {
      return new DeviceWifiModel(source);
    }

    @Override
    public DeviceWifiModel[] newArray(int size) {
      return new DeviceWifiModel[size];
    }
  };
}
