/*
 * Identifies one device channel by public serial and channel strings, set directly.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SynchroServerCloudRequest extends BaseRequest {

    /** 设备序列号 **/
    public String deviceSerial;
    /** 设备通道号 **/
    public String channelNo;

}
