package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 设备工作模式状态请求
 */
public class WorkModeRequest extends BaseRequest{
    // 设备序列号
    public String deviceSerial;
    // 通道号
    public int channelNo;
    // 状态码，默认设备工作模式 《=1=无fw事件》《=2=音视频事件》《=3=fw模式》《=4=省电管家模式》《=5=ai模式》《=6=ai updown模式》
    public int mode;
}
