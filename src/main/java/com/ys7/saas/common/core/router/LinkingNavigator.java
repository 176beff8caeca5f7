/*
 * Lists the route strings, Intent extra keys and request and result codes for the device adding
 * and configuration screens. Every Activity path is GROUP plus the Activity's simple name, so all
 * of them load with ARouter's linking group. The Extras keys carry device, time zone and
 * organisation data between these screens. A sender and a receiver must use the same constant,
 * because several near-alike keys are distinct strings.
 */
package com.ys7.saas.common.core.router;

/**
 * 配置添加子系统的路由
 */

public interface LinkingNavigator {
    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/linking";

    /**
     * Each key's string equals its constant name; keys are case-sensitive, so a value put under
     * one constant is never found under another.
     */
    interface Extras {
        String DEVICE_SERIAL = "DEVICE_SERIAL";
        String DEVICE_TYPE = "DEVICE_TYPE";
        String DEVICE_VERIFY_CODE = "DEVICE_VERIFY_CODE";
        String DEVICE_CONFIG = "DEVICE_CONFIG";
        String CAMERA_NO = "CAMERA_NO";
        // 萤石ID
        String APP_ID = "APP_ID";
        // capture
        String CAPTURE_TYPE = "CAPTURE_TYPE";
        String DEVICE_SIMPLE = "DEVICE_SIMPLE";
        /**
         * Distinct from TZCODE; an extra stored under one key is not returned when read with the
         * other.
         */
        String TIME_ZONE_CODE = "TIME_ZONE_CODE";
        String TIME_ZONE_DESC = "TIME_ZONE_DESC";
        String ADD_DEVICE_GROUP_ID = "ADD_DEVICE_GROUP_ID";
        /**
         * Same key string as QrCodeNavigator.Extras.EXTRA_ORG_BEAN.
         */
        String EXTRA_ORG_BEAN = "EXTRA_ORG_BEAN";
        String EXTRA_FLAG_ORGID = "EXTRA_FLAG_ORGID";
        /**
         * Same string as QrCodeNavigator.Extras.IS_RESCAN_HIK_DEVICE, so a flag set through either
         * interface is read through the other.
         */
        String IS_RESCAN_HIK_DEVICE = "IS_RESCAN_HIK_DEVICE";
        String IS_TRUST = "IS_TRUST";
        String MODE_AP = "MODE_AP";
        String MODE_WIFI = "MODE_WIFI";
        String IS_SUB_DEVICE = "IS_SUB_DEVICE";
        String NEW_DEVICE_TYPE = "NEW_DEVICE_TYPE";
        String DATE_FORMAT_TYPE = "DATE_FORMAT_TYPE";
        String SELECT_WIFI_TYPE = "SELECT_WIFI_TYPE";
        String FROM_INPUT = "FROM_INPUT";
        String TZCODE = "TZCODE";
        String IS_DEV = "IS_DEV";
        String IS_DETECTOR = "IS_DETECTOR";
        String IS_NVR = "IS_NVR";
        String IS_SUPPORT_GATEWAY = "IS_SUPPORT_GATEWAY";
    }

    /**
     * As a result code, 21 stays clear of Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so a
     * receiver can tell it apart from the standard outcomes.
     */
    interface IntentCode {
        int REQUEST_CHOOSE_ORG = 11;
        int RESULT_CHOOSE_ORG = 21;
    }

    /**
     * Constant names are the Activity simple names with a leading underscore; for example
     * _DeviceListActivity resolves to "/linking/DeviceListActivity". The string must match the
     * path the Activity is registered with.
     */
    interface Linking {

        /**
         * 设备分类的步骤页
         */
        String _DeviceCategoryActivity = GROUP + "/DeviceCategoryActivity";

        /**
         * 设备列表搜索
         */
        String _DeviceListSearchActivity = GROUP + "/DeviceListSearchActivity";

        /**
         * 设备搜索
         */
        String _DeviceSearchActivity = GROUP + "/DeviceSearchActivity";

        /**
         * 设备自动联网
         */
        String _AutoWifiPrepareStepOneActivity = GROUP + "/AutoWifiPrepareStepOneActivity";

        /**
         * 设备自动联网
         */
        String _AutoWifiConnectingActivity = GROUP + "/AutoWifiConnectingActivity";

        /**
         * 智能配置 - WiFi声波配置
         */
        String _AutoWifiWavePrepareActivity = GROUP + "/AutoWifiWavePrepareActivity";

        /**
         * 智能配置 - WiFi声波配置
         */
        String _AutoWifiWaveConnectingActivity = GROUP + "/AutoWifiWaveConnectingActivity";

        /**
         * 设备列表
         */
        String _DeviceListActivity = GROUP + "/DeviceListActivity";

        /**
         * 局域网在线检测
         */
        String _OnlineCheckActivity = GROUP + "/OnlineCheckActivity";

        /**
         * 局域网安全添加
         */
        String _AutoLinePrepareActivity = GROUP + "/AutoLinePrepareActivity";

        /**
         * 局域网快速安全添加
         */
        String _LineOnlineCheckActivity = GROUP + "/LineOnlineCheckActivity";

        /**
         * 重置设备说明
         */
        String _ResetIntroduceActivity = GROUP + "/ResetIntroduceActivity";

        /**
         * 重置设备第二步
         */
        String _ResetStepTwoActivity = GROUP + "/ResetStepTwoActivity";

        /**
         * 所有机构
         */
        String _OrganizationActivity = GROUP + "/OrganizationActivity";

        /**
         * Wifi Off-Line 指南
         */
        String _WifiOfflineActivity = GROUP + "/WifiOfflineActivity";

        /**
         * AP 配置
         */
        String _AutoWifiNetConfigActivity = GROUP + "/AutoWifiNetConfigActivity";

        /**
         * Wifi 帮助
         */
        String _WifiHelpActivity = GROUP + "/WifiHelpActivity";

        /**
         * 设备修改名字
         */
        String _ChangeDeviceNameActivity = GROUP + "/ChangeDeviceNameActivity";

        /**
         * 机构分组
         */
        String _OrganizeGroupActivity = GROUP + "/OrganizeGroupActivity";

        /**
         * 添加时区
         */
        String _AddTimeZoneActivity = GROUP + "/AddTimeZoneActivity";

        /**
         * 选择时区
         */
        String _ChooseTimeZoneActivity = GROUP + "/ChooseTimeZoneActivity";

        /**
         * 模式
         */
        String _ChooseModeActivity = GROUP + "/ChooseModeActivity";

        /**
         * 新添加时区
         */
        String _NewAddTimeZoneActivity = GROUP + "/NewAddTimeZoneActivity";

        /**
         * 添加设备成功提示Activity
         */
        String _DeviceAddSucceedActivity = GROUP + "/DeviceAddSucceedActivity";

    }

}
