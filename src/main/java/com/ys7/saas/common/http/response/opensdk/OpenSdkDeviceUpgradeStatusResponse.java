/*
 * Firmware upgrade progress reply: Data gives a progress int and a status to compare with the
 * UPGRADE_STATUS_ codes.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkDeviceUpgradeStatusResponse extends BaseResponse<OpenSdkDeviceUpgradeStatusResponse.Data> {

    /**
     * The codes run from 0 to 3. 0 is the in-progress code and 3 the failure code, while 1 and 2
     * both mean success and differ only in whether the device restarts.
     */
    public static final int UPGRADE_STATUS_ING = 0;
    /** 设备升级成功，设备会自动重启，SDK进行重连 */
    public static final int UPGRADE_STATUS_RESET = 1;
    /** 设备升级成功，设备不重启 */
    public static final int UPGRADE_STATUS_SUCCEED = 2;
    public static final int UPGRADE_STATUS_FAILED = 3;



    public class Data{

        /**
         * progress : 0
         * status : 0
         */

        public int progress;
        public int status;
    }

}
