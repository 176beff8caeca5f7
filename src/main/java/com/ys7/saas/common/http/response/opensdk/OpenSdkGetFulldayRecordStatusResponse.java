/*
 * Full-day recording status reply with a helper that tests its int enable flag.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkGetFulldayRecordStatusResponse extends BaseResponse<OpenSdkGetFulldayRecordStatusResponse.Data> {

    /**
     * enable is an int here, so an unset value stays 0 and reads as disabled; only 1 gives true.
     */
    public boolean isEnable() {
        return data != null && data.enable == 1;
    }

    public class Data{

        /**
         * channelNo : 1
         * enable : 0
         * deviceSerial : C60546487
         */

        public int channelNo;
        public String deviceSerial;
        public int enable;
    }
}
