package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * A single on/off switch of one device. It is identified by key, in the form "deviceSerial|type".
 */
@Keep
public class DeviceSwitchStatusModel implements Parcelable {
    /**
     * key.  deviceSerial|type
     */
    @NonNull
    String key = "";
    String deviceSerial;
    /**
     *   type => meaning
     *   1 => rf_alarm    rf报警    opt reboot_device     rf报警参数生效需重启设备
     *   2 => voice_alarm   语音报警    opt reboot_device     语音报警参数生效需重启设备
     *   3 => num_disk_alarm   硬盘满的通知    opt reboot_device     硬盘满通知参数生效需重启设备
     *   4 => local_rec   本地录像    opt reboot_device     本地录像参数生效需重启设备
     *   5 => supplement_light     补光灯同设备电池状态联动   cap led_linkage       低电量模式下补光灯联动的设备是否开启，true为开启，false为关闭；不返回该字段时，默认显示并关闭状态
     *   6 =>  record_infrare  错峰录像
     *   7 => image_chip  图片保密
     *             opt reboot_device     图片保密参数生效需重启设备
     *   8 => local_access 本地访问
     *             opt reboot_device     本地访问参数生效需重启设备
     *   9 => CRUISE_PIC_SEC 巡航联动图片上传
     *             opt reboot_device     巡航联动图片上传参数生效需重启设备
     *   10 => SNAP_PIC_PRIVACY 图片加密
     *      opt reboot_device     图片加密参数生效需重启设备
     *
     *   11 => ALARM_VOICE        语音播报 0关1开 语音播报：开启时，设备侧仅当有移动侦测、区域入侵、穿越警戒线事件触发时才会播报提示；
     *        ability_source=1,ALARM_VOICE     部分设备有开关，wifi是隐藏的，wifi隐藏灯条开关指令
     *   12 =>VOICE_HUMN_ALL   全天候拾音(2为强制开启，部分设备独有提示无法关闭,不下发)
     *   13 => ALARM_LIGHT   顶灯报警    capacity visual_alarm  顶灯报警值为true/false,使用convert_enum字段下的[0,1]对应[false,true],opt reboot_device顶灯参数生效需重启设备
     *   14 => OVERHEAT_ALARM   过热告警  0代表关，1代表开，2代表强制开启(不能关闭),distance_threshold 为阈值，阈值可选档位为60,70,80,90
     *   15 => SIREN_SWITCH 蜂鸣器
     *      opt reboot_device     秒开设备蜂鸣器参数生效需重启设备
     *   16 => SLEEP_TIMEOUT  低功耗
     *       opt reboot_device     低功耗参数生效需重启设备
     *   17 => USB_SWITCH  防健身补充开关
     *   18 => RETURN_OVERLOAP_ALARM 叠加报警返回
     *   19 => AUTO_LIGHT 自动补光  支持自动补光
     *   20 => INFRARED_LIGHT  红外灯
     *
     */
    int type;

    boolean enable;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Builds the key from the current fields. For example, serial "ABC" with type 5 gives "ABC|5".
     * While the serial is null, Java concatenation gives "null|5". While the type is unset, the
     * key ends in "|0".
     */
    public void makeKey() {
        key = deviceSerial + "|" + type;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        // Each setter rebuilds the key, so the key always reflects whichever of serial and type
        // was set most recently.
        makeKey();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * This stores the key without makeKey. The next setDeviceSerial or setType call replaces it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
        makeKey();
    }

    /**
     * The key is read back as written rather than rebuilt, so a key given through setKey survives
     * parcelling. Reads mirror the write order: key, serial, type, enable byte.
     */
    protected DeviceSwitchStatusModel(Parcel in) {
        key = in.readString();
        deviceSerial = in.readString();
        type = in.readInt();
        enable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(deviceSerial);
        dest.writeInt(type);
        dest.writeByte((byte) (enable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceSwitchStatusModel> CREATOR = new Creator<DeviceSwitchStatusModel>() {
        @Override
        public DeviceSwitchStatusModel createFromParcel(Parcel in) {
            return new DeviceSwitchStatusModel(in);
        }

        @Override
        public DeviceSwitchStatusModel[] newArray(int size) {
            return new DeviceSwitchStatusModel[size];
        }
    };
}
