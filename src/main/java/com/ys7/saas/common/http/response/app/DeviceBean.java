/*
 * Parcelable device record for paged device lists: public fields hold values from the server, plus
 * client-side flags such as coverCaptured, decrypt and selected. A Parcel carries no field names,
 * so writeToParcel and the Parcel constructor must handle the fields in exactly the same sequence,
 * and CREATOR links that constructor to the Android framework. Booleans travel as single bytes,
 * and the optional onOfflineDateTime travels as a presence byte followed by its millisecond value.
 */
package com.ys7.saas.common.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 分页客户设备返回bean
 */
public class DeviceBean implements Parcelable {

    /**
     * id : 123
     * deviceSerial : D89864xxxxx
     * ipcValidateCode : 123456
     * channelNo : 2
     * channelName : C418
     * status : 0
     * cloudStatus : 0
     * expireTime : 15645746545
     * createDate : 156165115
     * coverUrl :http://xxxxx
     * isEncrypt : true
     * serviceStatus:0,
     * isDelete:0,
     * isNvr:0,
     * isTrust:0,
     * battryStatus:0,
     * diskStatus:0
     */

    public long id;
    public String deviceSerial;
    public String ipcValidateCode;
    public int channelNo;
    public String channelName;
    public int status;
    public int cloudStatus;
    public long expireTime;
    public long createDate;
    public String coverUrl;
    /**
     * Client-side state not in the sample payload; it is parcelled as a byte so it survives being
     * passed through a Parcel.
     */
    public boolean coverCaptured = false;//是否获取到封面图
    /**
     * 是否加密：0:不加密、1:加密
     */
    public int isEncrypt;
    /**
     * 是否是安全设备
     */
    public int serviceStatus;
    /**
     * 设备是否被删除 0：正常  1：被删除
     */
    public int isDelete;
    /**
     * 是否是NVR主设备
     * 1是 0否
     */
    public int isNvr;
    /**
     * 是否是信任设备
     * 1是 0否
     */
    public int isTrust;
    /**
     * 设备型号
     */
    public String model;

    /**
     * Parcelled after diskStatus rather than in declaration order; the Parcel constructor reads it
     * at that same position.
     */
    public int defence;
    /**
     * 最后上下线时间
     */
    public Date onOfflineDateTime;
    /**
     * 设备分类
     * IPC  IPC设备
     * XVR  硬盘录像机
     * WNVR 套装
     * ENSV 终端服务器
     * JZHJ 集中恒己
     * WBIPC 微笔IPC
     */
    public String category;

    /**
     * 标记设备是否加密，在保存本地缓存时，防止 SDK 回调过来的信息设备是否加密出错问题，
     * 保存或读取缓存时标记此字段，如果是加密设备则 decrypt 应为 FALSE，反之为 TRUE (默认)
     */
    public boolean decrypt = true;
    /**
     * 用于客户端多选标记
     */
    public boolean selected = false;
    /**
     * 电池状态
     * 1:正常
     * 2 ：关机
     * 3：电量低
     * 4：无电池
     */
    public int battryStatus;
    /**
     * 存储卡状态
     * 1是 0否
     */
    public int diskStatus;


    /**
     * Leaves each field at its Java default, except decrypt, which starts true, and coverCaptured
     * and selected, which start false.
     */
    public DeviceBean() {
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the values in a fixed sequence. A new field needs its write here and its read at the
     * same position in the Parcel constructor, or every later value is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.deviceSerial);
        dest.writeString(this.ipcValidateCode);
        dest.writeInt(this.channelNo);
        dest.writeString(this.channelName);
        dest.writeInt(this.status);
        dest.writeInt(this.cloudStatus);
        dest.writeLong(this.expireTime);
        dest.writeLong(this.createDate);
        dest.writeString(this.coverUrl);
        // true is stored as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (coverCaptured ? 1 : 0));
        dest.writeInt(this.isEncrypt);
        dest.writeInt(this.serviceStatus);
        dest.writeInt(this.isDelete);
        dest.writeInt(this.isNvr);
        dest.writeInt(this.isTrust);
        dest.writeString(this.model);
        dest.writeByte(this.decrypt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.battryStatus);
        dest.writeInt(this.diskStatus);
        dest.writeInt(this.defence);
        dest.writeString(this.category);
        // Presence flag: for a null date, 0 is written and the long is skipped, so getTime is
        // never called on null.
        dest.writeByte(this.onOfflineDateTime != null ? (byte) 1 : (byte) 0);
        if (this.onOfflineDateTime != null) {
            // Only epoch milliseconds are stored; for example, a date at 1500000000000 ms is
            // rebuilt as new Date(1500000000000).
            dest.writeLong(this.onOfflineDateTime.getTime());
        }
    }

    /**
     * Reads the values back in the writer's order; CREATOR reaches this protected constructor to
     * rebuild instances.
     */
    protected DeviceBean(Parcel in) {
        this.id = in.readLong();
        this.deviceSerial = in.readString();
        this.ipcValidateCode = in.readString();
        this.channelNo = in.readInt();
        this.channelName = in.readString();
        this.status = in.readInt();
        this.cloudStatus = in.readInt();
        this.expireTime = in.readLong();
        this.createDate = in.readLong();
        this.coverUrl = in.readString();
        this.coverCaptured = in.readByte() != 0;
        this.isEncrypt = in.readInt();
        this.serviceStatus = in.readInt();
        this.isDelete = in.readInt();
        this.isNvr = in.readInt();
        this.isTrust = in.readInt();
        this.model = in.readString();
        this.decrypt = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.battryStatus = in.readInt();
        this.diskStatus = in.readInt();
        this.defence = in.readInt();
        this.category = in.readString();
        // When the flag byte is 0, no long follows and onOfflineDateTime stays null.
        if (in.readByte() != 0) {
            this.onOfflineDateTime = new Date(in.readLong());
        }
    }

    /**
     * Framework hook that turns a Parcel into a DeviceBean and sizes typed arrays for parcelled
     * collections.
     */
    public static final Parcelable.Creator<DeviceBean> CREATOR = new Parcelable.Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
