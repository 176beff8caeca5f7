package com.ys7.saas.common.http.response.opensdk;

import androidx.annotation.Keep;

/**
 * 授权激活响应实体类
 */
@Keep
public class ActivateResponseV2 {

    /**
     * errorCode reports the request itself. statusCode separately reports the authorization
     * outcome.
     */
    public int errorCode;// 错误码 200不slla错; 660003,设备没联网; 660024设备已被激活,660031设备已被授权，660035设备不存在; 660034验证码错误
    public String errorMsg;// 错误提示
    public String subStatusCode;
    public int statusCode;//200:授权成功; 405: 授权失败;
    public String statusString;// 提示语句;
}
