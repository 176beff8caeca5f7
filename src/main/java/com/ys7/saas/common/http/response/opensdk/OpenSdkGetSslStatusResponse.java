/*
 * Wraps a reply whose data holds a device serial, channel and enable string; isEnable is true only
 * when data exists and enable is exactly "1".
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkGetSslStatusResponse extends BaseResponse<OpenSdkGetSslStatusResponse.Data> {

    public boolean isEnable() {
        return data != null && "1".equals(data.enable);
    }

    public class Data {
        public String deviceSerial;
        public String channelNo;
        public String enable;
    }
}
