/*
 * Holds route paths for device, channel, defence, storage, upgrade and camera setting screens
 * under "/setting", plus the intent extra keys those screens exchange. Each path is GROUP joined
 * to an activity name, so DEVICE_SETTING resolves to "/setting/DeviceSettingActivity". Routes and
 * extras are plain constants; nothing here checks that a screen receives the extras it needs.
 */
package com.ys7.saas.common.core.router.setting;

public interface SettingNavigator {
    String GROUP = "/setting";

    interface Setting {
        String DEVICE_SETTING = GROUP + "/DeviceSettingActivity";
        String CHANNEL_DETAIL = GROUP + "/ChannelDetailActivity";
        /**
         * Points at the channel-name activity, so the constant name and the activity name differ.
         */
        String MODIFY_NAME = GROUP + "/ModifyChannelNameActivity";
        String DEVICE_DEFENCE_SETTING = GROUP + "/DeviceDefenceSettingActivity";
        String DEVICE_DEFENCE_PLAN_SETTING = GROUP + "/DeviceDefencePlanSettingActivity";
        String DEVICE_DEFENCE_SCHEDULE_SETTING = GROUP + "/DeviceDefenceScheduleSettingActivity";
        String NVR_SETTING = GROUP + "/NvrSettingActivity";
        String NIGHT_VISION_SETTING = GROUP + "/NightVisionSettingActivity";
        String DEVICE_STORAGE = GROUP + "/DeviceStorageSettingActivity";
        String DEVICE_UPGRADE = GROUP + "/DeviceUpgradeActivity";
        String DEVICE_SD_LIST = GROUP + "/DeviceSdListActivity";
        String CAMERA_CHOOSE = GROUP + "/ChooseCameraActivity";
        String DEVICE_REMIND_SETTING = GROUP + "/DeviceRemindSettingActivity";
        String CUSTOM_PROMPT_SOUND = GROUP + "/CustomPromptSoundActivity";
        String CAMERA_LIST = GROUP + "/CameraListActivity";
        String CAMERA_DEL_LIST = GROUP + "/CameraDelListActivity";
        String CAMERA_SETTING = GROUP + "/CameraSettingActivity";

    }

    interface Extras {
        /**
         * Each extra key equals its own constant name, so a key written as a literal string, such
         * as "DEVICE_BEAN", matches the constant.
         */
        String DEVICE_BEAN = "DEVICE_BEAN";
        String DEVICE_DEFENCE_PLAN_BEAN = "DEVICE_DEFENCE_PLAN_BEAN";
        String DEVICE_DEFENCE_ALL_PLAN = "DEVICE_DEFENCE_ALL_PLAN";
        String CAMERA_BEAN = "CAMERA_BEAN";
        String CAMERA_ID = "CAMERA_ID";
        String CAMERA_NO = "CAMERA_NO";
        String MODIFY_DEVICE = "MODIFY_DEVICE";
        String DEVICE_NAME = "DEVICE_NAME";
        String DEVICE_VERSION = "DEVICE_VERSION";
        String DEVICE_TYPE = "DEVICE_TYPE";
        String DEVICE_SERIAL = "DEVICE_SERIAL";
        /**
         * Used as a flag key rather than a data key.
         */
        String CAMERA_CHOOSE_MODE_ADD = "CAMERA_CHOOSE_MODE_ADD";
        String DEVICE_ADD = "DEVICE_ADD";
        String DEVICE_SUPPORT_EXT_SHORT = "DEVICE_SUPPORT_EXT_SHORT";
        String DEVICE_DEFENCE = "DEVICE_DEFENCE";
        String DEVICE_VERIFY_CODE = "DEVICE_VERIFY_CODE";
        /**
         * Pairs with DEVICE_DEFENCE_PLAN_BEAN to say which entry of the plan list is being edited.
         */
        String DEVICE_DEFENCE_PLAN_BEAN_INDEX = "DEVICE_DEFENCE_PLAN_BEAN_INDEX";
        String DEVICE_CLOUD_STATUS = "DEVICE_CLOUD_STATUS";
    }

}
