package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 获取混合通道二维码返回
 */
public class HybridRespose extends BaseResponse<DeviceQrcodeInfo> {

}
