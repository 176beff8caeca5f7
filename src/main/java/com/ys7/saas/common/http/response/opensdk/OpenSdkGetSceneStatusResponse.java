/*
 * Scene status reply; its helper reads the string enable flag the opposite way from the sibling
 * replies.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkGetSceneStatusResponse extends BaseResponse<OpenSdkGetSceneStatusResponse.Data> {

        /**
         * True when enable is "0", and false for "1", a null enable or null data. Keep this
         * inversion in mind when comparing it with the other isEnable helpers.
         */
        public boolean isPtzSceneOpen() {
            return data != null && "0".equals(data.enable);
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
