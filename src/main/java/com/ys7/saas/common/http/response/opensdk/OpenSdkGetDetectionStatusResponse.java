/*
 * Detection switch status reply with a helper that tests its string enable flag.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkGetDetectionStatusResponse extends BaseResponse<OpenSdkGetDetectionStatusResponse.Data> {

    /**
     * True only when data exists and enable is exactly "1". Null data, "0" or a null enable all
     * give false.
     */
    public boolean isEnable() {
        return data != null && "1".equals(data.enable);
    }

    public class Data{

        /**
         * channelNo : 1
         * enable : 0
         * deviceSerial : C60546487
         */

        public String channelNo;
        public String enable;
        public String deviceSerial;
    }
}
