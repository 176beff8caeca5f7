/*
 * Holds one device's full status record and moves it between Android components as a Parcel. The
 * record covers SD-card count and state strings, the global status bit field, upgrade progress,
 * power, ports, the parent-device link, per-card blacklist levels and a nested optional model. The
 * Parcel constructor and writeToParcel form a pair that must list the fields in exactly the same
 * order with matching read/write types. The TfBlackListStatusModel list and the
 * DeviceStatusOptionalModel ride at the end through their own Parcelable code. Apart from
 * getDiskState, which turns missing values into the no-card code, the accessors return or store
 * fields unchanged.
 */
package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class DeviceStatusModel implements Parcelable {
    /**
     * 无SD卡
     */
    public final static String DISK_STATE_NO_SDCARD = "9";

    /**
     * Starts as an empty string, but the Parcel constructor overwrites it with whatever readString
     * returns.
     */
    @NonNull
    private String deviceSerial = "";

    /**
     * 设备SD卡数量，各设备对SD卡支持数量不同，如0/1/2/3/4张均有可能。
     */
    private int diskNum;

    /**
     * 设备SD卡状态
     * <p>
     * 00:未检测到sd卡
     * -1:正常
     */
    private String diskState;
    /**
     * sd卡状态
     * 例如存在4个SD卡，编号按照左下右上的方式排列
     * 0_0_-1_-1  表示0，0卡未检测到SD卡，2卡和3卡正常。
     */
    private String diskStatus;

    /**
     * 设备**全局通知**状态集合，各位定义如下：
     * （0：Normal, 1：Exception）
     * Bit0:RFID状态
     * Bit1:SD卡状态
     * Bit2:并口报警上传（外部设备如红外之类）
     * Bit3:摄像头状态
     * Bit4:遮挡状态
     * Bit5:移动侦测状态
     * Bit6:防拆状态
     * Bit7:休眠状态
     * Bit8:报警声音状态
     * Bit9:报警消息状态
     * Bit10:移动追踪状态
     * Bit11:红外状态
     * Bit12:补光灯状态
     * Bit13:图像翻转状态
     * Bit14:GPIO上传
     */
    private int globalStatus;
    /**
     * 隐私模式状态
     */
    private int privacyStatus;
    /**
     * 设备人体检测状态
     */
    private int pirStatus;
    /**
     * 是否是V+加密
     */
    private int isEncrypt;
    /**
     * V+加密过后的密钥字段
     */
    private String encryptPwd;
    /**
     * 设备升级进度
     * 0~100表示设备下载升级文件进度
     */
    private int upgradeProcess;
    /**
     * 设备升级状态
     * <p>
     * 升级返回状态如下：
     * -1 不返回该状态
     * 0 接入层升级成功
     * 1 接入层NAS路径错误
     * 2 接入层Program路径错误
     * 3 接入层校验码同步失败
     * 4 数据访问层升级失败
     * 6 数据访问层或接入层接入层版本错
     * 7 数据访问层语音库版本错误
     */
    private int upgradeStatus = -1;
    /**
     * 设备是否可升级：
     * 0:无版本
     * 1:有新版本
     * 2:在升级中
     * 3:接入层升级失败次数过多，请重新升级
     */
    private int upgradeAvailable;
    /**
     * 报警声音开关接口
     */
    private int alarmSoundMode;
    /**
     * 语音对讲类型
     */
    private int voiceId;
    /**
     * 设备对应云类型：
     * 0、1分别对应不同的服务域名
     */
    private int cloudType;
    /**
     * 设备电量
     */
    private int batteryStatus;
    /**
     * 设备本地浏览、给组外效验设备使用的
     * 电量图标（该字段由设备组织html内容）
     */
    private String levelPicUrl;
    /**
     * 支持Family常亮的设备，当前连着的管对应的父亲serial
     */
    private String superDeviceSerial;
    /**
     * 当前设备在父亲上面对应的通道号，目前一个父亲最多支持10个Family设备（0-9）
     */
    private int superDeviceChannelNo;
    /**
     * 是否支持手动配置0：不支持，1：支持
     */
    private int isManualConfig;
    /**
     * 设备命令端口1~65535。如果serial域名带端口，则以serial域名带的端口为准，不以此处为准。
     */
    private String commandPort;
    /**
     * 流媒体端口1~65535。如果serial域名带端口，则以serial域名带的端口为准，不以此处为准。
     */
    private String streamPort;

    /**
     * 初始化后开机运行时间（秒）
     */
    private int workTime;
    /**
     *  单位：秒
     */
    private int keepAliveTime;

    private String osd;

    /**
     * Exposed by two getters, getFaceMarkerEnableValue and isFaceMarkerEnable, which both read
     * this one field.
     */
    private boolean faceMarkerEnable;

    /**
     * 目前支持4个SD卡,10个黑名单该部分数据存储状态(人脸中SD卡状态为diskStatus字段)
     */
    List<TfBlackListStatusModel> diskBlackListLevel;

    /**
     * Field initializers run before the Parcel constructor body, so this -1 default, like the one
     * on upgradeStatus, is replaced by the sender's value in a parcelled copy.
     */
    private int extendedNotice =-1;

    /**
     * Written last, after the blacklist list, so it must also be read last. A null value survives
     * the round trip because writeParcelable and readParcelable both handle a null entry.
     */
    private DeviceStatusOptionalModel optionals;

    /**
     * Reads fields in the same sequence writeToParcel writes them. A Parcel has no field names, so
     * inserting, removing or reordering a field on only one side shifts every later value into the
     * wrong field. For example, swapping diskState and diskStatus here would silently exchange
     * those two strings.
     */
    protected DeviceStatusModel(Parcel in) {
        deviceSerial = in.readString();
        diskNum = in.readInt();
        diskState = in.readString();
        diskStatus = in.readString();
        globalStatus = in.readInt();
        privacyStatus = in.readInt();
        pirStatus = in.readInt();
        isEncrypt = in.readInt();
        encryptPwd = in.readString();
        upgradeProcess = in.readInt();
        upgradeStatus = in.readInt();
        upgradeAvailable = in.readInt();
        alarmSoundMode = in.readInt();
        voiceId = in.readInt();
        cloudType = in.readInt();
        batteryStatus = in.readInt();
        levelPicUrl = in.readString();
        superDeviceSerial = in.readString();
        superDeviceChannelNo = in.readInt();
        isManualConfig = in.readInt();
        commandPort = in.readString();
        streamPort = in.readString();
        workTime = in.readInt();
        keepAliveTime = in.readInt();
        osd = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written for faceMarkerEnable.
        faceMarkerEnable = in.readByte() != 0;
        extendedNotice = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing blacklist stays null rather than becoming an empty list.
        diskBlackListLevel = in.createTypedArrayList(TfBlackListStatusModel.CREATOR);
        // The DeviceStatusOptionalModel class loader lets the Parcel resolve the class name
        // recorded by writeParcelable when it rebuilds the nested object.
        optionals = in.readParcelable(DeviceStatusOptionalModel.class.getClassLoader());
    }

    /**
     * A new field must be appended here and in the Parcel constructor at the same position, using
     * paired calls such as writeInt/readInt or writeString/readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeInt(diskNum);
        dest.writeString(diskState);
        dest.writeString(diskStatus);
        dest.writeInt(globalStatus);
        dest.writeInt(privacyStatus);
        dest.writeInt(pirStatus);
        dest.writeInt(isEncrypt);
        dest.writeString(encryptPwd);
        dest.writeInt(upgradeProcess);
        // An unset upgradeStatus is written as its -1 default, so the receiver sees -1 as well.
        dest.writeInt(upgradeStatus);
        dest.writeInt(upgradeAvailable);
        dest.writeInt(alarmSoundMode);
        dest.writeInt(voiceId);
        dest.writeInt(cloudType);
        dest.writeInt(batteryStatus);
        dest.writeString(levelPicUrl);
        dest.writeString(superDeviceSerial);
        dest.writeInt(superDeviceChannelNo);
        dest.writeInt(isManualConfig);
        dest.writeString(commandPort);
        dest.writeString(streamPort);
        dest.writeInt(workTime);
        dest.writeInt(keepAliveTime);
        dest.writeString(osd);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (faceMarkerEnable ? 1 : 0));
        dest.writeInt(extendedNotice);
        dest.writeTypedList(diskBlackListLevel);
        // The caller's flags are passed through, so the nested model is written under the same
        // write flags as this object.
        dest.writeParcelable(optionals, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses this to rebuild instances and arrays. createFromParcel goes
     * through the protected Parcel constructor.
     */
    public static final Creator<DeviceStatusModel> CREATOR = new Creator<DeviceStatusModel>() {
        @Override
        public DeviceStatusModel createFromParcel(Parcel in) {
            return new DeviceStatusModel(in);
        }

        @Override
        public DeviceStatusModel[] newArray(int size) {
            return new DeviceStatusModel[size];
        }
    };

    public int getAlarmSoundMode() {
        return alarmSoundMode;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public int getCloudType() {
        return cloudType;
    }

    public String getCommandPort() {
        return commandPort;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * Can be null, for example after unparcelling a record whose list was null when written.
     */
    public List<TfBlackListStatusModel> getDiskBlackListLevel() {
        return diskBlackListLevel;
    }

    public int getDiskNum() {
        return diskNum;
    }

    /**
     * Turns a missing SD-card state into DISK_STATE_NO_SDCARD. A null or empty string, or one made
     * only of hyphens, yields "9", and anything else comes back unchanged. For example, "" gives
     * "9", "--" strips to "" and gives "9", and "-1" strips to "1", so the original "-1" is
     * returned.
     */
    public String getDiskState() {
        if(TextUtils.isEmpty(diskState)){
            return DISK_STATE_NO_SDCARD;
        }else {
            // replaceAll takes a regex in which \\- matches a literal hyphen, so every hyphen is
            // removed, not only a leading one. The stripped copy is only tested, never returned.
            String temp = diskState.replaceAll("\\-","");
            if(TextUtils.isEmpty(temp)){
                return DISK_STATE_NO_SDCARD;
            }
        }
        // Returns the stored string with its hyphens intact.
        return diskState;
    }

    public String getDiskStatus() {
        return diskStatus;
    }

    public String getEncryptPwd() {
        return encryptPwd;
    }

    public int getExtendedNotice() {
        return extendedNotice;
    }

    /**
     * Returns the same value as isFaceMarkerEnable.
     */
    public boolean getFaceMarkerEnableValue() {
        return faceMarkerEnable;
    }

    public int getGlobalStatus() {
        return globalStatus;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public int getIsManualConfig() {
        return isManualConfig;
    }

    public int getKeepAliveTime() {
        return keepAliveTime;
    }

    public String getLevelPicUrl() {
        return levelPicUrl;
    }

    /**
     * Can be null when the sender's optionals was null.
     */
    public DeviceStatusOptionalModel getOptionals() {
        return optionals;
    }

    public String getOsd() {
        return osd;
    }

    public int getPirStatus() {
        return pirStatus;
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public String getStreamPort() {
        return streamPort;
    }

    public int getSuperDeviceChannelNo() {
        return superDeviceChannelNo;
    }

    public String getSuperDeviceSerial() {
        return superDeviceSerial;
    }

    public int getUpgradeAvailable() {
        return upgradeAvailable;
    }

    public int getUpgradeProcess() {
        return upgradeProcess;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public int getWorkTime() {
        return workTime;
    }

    public boolean isFaceMarkerEnable() {
        return faceMarkerEnable;
    }

    public void setAlarmSoundMode(int alarmSoundMode) {
        this.alarmSoundMode = alarmSoundMode;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public void setCommandPort(String commandPort) {
        this.commandPort = commandPort;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up here and in
     * the next parcel write.
     */
    public void setDiskBlackListLevel(List<TfBlackListStatusModel> diskBlackListLevel) {
        this.diskBlackListLevel = diskBlackListLevel;
    }

    public void setDiskNum(int diskNum) {
        this.diskNum = diskNum;
    }

    /**
     * Stores the raw value. The no-card substitution happens only when getDiskState reads it.
     */
    public void setDiskState(String diskState) {
        this.diskState = diskState;
    }

    public void setDiskStatus(String diskStatus) {
        this.diskStatus = diskStatus;
    }

    public void setEncryptPwd(String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    public void setExtendedNotice(int extendedNotice) {
        this.extendedNotice = extendedNotice;
    }

    public void setFaceMarkerEnable(boolean faceMarkerEnable) {
        this.faceMarkerEnable = faceMarkerEnable;
    }

    public void setGlobalStatus(int globalStatus) {
        this.globalStatus = globalStatus;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setIsManualConfig(int isManualConfig) {
        this.isManualConfig = isManualConfig;
    }

    public void setKeepAliveTime(int keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    public void setLevelPicUrl(String levelPicUrl) {
        this.levelPicUrl = levelPicUrl;
    }

    public void setOptionals(DeviceStatusOptionalModel optionals) {
        this.optionals = optionals;
    }

    public void setOsd(String osd) {
        this.osd = osd;
    }

    public void setPirStatus(int pirStatus) {
        this.pirStatus = pirStatus;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public void setStreamPort(String streamPort) {
        this.streamPort = streamPort;
    }

    public void setSuperDeviceChannelNo(int superDeviceChannelNo) {
        this.superDeviceChannelNo = superDeviceChannelNo;
    }

    public void setSuperDeviceSerial(String superDeviceSerial) {
        this.superDeviceSerial = superDeviceSerial;
    }

    public void setUpgradeAvailable(int upgradeAvailable) {
        this.upgradeAvailable = upgradeAvailable;
    }

    public void setUpgradeProcess(int upgradeProcess) {
        this.upgradeProcess = upgradeProcess;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }
}
