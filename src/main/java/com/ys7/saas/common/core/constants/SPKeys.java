/*
 * String keys for values kept in SharedPreferences, read and written through SPUtil, as AppManager
 * does with the first-open and first-login keys. The stored string, not the constant name,
 * identifies the entry. Renaming a constant is harmless, but changing its string makes data saved
 * under the old key unreadable. Some strings differ from their constant names, such as KEY_ACCOUNT
 * and KEY_HARD_WARE_CODE, and must stay exactly as written.
 */
package com.ys7.saas.common.core.constants;

/**
 * sharedPreferencesKey
 */


public interface SPKeys {

    /**
     * AppManager reads this with a default of true and stores false once the first launch is done.
     */
    String KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP";
    /**
     * Same pattern: it reads true until AppManager.setFirstLoginDone stores false.
     */
    String KEY_FIRST_LOGIN_APP = "KEY_FIRST_LOGIN_APP";
    //是否为开发模式
    String KEY_DEBUG = "KEY_DEBUG";

    //开发模式下登录手机
    String KEY_ACCOUNT = "LoginPresenter.KEY_ACCOUNT";
    //开发模式下登录手机类型
    String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";

    String KEY_PERMISSION= "KEY_PERMISSION";

    String KEY_INDEX_MODE= "KEY_INDEX_MODE";

    //用户同意隐私政策
    String KEY_ALREADY_SHOW_PRIVACY = "KEY_ALREADY_SHOW_PRIVACY";

    //App首次启动,用户同意了意见反馈条款
    String KEY_AGREE_SUGGESTS = "KEY_AGREE_SUGGESTS";

    //首次显示意见反馈条款
    String KEY_AGREE_SUGGESTS_FIRST_SHOW = "KEY_AGREE_SUGGESTS_FIRST_SHOW";

    //在线支持意见反馈条款版本
    String KEY_AGREE_SUGGESTS_UPDATE = "KEY_AGREE_SUGGESTS_UPDATE";

    //个推打标签alias
    String KEY_GETUI_ALIAS = "KEY_GETUI_ALIAS";

    /**
     * 代表企业类型和企业名称
     */
    String KEY_INDEX_STATUS = "KEY_INDEX_STATUS";

    //切换企业提示
    String KEY_SWITCH_COMPANY_REMIND = "KEY_SWITCH_COMPANY_REMIND";

    /**
     * 活跃度通知次数
     */
    String KEY_ACTIVE_NOTICE_COUNT = "key_active_notice_count";

    String KEY_DEV_PWD = "KEY_DEV_PWD";

    String KEY_USR_BR = "key_usr_br";

    String KEY_WORK_MODE_SUPER_ECO_NOTICE = "key_work_mode_super_eco_notice";

    String KEY_CAMERA_TIP_CLOSE = "KEY_CAMERA_TIP_CLOSE";
    /**
     * h5页面数据
     */
    String KEY_H5_DATA = "KEY_H5_DATA";
    //用户手机号
    String KEY_USER_PHONE = "key_user_phone";
    /**
     * 记录是否是从首页添加
     */
    String KEY_ADD_DEVICE_FROM_HOME = "key_add_device_from_home";

    //应用名和用户名
    String KEY_ORG_USER_NAME = "key_org_user_name";

    //直播session
    String KEY_MEETING_INFO = "KEY_MEETING_INFO";

    //直播服务器ip
    String KEY_MEETING_CONFIG_SERVER = "KEY_MEETING_CONFIG_SERVER";

    //直播成员信息
    String KEY_MEETING_MEMBER_INFO = "KEY_MEETING_MEMBER_INFO";

    //直播帐号信息
    String KEY_MEETING_ACCOUNT_DATA  = "KEY_MEETING_ACCOUNT_DATA";

    String KEY_WATER_MARK_CONTENT = "key_water_mark_content";

    String KEY_WATER_MARK_ENABLE = "key_water_mark_enable";

    //H5跟原生互传数据
    String KEY_TO_HYBRID_JSON = "key_to_hybrid_json";

    String KEY_VIDEO_MONITOR_TYPE = "key_video_monitor_type";

    String KEY_VIDEO_MONITOR_GROUP_SERIAL = "key_video_monitor_group_serial";

    String KEY_VIDEO_MONITOR_GROUP_NAME = "key_video_monitor_group_name";

    String KEY_PACKAGE_CONFIG = "key_package_config";

    //硬件代码
    String KEY_HARD_WARE_CODE = "KEY_HARD_WARE_CODE_2_1";

    //是否重试wifi配网
    String KEY_IS_RETRY_WIFI_CONFIG = "key_is_retry_wifi_config";

    //保存固件的版本
    String KEY_VERSION_INFO = "KEY_VERSION_INFO";

}
