/*
 * Holds one device's optional status and settings as a Parcelable model that can be passed between
 * Android components; the @SerializedName annotations suggest it is also filled from JSON by Gson.
 * Many fields keep the device's raw text, and several of those strings hold JSON objects or
 * arrays, or comma-separated lists, rather than plain values. Helper getters parse that text on
 * each call and return a fixed default when the text is blank or cannot be parsed. Some setters
 * rebuild the JSON text so that those getters can read it back. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order.
 */
package com.ys7.saas.iot_program.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class DeviceStatusOptionalModel implements Parcelable {
    /**
     * Door, lock and signal states are kept as decimal text. getDoorStatus, getLockStatus and
     * getSignalStatus parse them, treating blank or "null" text as 0. setDoorStatus, setLockStatus
     * and setSignalStatus write them back as text.
     */
    private String dlDoor;
    private String dlLock;
    private String dlSignal;

    @NonNull
    private String deviceSerial;
    @SerializedName("hole_sensitivity")
    private int holeSensitivity;
    private int storyMaxVol;
    /**
     * Binds the JSON key "ICR" to this int field.
     */
    @SerializedName("ICR")
    private int icrStatus;
    /**
     * JSON text of the form {"mode": n}. updateTalkMode writes it, and isOnDuplexTalkMode treats
     * mode 1 as duplex.
     */
    private String talkMode;
    /**
     * Comma-separated list of integers read by position through getDiskHealthIndex. For example,
     * "0,3" gives 0 for index 1 and 3 for index 2.
     */
    private String diskHealth;
    /**
     * Comma-separated list of integers read by position through getDiskCapacityByIndex, in the
     * same layout as diskHealth.
     */
    private String diskCapacity;
    private int storyBreLight;
    private String powerType;
    private String powerStatus;
    private int curtainType;
    private int doorBellTone; //门铃音量，范围(1~5)
    private int doorFingerStore; //指纹存储，范围(0~255)
    private int doorPromptTone; //提示音量，范围(1~5)
    private String osd; /*电池门铃osd设置*/
    private int IntelligencePir; /*智能pir模式，0：长续航模式,1：快速响应模式*/
    private String ChimeMusic; /*mp3名称,当为普通铃声的时候填数字，为自定义铃声的时候填字符串*/
    /**
     * getLuminance reads the "luminance" key from this JSON. setLuminance(int) replaces the whole
     * text with a one-key object.
     */
    private String Alarm_Light; /*探照灯配置等 比如{ "luminance": 1 }*/
    /**
     * getGraphicType and getNightLuminance read this JSON. The two-argument setLuminance rewrites
     * it with both keys.
     */
    private String NightVision_Model; /*夜视模式 比如{ "graphicType": 1, "luminance": 100 }*/
    private String PRelSerial; /*当前关联的PIR设备列表*/
    /**
     * Parsed to an int by getPriCloudChannelNo, which has no blank check, so null or empty text
     * falls back to 0 only through the caught exception.
     */
    private String PRelChannelNo; /*PIR的通道*/
    /**
     * Parsed to an int by getPriCloudStatus in the same way as PRelChannelNo.
     */
    private String PRelStatus; /*PIR出发的云存储状态 0：停止云存储 1：触发云存储*/
    /**
     * JSON text holding an integer "volume" key. getIntCustomVoiceName and setIntCustomVoiceName
     * read and change it, while getCustomVoiceName and getCustomVoice_Volume return the raw text.
     */
    private String CustomVoice_Volume; /*带有音量volume参数*/
    private String Record_Mode; /*录像模式 1：标准录像模式 2:节省录像模式 3:活动事件录像*/

    /**
     * JSON array of per-channel objects with "channelNo" and "dutyStatus" keys, searched by
     * getOperationInfoByChannel.
     */
    private String operationInfo; //工作状态

    private int storyVideoMode; //故事机视频模式
    
    private String device_bell; /*门铃配置*/
    private String device_auto_rouse; /*自动唤醒配置*/
    private String device_screen_lightness; /*屏幕亮度*/
    private String device_screen_overtime; /*屏幕灭屏时间*/
    private String device_static_DNS; /*设备固定DNS*/
    private String device_wifi_mode; /*wifi模式*/
    private String device_bell_light;   /*门铃灯配置*/
    private String device_ICR_DSS; /*ICR中断次数*/
    private String Auto_night_vision; /*自动响应配置，1：打开自动夜视 0：关闭自动夜视*/
    private String deviceVideoTime; /*设备视频时间*/
    private String temperatureThreshold; /*报温阈值*/
    private String Alarm_Interval; /*告警间隔，1分钟，3分钟，5分钟*/
    private String Remind_Way; /*声光组合，0：关闭声光,1：声音告警,2：灯光告警,3：声光告警*/
    private String BodyDetectTimeInterval; /*人体检测，0：关闭1：开启*/
    private String Alarm_DetectHumanCar; /*人形车型检测，0：关闭，1：开启， 未配置无展示*/
    /**
     * JSON array of objects. setRemaining rewrites the "Remaining" value in every element that
     * already has that key.
     */
    private String multiPower; /*多电池配置状态*/
    private String airStatus; /*空调状态*/
    private String storyCurrentState; /* 故事机当前状态，"IDLE","PLAY","WAKEUP"直接读字符串，给当前是什么状态*/
    private String globalChannelList; /*当前设备素有通道列表*/
    private String DB_Chime_ConnInfo; /*DB Chime的通道连接信息*/

    private String sweep_error; /*扫地机故障告警*/
    private String sweep_overview; /*扫地机概览*/
    private String sweep_electricity; /*扫地机电池*/
    private String sweep_consumables; /*扫地机耗材*/

    /**
     * Besides the raw text, getSpecialBusiness parses this field as a JSON object and reads its
     * "SpecialBusiness" integer.
     */
    private String Battery_WorkStatus; /*工作模式，值为-1时所有功能都开放，值为0时只有普通功能，值为1时普通功能和精简流功能，值为2时普通功能和虚拟遮蔽功能*/
    private int robotVolume; // 机器人音量
    private int robotLightness; // 机器人灯光亮度

    /*电池门铃 锁*/
    private int powerRemaining;
    /**
     * The initializer value 1 applies only to instances whose construction runs field
     * initializers. The Parcel constructor overwrites it with the parceled value.
     */
    private int intelligentShuntStatus=1;
    private String diskCid;
    private String StorageFirstRecordTime;
    private int RecordCoverStorage;
    private String batteryCameraWorkMode;
    private int talk_speaker_volume;

    private String doorFaceUnlock;

    /*手表网络*/
    private String watchNetworkUsed;       /*手表上行网络*/
    private String watchNetworkTraffic;    /*手表流量统计*/

    /**
     * The power type and status constants are ints, while powerType and powerStatus are held as
     * Strings, so a caller must parse those fields before comparing them with these values.
     */
    public static final int POWER_TYPE_CHARGING = 0; /*充电*/
    public static final int POWER_TYPE_BATTERY = 1; /*电池电量*/
    public static final int POWER_TYPE_CHARGING_SUN = 2; /*太阳能*/

    public static final int POWER_STATUS_NORMAL = 0; /*正常状态*/
    public static final int POWER_STATUS_CHARGING = 1; /*充电状态*/
    public static final int POWER_STATUS_CHARGING_FULL = 2; /*充满*/
    public static final int POWER_STATUS_NO_BATTERY = 3; /*未插电池*/
    public static final int POWER_STATUS_BATTERY_BROKEN = 4; /*电池故障*/

    private String display_mode; /* 显示模式 0：真实显示模式 1:融合显示模式，APP端不处理及展示随机码功能*/

    private String Alarm_AdvancedDetect; /*高级检测配置*/
    private String sound_detect_type; /*声音检测类型*/
    private String gesture_remind_type; /*手势查询报警类型*/
    /**
     * Java identifiers cannot start with a digit, so the "4G_Info" key needs this annotation to
     * reach the field. getDevice4GInfoSignal parses its JSON.
     */
    @SerializedName("4G_Info")
    private String device4GInfo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcels carry no field
     * names, so a field added, removed or reordered in one method but not the other shifts every
     * later value onto the wrong field, or makes a readInt consume string data.
     */
    protected DeviceStatusOptionalModel(Parcel in) {
        deviceSerial = in.readString();
        dlDoor = in.readString();
        dlLock = in.readString();
        dlSignal = in.readString();
        holeSensitivity = in.readInt();
        storyMaxVol = in.readInt();
        icrStatus = in.readInt();
        talkMode = in.readString();
        diskHealth = in.readString();
        diskCapacity = in.readString();
        storyBreLight = in.readInt();
        powerType = in.readString();
        powerStatus = in.readString();
        curtainType = in.readInt();
        doorBellTone = in.readInt();
        doorFingerStore = in.readInt();
        doorPromptTone = in.readInt();
        osd = in.readString();
        IntelligencePir = in.readInt();
        ChimeMusic = in.readString();
        Alarm_Light = in.readString();
        NightVision_Model = in.readString();
        PRelSerial = in.readString();
        PRelChannelNo = in.readString();
        PRelStatus = in.readString();
        CustomVoice_Volume = in.readString();
        Record_Mode = in.readString();
        operationInfo = in.readString();
        storyVideoMode = in.readInt();
        device_bell = in.readString();
        device_auto_rouse = in.readString();
        device_screen_lightness = in.readString();
        device_screen_overtime = in.readString();
        device_static_DNS = in.readString();
        device_wifi_mode = in.readString();
        device_bell_light = in.readString();
        device_ICR_DSS = in.readString();
        Auto_night_vision = in.readString();
        deviceVideoTime = in.readString();
        temperatureThreshold = in.readString();
        Alarm_Interval = in.readString();
        Remind_Way = in.readString();
        BodyDetectTimeInterval = in.readString();
        Alarm_DetectHumanCar = in.readString();
        multiPower = in.readString();
        airStatus = in.readString();
        storyCurrentState = in.readString();
        globalChannelList = in.readString();
        DB_Chime_ConnInfo = in.readString();
        sweep_error = in.readString();
        sweep_overview = in.readString();
        sweep_electricity = in.readString();
        sweep_consumables = in.readString();
        Battery_WorkStatus = in.readString();
        robotVolume = in.readInt();
        robotLightness = in.readInt();
        powerRemaining = in.readInt();
        intelligentShuntStatus = in.readInt();
        diskCid = in.readString();
        StorageFirstRecordTime = in.readString();
        RecordCoverStorage = in.readInt();
        batteryCameraWorkMode = in.readString();
        talk_speaker_volume = in.readInt();
        doorFaceUnlock = in.readString();
        watchNetworkUsed = in.readString();
        watchNetworkTraffic = in.readString();
        display_mode = in.readString();
        Alarm_AdvancedDetect = in.readString();
        sound_detect_type = in.readString();
        gesture_remind_type = in.readString();
        device4GInfo = in.readString();
    }

    /**
     * Treats null, the empty string and the literal text "null" as blank. For example, "null"
     * returns true and "0" returns false. The door, lock and signal getters use it so that a
     * "null" placeholder becomes the default 0 without an exception.
     */
    public static boolean isBlankExt(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        } else {
            return value.equals("null");
        }
    }

    public String getBodyDetectTimeInterval() {
        return BodyDetectTimeInterval;
    }

    public int getIntCustomVoiceName() {
        // Starts at 0, which is returned when the field is null or empty, when the text is not
        // valid JSON, or when "volume" is missing or not an integer. getInt throws a JSONException
        // in those last cases, and it is caught. For example, {"volume": 4} returns 4.
        int volume = 0;
        if (!TextUtils.isEmpty(CustomVoice_Volume)) {
            try {
                JSONObject jsonObject = new JSONObject(CustomVoice_Volume);
                volume = jsonObject.getInt("volume");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return volume;
    }
    /**
     * Changes only the "volume" key and keeps every other key in the object. When
     * CustomVoice_Volume is null or empty, nothing is created and the field stays as it was. When
     * the text is not valid JSON, the exception is caught before the assignment, so the field is
     * left unchanged.
     */
    public void setIntCustomVoiceName(int volume) {
        if (!TextUtils.isEmpty(CustomVoice_Volume)) {
            try {
                JSONObject jsonObject = new JSONObject(CustomVoice_Volume);
                jsonObject.put("volume",volume);
                CustomVoice_Volume = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getAirStatus() {
        return airStatus;
    }

    public String getAlarm_AdvancedDetect() {
        return Alarm_AdvancedDetect;
    }

    public String getAlarm_DetectHumanCar() {
        return Alarm_DetectHumanCar;
    }

    public String getAlarm_Interval() {
        return Alarm_Interval;
    }

    public String getAlarm_Light() {
        return Alarm_Light;
    }

    public String getAuto_night_vision() {
        return Auto_night_vision;
    }

    public String getBatteryCameraWorkMode() {
        return batteryCameraWorkMode;
    }

    public String getBattery_WorkStatus() {
        return Battery_WorkStatus;

    }

    public int getSpecialBusiness() {
        // Defaults to 0 for null or empty text, for text that is not a JSON object, and for a
        // missing or non-integer "SpecialBusiness" key. Every such failure is caught and logged.
        int specialBusiness = 0;
        if(Battery_WorkStatus != null && Battery_WorkStatus.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(Battery_WorkStatus);
                specialBusiness = jsonObject.getInt("SpecialBusiness");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return specialBusiness;
    }

    public String getChimeMusic() {
        return ChimeMusic;
    }

    public int getCurtainType() {
        return curtainType;
    }

    /**
     * Returns the same CustomVoice_Volume text as getCustomVoice_Volume. Use getIntCustomVoiceName
     * for the parsed number.
     */
    public String getCustomVoiceName() {
        return CustomVoice_Volume;
    }

    public String getCustomVoice_Volume() {
        return CustomVoice_Volume;
    }

    public String getDB_Chime_ConnInfo() {
        return DB_Chime_ConnInfo;
    }

    public String getDevice4GInfo() {
        return device4GInfo;
    }

    public int getDevice4GInfoSignal() {
        // Reads the integer under the key "sigal" exactly as written. A different key, a missing
        // key or invalid JSON gives 0, and so does null or empty text.
        int signal = 0;
        if (device4GInfo != null && device4GInfo.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(device4GInfo);
                signal = jsonObject.getInt("sigal");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return signal;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceVideoTime() {
        return deviceVideoTime;
    }
    
    public String getDevice_ICR_DSS() {
        return device_ICR_DSS;
    }
    public String getDevice_auto_rouse() {
        return device_auto_rouse;
    }
    public String getDevice_bell() {
        return device_bell;
    }
    public String getDevice_bell_light() {
        return device_bell_light;
    }

    public String getDevice_screen_lightness() {
        return device_screen_lightness;
    }
    public String getDevice_screen_overtime() {
        return device_screen_overtime;
    }
    public String getDevice_static_DNS() {
        return device_static_DNS;
    }
    public String getDevice_wifi_mode() {
        return device_wifi_mode;
    }

    public String getDiskCapacity() {
        return diskCapacity;
    }

    /**
     * @param index 从1开始的序号
     */
    public int getDiskCapacityByIndex(int index){
        // Index is 1-based, so index n reads element n-1, and -1 means no usable value. For
        // example, "500,1000" returns 1000 for index 2 and -1 for index 3. Index 0 or a negative
        // index, or a non-numeric element, throws inside the try and also yields -1. split drops
        // trailing empty elements, so "500," has only one element.
        int value = -1;
        if(!TextUtils.isEmpty(diskCapacity)){
            try{
                String[] values = diskCapacity.split(",");
                if(values.length >= index){
                    value = Integer.parseInt(values[index - 1]);
                }
            }catch (Exception e){} // 避免无效数据引起数组越界异常
        }
        return value;
    }

    public String getDiskCid() {
        return diskCid;
    }

    public String getDiskHealth() {
        return diskHealth;
    }

    /**
     * @param index 从1开始的序号
     */
    public int getDiskHealthIndex(int index){
        // Same 1-based lookup as getDiskCapacityByIndex, with -1 for empty text, an out-of-range
        // index or a non-numeric element. For example, "1,2" returns 2 for index 2.
        int value = -1;
        if(!TextUtils.isEmpty(diskHealth)){
            try{
                String[] values = diskHealth.split(",");
                if(values.length >= index){
                    value = Integer.valueOf(values[index - 1]);
                }
            }catch (Exception e){}
        }

        return value;
    }

    public String getDisplay_mode() {
        return display_mode;
    }

    public String getDlDoor() {
        return dlDoor;
    }

    public String getDlLock() {
        return dlLock;
    }

    public String getDlSignal() {
        return dlSignal;
    }

    public int getDoorBellTone() {
        return doorBellTone;
    }

    public String getDoorFaceUnlock() {
        return doorFaceUnlock;
    }


    public int getDoorFingerStore() {
        return doorFingerStore;
    }

    public int getDoorPromptTone() {
        return doorPromptTone;
    }

    public int getDoorStatus() {
        // For example, "1" returns 1, while "null", "" or null return 0 without parsing. Text that
        // is not a decimal integer also returns 0, after logging the NumberFormatException.
        int doorStatus = 0;
        try {
            if (!isBlankExt(dlDoor)) {
                doorStatus = Integer.valueOf(dlDoor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doorStatus;
    }

    public String getGesture_remind_type() {
        return gesture_remind_type;
    }

    public String getGlobalChannelList() {
        return globalChannelList;
    }

    public int getGraphicType(){
        // The default of 1 is kept only when the field is null or empty, or when the text is not
        // valid JSON. For a JSON object without "graphicType", optInt returns 0, so {"luminance":
        // 100} gives 0, not 1.
        int graphicType = 1;
        if(!TextUtils.isEmpty(NightVision_Model)) {
            try {
                JSONObject jsonObject = new JSONObject(NightVision_Model);
                graphicType = jsonObject.optInt("graphicType");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return graphicType;
    }

    public int getHoleSensitivity() {
        return holeSensitivity;
    }

    public int getIcrStatus() {
        return icrStatus;
    }

    public int getIntelligencePir() {
        return IntelligencePir;
    }

    public int getIntelligentShuntStatus() {
        return intelligentShuntStatus;
    }

    public int getLockStatus() {
        // Parses dlLock the same way getDoorStatus parses dlDoor, returning 0 for blank, "null" or
        // non-numeric text.
        int lockStatus = 0;
        try {
            if (!isBlankExt(dlLock)) {
                lockStatus = Integer.valueOf(dlLock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lockStatus;
    }

    public int getLuminance(){
        // Returns 1 only for null or empty text or invalid JSON. For a JSON object that lacks
        // "luminance", optInt gives 0. For example, { "luminance": 3 } returns 3.
        int luminance = 1;
        if(!TextUtils.isEmpty(Alarm_Light)) {
            try {
                JSONObject jsonObject = new JSONObject(Alarm_Light);
                luminance = jsonObject.optInt("luminance");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return luminance;
    }

    public String getMultiPower() {
        return multiPower;
    }

    public int getNightLuminance(){
        // Defaults to 100 for null or empty text or invalid JSON. A parsed object without
        // "luminance" gives 0. For example, { "graphicType": 1, "luminance": 60 } returns 60.
        int luminance = 100;
        if(!TextUtils.isEmpty(NightVision_Model)) {
            try {
                JSONObject jsonObject = new JSONObject(NightVision_Model);
                luminance = jsonObject.optInt("luminance");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return luminance;
    }

    public String getNightVision_Model() {
        return NightVision_Model;
    }

    public String getOperationInfo() {
        return operationInfo;
    }

    public boolean getOperationInfoByChannel(int channelNo){

        // Returns the dutyStatus of the first array element whose channelNo equals the argument,
        // and false when nothing matches or the text is not a JSON array. An element lacking
        // channelNo counts as channel 0 because optInt returns 0. For example,
        // [{"channelNo":1,"dutyStatus":true}] gives true for 1 and false for 2. A non-object
        // element reached before a match throws, which is caught, so the result is false.
        boolean dutyStatus = false;

        if (!TextUtils.isEmpty(operationInfo)){

            try {
                JSONArray jsonArray = new JSONArray(operationInfo);

                if (jsonArray.length()>0){

                    for (int i = 0; i < jsonArray.length(); i++) {

                        if (jsonArray.getJSONObject(i).optInt("channelNo") == channelNo){

                            return jsonArray.getJSONObject(i).optBoolean("dutyStatus");
                        }
                    }
                }

            } catch (Exception e){

                e.printStackTrace();
            }
        }

        return dutyStatus;
    }

    public String getOsd() {
        return osd;
    }

    public String getPRelChannelNo() {
        return PRelChannelNo;
    }

    public String getPRelSerial() {
        return PRelSerial;
    }

    public String getPRelStatus() {
        return PRelStatus;
    }

    public int getPowerRemaining() {
        return powerRemaining;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public String getPowerType() {
        return powerType;
    }

    public int getPriCloudChannelNo() {
        // Integer.valueOf throws a NumberFormatException for null, empty or non-numeric text, and
        // the catch turns all three into 0. For example, "2" returns 2.
        int channelNo = 0;
        try {
            channelNo = Integer.valueOf(PRelChannelNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelNo;
    }

    public int getPriCloudStatus() {
        // Uses the same parsing as getPriCloudChannelNo on PRelStatus, so "1" returns 1 and
        // anything unparsable returns 0.
        int priCloudStatus = 0;
        try {
            priCloudStatus = Integer.valueOf(PRelStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priCloudStatus;
    }

    public int getRecordCoverStorage() {
        return RecordCoverStorage;
    }

    public String getRecord_Mode() {
        return Record_Mode;
    }

    public String getRemind_Way() {
        return Remind_Way;
    }

    public int getRobotLightness() {
        return robotLightness;
    }

    public int getRobotVolume() {
        return robotVolume;
    }

    public int getSignalStatus() {
        // Parses dlSignal like getDoorStatus, with 0 for blank, "null" or non-numeric text.
        int signalStatus = 0;
        try {
            if (!isBlankExt(dlSignal)) {
                signalStatus = Integer.valueOf(dlSignal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signalStatus;
    }

    public String getSound_detect_type() {
        return sound_detect_type;
    }

    public String getStorageFirstRecordTime() {
        return StorageFirstRecordTime;
    }
    public int getStoryBreLight() {
        return storyBreLight;
    }

    public String getStoryCurrentState() {
        return storyCurrentState;
    }
    public int getStoryMaxVol() {
        return storyMaxVol;
    }

    public int getStoryVideoMode() {
        return storyVideoMode;
    }

    public String getSweep_consumables() {
        return sweep_consumables;
    }

    public String getSweep_electricity() {
        return sweep_electricity;
    }

    public String getSweep_error() {
        return sweep_error;
    }

    public String getSweep_overview() {
        return sweep_overview;
    }

    public String getTalkMode() {
        return talkMode;
    }

    public int getTalk_speaker_volume() {
        return talk_speaker_volume;
    }

    public String getTemperatureThreshold() {
        return temperatureThreshold;
    }

    public String getWatchNetworkTraffic() {
        return watchNetworkTraffic;
    }

    public String getWatchNetworkUsed() {
        return watchNetworkUsed;
    }

    public boolean isOnDuplexTalkMode() {
        // True only when talkMode is a JSON object whose "mode" is 1. For example, {"mode": 1}
        // returns true, while {"mode": 0}, a missing key, empty text or invalid JSON return false.
        // A null field skips parsing altogether.
        try {
            if (talkMode != null) {
                JSONObject jsonObject = new JSONObject(talkMode);
                int mode = jsonObject.optInt("mode");
                return mode == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAirStatus(String airStatus) {
        this.airStatus = airStatus;
    }

    public void setAlarm_AdvancedDetect(String alarm_AdvancedDetect) {
        Alarm_AdvancedDetect = alarm_AdvancedDetect;
    }

    public void setAlarm_DetectHumanCar(String alarm_DetectHumanCar) {
        Alarm_DetectHumanCar = alarm_DetectHumanCar;
    }

    public void setAlarm_Interval(String alarm_Interval) {
        Alarm_Interval = alarm_Interval;
    }
    public void setAlarm_Light(String alarm_Light) {
        Alarm_Light = alarm_Light;
    }

    public void setAuto_night_vision(String auto_night_vision) {
        Auto_night_vision = auto_night_vision;
    }

    public void setBatteryCameraWorkMode(String batteryCameraWorkMode) {
        this.batteryCameraWorkMode = batteryCameraWorkMode;
    }

    public void setBattery_WorkStatus(String battery_WorkStatus) {
        Battery_WorkStatus = battery_WorkStatus;
    }

    public void setBodyDetectTimeInterval(String bodyDetectTimeInterval) {
        BodyDetectTimeInterval = bodyDetectTimeInterval;
    }

    public void setChimeMusic(String chimeMusic) {
        ChimeMusic = chimeMusic;
    }

    public void setCurtainType(int curtainType) {
        this.curtainType = curtainType;
    }

    public void setCustomVoiceName(String customVoiceName) {
        this.CustomVoice_Volume = customVoiceName;
    }

    public void setCustomVoice_Volume(String customVoice_Volume) {
        CustomVoice_Volume = customVoice_Volume;
    }

    public void setDB_Chime_ConnInfo(String DB_Chime_ConnInfo) {
        this.DB_Chime_ConnInfo = DB_Chime_ConnInfo;
    }

    public void setDevice4GInfo(String device4GInfo) {
        this.device4GInfo = device4GInfo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceVideoTime(String deviceVideoTime) {
        this.deviceVideoTime = deviceVideoTime;
    }

    public void setDevice_ICR_DSS(String device_ICR_DSS) {
        this.device_ICR_DSS = device_ICR_DSS;
    }

    public void setDevice_auto_rouse(String device_auto_rouse) {
        this.device_auto_rouse = device_auto_rouse;
    }

    public void setDevice_bell(String device_bell) {
        this.device_bell = device_bell;
    }

    public void setDevice_bell_light(String device_bell_light) {
        this.device_bell_light = device_bell_light;
    }

    public void setDevice_screen_lightness(String device_screen_lightness) {
        this.device_screen_lightness = device_screen_lightness;
    }

    public void setDevice_screen_overtime(String device_screen_overtime) {
        this.device_screen_overtime = device_screen_overtime;
    }

    public void setDevice_static_DNS(String device_static_DNS) {
        this.device_static_DNS = device_static_DNS;
    }

    public void setDevice_wifi_mode(String device_wifi_mode) {
        this.device_wifi_mode = device_wifi_mode;
    }

    public void setDiskCapacity(String diskCapacity) {
        this.diskCapacity = diskCapacity;
    }

    public void setDiskCid(String diskCid) {
        this.diskCid = diskCid;
    }

    public void setDiskHealth(String diskHealth) {
        this.diskHealth = diskHealth;
    }

    public void setDisplay_mode(String display_mode) {
        this.display_mode = display_mode;
    }

    public void setDlDoor(String dlDoor) {
        this.dlDoor = dlDoor;
    }

    public void setDlLock(String dlLock) {
        this.dlLock = dlLock;
    }

    public void setDlSignal(String dlSignal) {
        this.dlSignal = dlSignal;
    }

    public void setDoorBellTone(int doorBellTone) {
        this.doorBellTone = doorBellTone;
    }

    public void setDoorFaceUnlock(String doorFaceUnlock) {
        this.doorFaceUnlock = doorFaceUnlock;
    }

    public void setDoorFingerStore(int doorFingerStore) {
        this.doorFingerStore = doorFingerStore;
    }

    public void setDoorPromptTone(int doorPromptTone) {
        this.doorPromptTone = doorPromptTone;
    }

    /**
     * Stores the int as decimal text so that getDoorStatus parses it back to the same number. For
     * example, 2 is stored as "2".
     */
    public void setDoorStatus(int dlDoor) {
        this.dlDoor = String.valueOf(dlDoor);
    }

    public void setGesture_remind_type(String gesture_remind_type) {
        this.gesture_remind_type = gesture_remind_type;
    }

    public void setGlobalChannelList(String globalChannelList) {
        this.globalChannelList = globalChannelList;
    }

    public void setHoleSensitivity(int holeSensitivity) {
        this.holeSensitivity = holeSensitivity;
    }

    public void setIcrStatus(int icrStatus) {
        this.icrStatus = icrStatus;
    }

    public void setIntelligencePir(int intelligencePir) {
        IntelligencePir = intelligencePir;
    }

    public void setIntelligentShuntStatus(int intelligentShuntStatus) {
        this.intelligentShuntStatus = intelligentShuntStatus;
    }


    /**
     * Stores the lock state as decimal text for getLockStatus to read back.
     */
    public void setLockStatus(int dlLock) {
        this.dlLock = String.valueOf(dlLock);
    }
    public void setLuminance(int luminance){
        // Replaces Alarm_Light with a fresh one-key object, so any other keys previously in that
        // JSON are discarded. getLuminance then returns the value passed in.
        Alarm_Light = String.format("{ \"luminance\": %d }",luminance);
    }


    public void setMultiPower(String multiPower) {
        this.multiPower = multiPower;
    }
    public void setNightVision_Model(String nightVision_Model) {
        NightVision_Model = nightVision_Model;
    }

    public void setOperationInfo(String operationInfo) {
        this.operationInfo = operationInfo;
    }

    public void setOsd(String osd) {
        this.osd = osd;
    }

    public void setPRelChannelNo(String PRelChannelNo) {
        this.PRelChannelNo = PRelChannelNo;
    }

    public void setPRelSerial(String PRelSerial) {
        this.PRelSerial = PRelSerial;
    }

    public void setPRelStatus(String PRelStatus) {
        this.PRelStatus = PRelStatus;
    }

    public void setPowerRemaining(int powerRemaining) {
        this.powerRemaining = powerRemaining;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setRecordCoverStorage(int recordCoverStorage) {
        RecordCoverStorage = recordCoverStorage;
    }

    public void setRecord_Mode(String record_Mode) {
        Record_Mode = record_Mode;
    }

    /**
     * 将multiPower中所有带Remaining字段的项更新为指定电量
     * @param remaining 剩余电量
     */
    public void setRemaining(int remaining){
        // Does nothing when multiPower is null or empty. Elements without "Remaining" are left as
        // they are, and no key is added to them. The changes go to a parsed copy and reach the
        // field only when the whole array is reserialized, so invalid JSON or a non-object element
        // leaves multiPower unchanged.
        if(!TextUtils.isEmpty(multiPower)) {
            try {
                JSONArray jsonArray = new JSONArray(multiPower);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if(jsonArray.getJSONObject(i).has("Remaining")){
                        jsonArray.getJSONObject(i).put("Remaining", remaining);
                    }
                }
                multiPower = jsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRemind_Way(String remind_Way) {
        Remind_Way = remind_Way;
    }

    public void setRobotLightness(int robotLightness) {
        this.robotLightness = robotLightness;
    }

    public void setRobotVolume(int robotVolume) {
        this.robotVolume = robotVolume;
    }

    /**
     * Stores the signal state as decimal text for getSignalStatus to read back.
     */
    public void setSignalStatus(int dlSignal) {
        this.dlSignal = String.valueOf(dlSignal);
    }

    public void setSound_detect_type(String sound_detect_type) {
        this.sound_detect_type = sound_detect_type;
    }

    public void setStorageFirstRecordTime(String storageFirstRecordTime) {
        StorageFirstRecordTime = storageFirstRecordTime;
    }

    public void setStoryBreLight(int storyBreLight) {
        this.storyBreLight = storyBreLight;
    }
    public void setStoryCurrentState(String storyCurrentState) {
        this.storyCurrentState = storyCurrentState;
    }


    public void setStoryMaxVol(int storyMaxVol) {
        this.storyMaxVol = storyMaxVol;
    }
    public void setStoryVideoMode(int storyVideoMode) {
        this.storyVideoMode = storyVideoMode;
    }

    public void setSweep_consumables(String sweep_consumables) {
        this.sweep_consumables = sweep_consumables;
    }

    public void setSweep_electricity(String sweep_electricity) {
        this.sweep_electricity = sweep_electricity;
    }

    public void setSweep_error(String sweep_error) {
        this.sweep_error = sweep_error;
    }

    public void setSweep_overview(String sweep_overview) {
        this.sweep_overview = sweep_overview;
    }

    public void setTalkMode(String talkMode) {
        this.talkMode = talkMode;
    }
    public void setTalk_speaker_volume(int talk_speaker_volume) {
        this.talk_speaker_volume = talk_speaker_volume;
    }

    public void setTemperatureThreshold(String temperatureThreshold) {
        this.temperatureThreshold = temperatureThreshold;
    }

    public void setWatchNetworkTraffic(String watchNetworkTraffic) {
        this.watchNetworkTraffic = watchNetworkTraffic;
    }

    public void setWatchNetworkUsed(String watchNetworkUsed) {
        this.watchNetworkUsed = watchNetworkUsed;
    }

    public void updateTalkMode(boolean isDuplex) {
        // Writes the same JSON shape that isOnDuplexTalkMode reads. For example, true gives mode 1
        // and false gives mode 0, replacing any other keys talkMode held.
        this.talkMode = String.format("{  \"mode\": %d }", isDuplex?1:0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the layout the Parcel constructor reads back: deviceSerial first,
        // device4GInfo last. Each writeInt or writeString here must match a readInt or readString
        // at the same position there.
        dest.writeString(deviceSerial);
        dest.writeString(dlDoor);
        dest.writeString(dlLock);
        dest.writeString(dlSignal);
        dest.writeInt(holeSensitivity);
        dest.writeInt(storyMaxVol);
        dest.writeInt(icrStatus);
        dest.writeString(talkMode);
        dest.writeString(diskHealth);
        dest.writeString(diskCapacity);
        dest.writeInt(storyBreLight);
        dest.writeString(powerType);
        dest.writeString(powerStatus);
        dest.writeInt(curtainType);
        dest.writeInt(doorBellTone);
        dest.writeInt(doorFingerStore);
        dest.writeInt(doorPromptTone);
        dest.writeString(osd);
        dest.writeInt(IntelligencePir);
        dest.writeString(ChimeMusic);
        dest.writeString(Alarm_Light);
        dest.writeString(NightVision_Model);
        dest.writeString(PRelSerial);
        dest.writeString(PRelChannelNo);
        dest.writeString(PRelStatus);
        dest.writeString(CustomVoice_Volume);
        dest.writeString(Record_Mode);
        dest.writeString(operationInfo);
        dest.writeInt(storyVideoMode);
        dest.writeString(device_bell);
        dest.writeString(device_auto_rouse);
        dest.writeString(device_screen_lightness);
        dest.writeString(device_screen_overtime);
        dest.writeString(device_static_DNS);
        dest.writeString(device_wifi_mode);
        dest.writeString(device_bell_light);
        dest.writeString(device_ICR_DSS);
        dest.writeString(Auto_night_vision);
        dest.writeString(deviceVideoTime);
        dest.writeString(temperatureThreshold);
        dest.writeString(Alarm_Interval);
        dest.writeString(Remind_Way);
        dest.writeString(BodyDetectTimeInterval);
        dest.writeString(Alarm_DetectHumanCar);
        dest.writeString(multiPower);
        dest.writeString(airStatus);
        dest.writeString(storyCurrentState);
        dest.writeString(globalChannelList);
        dest.writeString(DB_Chime_ConnInfo);
        dest.writeString(sweep_error);
        dest.writeString(sweep_overview);
        dest.writeString(sweep_electricity);
        dest.writeString(sweep_consumables);
        dest.writeString(Battery_WorkStatus);
        dest.writeInt(robotVolume);
        dest.writeInt(robotLightness);
        dest.writeInt(powerRemaining);
        dest.writeInt(intelligentShuntStatus);
        dest.writeString(diskCid);
        dest.writeString(StorageFirstRecordTime);
        dest.writeInt(RecordCoverStorage);
        dest.writeString(batteryCameraWorkMode);
        dest.writeInt(talk_speaker_volume);
        dest.writeString(doorFaceUnlock);
        dest.writeString(watchNetworkUsed);
        dest.writeString(watchNetworkTraffic);
        dest.writeString(display_mode);
        dest.writeString(Alarm_AdvancedDetect);
        dest.writeString(sound_detect_type);
        dest.writeString(gesture_remind_type);
        dest.writeString(device4GInfo);
    }

    /**
     * Android recreates instances from a parcel through this public static field, which must be
     * named CREATOR. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<DeviceStatusOptionalModel> CREATOR = new Creator<DeviceStatusOptionalModel>() {
        @Override
        public DeviceStatusOptionalModel createFromParcel(Parcel in) {
            return new DeviceStatusOptionalModel(in);
        }

        @Override
        public DeviceStatusOptionalModel[] newArray(int size) {
            return new DeviceStatusOptionalModel[size];
        }
    };

    public void setLuminance(int graphicType,int luminance){
        // This overload writes NightVision_Model, not Alarm_Light as the one-argument setLuminance
        // does. It builds a fresh object with both keys, which getGraphicType and
        // getNightLuminance read back. For example, (2, 80) gives graphicType 2 and night
        // luminance 80.
        NightVision_Model = String.format("{ \"graphicType\": %d, \"luminance\": %d }",graphicType,luminance);
    }
}
