package com.ys7.saas.common.http.response.ys;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * 获取灰度开关的response
 */
@Keep
public class GrayConfigInfoResp extends YsBaseResponse {
    /**
     * key:灰度配置项， value:灰度配置项值
     */
    public Map<String, GrayConfigInfo> grayConfigInfos;
}
