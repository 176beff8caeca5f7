package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

/**
 * The initializers give the documented defaults when a field is absent: isShow 1 (shown),
 * devicePreview 0 (partial view), groupId -2 (ungrouped) and ipcDeviceSerial as an empty string.
 * permission has no initializer, so it starts at 0, the "hide all partial features" value, not at
 * 1.
 */
@Keep
public class CameraInfo {
    /**
     * 共享关系添加接口返回的key，type=1和type=2时才会返回
     */
    public String key;
    /**
     * 分享人名称
     */
    public String inviterName;
    /**
     * 权限（非本人共享设备会有该字段）
     * 1:全部可见（默认）
     * 2:不可见设备报警
     * 5:不可见傻瓜通道报警
     * 6:不可见二维码
     * 7:不可见设备和傻瓜通道报警
     * 8:不可见切换静音/提示音/语音留言
     * 9:不可见设备/傻瓜通道put消息
     * 0:不可见局部所有功能
     * 3:只指纹密码/IC卡
     * 4:只指纹密码/IC卡密码
     * 3和4需把isShow设置为1
     */
    public int permission;
    /**
     * 1:显示（默认）
     * 0:不显示
     */
    public int isShow = 1;
    /**
     * 0:局部可见（只显示deviceName,deviceCover,isShow关键信息）（默认）
     * 1:全局可见
     */
    public int devicePreview = 0;

    /**
     * 设备是否为体验设备
     */
    public boolean isExperience;
    /**
     * 设备分组id
     * -1:表示有设备
     * -2:表示未分组设备（默认）
     */
    public int groupId = -2;
    /**
     * 信号强度
     * 范围：0-5
     */
    public int videoLevel;
    /**
     * 设备ID
     */
    public String cameraId;
    /**
     * 设备序列号
     */
    public String deviceSerial;
    /**
     * 设备名称
     */
    public String cameraName;
    /**
     * 设备封面
     */
    public String cameraCover;
    /**
     * 是否被分享(0:什么都不是  3：设备那边是启用智能检视或者服务器配置了检视名单),
     * 5：服务器配置了非检视名单并且设备没启用智能检视，
     * 6：SaaS请求分享中，
     * 7：SaaS全功能渠道分享，
     * 8：总代全功能渠道分享(这个我们这边没用，展示用)
     */
    public int isShared;
    /**
     * IPC主通道编号，编码器为0
     */
    public int channelNo;
    /**
     * 视频卡片预览还原时用，新增
     */
    public int signalStatus;
    public String streamBizUrl;
    /**
     * 视频卡片预览还原时用，新增
     * 设备分享类型
     */
    public String devType;
    /**
     * 父设备序列号 当前设备为C1时；一次联调，后台给父设备序列号为本身 这种情况下，要主动改为""
     */
    public String ipcDeviceSerial = "";
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 更新时间
     */
    public long updateTime;
}
