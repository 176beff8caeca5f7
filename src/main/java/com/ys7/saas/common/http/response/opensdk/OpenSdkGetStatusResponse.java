/*
 * Same shape as the SSL status reply: isEnable is false when data is missing or enable is anything
 * but exactly "1".
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkGetStatusResponse extends BaseResponse<OpenSdkGetStatusResponse.Data> {

    public boolean isEnable() {
        return data != null && "1".equals(data.enable);
    }

    public class Data {
        public String deviceSerial;
        public String channelNo;
        public String enable;
    }
}
