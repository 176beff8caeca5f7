package com.ys7.saas.tools;

/**
 * 常量类
 */

public interface SPKeys {

    // 设备相关
    String hardwareCode2 = "KEY_HARD_WARE_CODE_2_1";
    String addDeviceFromHome = "key_add_device_from_home"; // 从首页添加设备
    String cameraTipClose = "KEY_CAMERA_TIP_CLOSE"; // 摄像头提示是否关闭

    // 主页相关
    String indexMode = "KEY_INDEX_MODE"; // 首页模式
    String indexStatus = "KEY_INDEX_STATUS"; // 首页状态

    // 公共相关
    String workModeSuperEcoNotice = "key_work_mode_super_eco_notice"; // 工作模式：超级节能提示
    String retryWifiConfig = "key_is_retry_wifi_config"; // 配网时是否重试
    String debug = "KEY_DEBUG"; // 是否调试
    String accountType = "KEY_ACCOUNT_TYPE"; // 账号类型
    String firstOpenApp = "KEY_FIRST_OPEN_APP"; // 是否第一次打开app

    // 权限相关
    String permission = "KEY_PERMISSION"; // 权限提示
    String firstLoginApp = "KEY_FIRST_LOGIN_APP"; // 是否第一次登录app

    // 视频监控相关
    String videoMonitorType = "key_video_monitor_type"; // 视频监控类型
    String videoMonitorGroupSerial = "key_video_monitor_group_serial"; // 视频监控分组序列号
    String videoMonitorGroupName = "key_video_monitor_group_name"; // 视频监控分组名称

    // 软件更新相关
    String activeNoticeCount = "key_active_notice_count"; // 活动通知计数
    String versionInfo = "KEY_VERSION_INFO"; // 版本信息

    // 切换企业
    String switchCompanyRemind = "KEY_SWITCH_COMPANY_REMIND"; // 切换企业时是否提醒

    // 会议
    String meetingInfo = "KEY_MEETING_INFO"; // 会议信息
    String meetingMemberInfo = "KEY_MEETING_MEMBER_INFO"; // 会议成员
    String meetingAccountData = "KEY_MEETING_ACCOUNT_DATA"; // 会议账号数据
    String meetingConfigServer = "KEY_MEETING_CONFIG_SERVER"; // 会议配置服务器

    /**
     * 个推的别名
     */
    String getuiAlias = "KEY_GETUI_ALIAS";
    String agreeSuggests = "KEY_AGREE_SUGGESTS"; // 协议弹框：是否同意
    String alreadyShowPrivacy = "KEY_ALREADY_SHOW_PRIVACY"; // 协议弹框：是否显示过
    String agreeSuggestsUpdate = "KEY_AGREE_SUGGESTS_UPDATE"; // 更新：是否同意
    String agreeSuggestsFirstShow = "KEY_AGREE_SUGGESTS_FIRST_SHOW"; // 同意后是否已首次显示
    String h5Data = "KEY_H5_DATA"; // H5数据
    String packageConfig = "key_package_config"; // 包配置
    String toHybridJson = "key_to_hybrid_json"; // 跳转Hybrid的json

}
