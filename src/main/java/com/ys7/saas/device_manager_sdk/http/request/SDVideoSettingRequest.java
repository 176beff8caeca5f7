package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 修改设备sd卡视频流设置状态
 */
public class SDVideoSettingRequest extends BaseRequest {
    // 待修改设备序列号
    public String deviceSerial;
    // 通道号
    public int channelNo;
    // 状态码 1-sd卡开,2-sd卡关
    public int status;
}
