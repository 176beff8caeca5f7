package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.common.http.response.WorkModePlanResponse;

import java.util.List;

/**
 * 设置工作模式状态请求体
 */
public class WorkModePlansRequest extends BaseRequest {
    // 设备序列号
    public String deviceSerial;
    // 通道号，从1开始
    public int channelNo;
    // 设置plan字段，各个时段内的工作模式
    public List<WorkModePlanResponse.WorkModePlanModel> plan;
}
