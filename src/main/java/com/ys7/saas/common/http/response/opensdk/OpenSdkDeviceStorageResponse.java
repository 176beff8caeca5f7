/*
 * Cloud storage service state for one device channel. The outer class holds int status codes,
 * display text and format strings. Data holds the service payload: times, valid and total day
 * counts, status, and a ServiceDetail object that repeats most of those values. None of these
 * members refer to one another by code; callers pair a status value with the matching text
 * constant.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

import java.io.Serializable;

public class OpenSdkDeviceStorageResponse extends BaseResponse<OpenSdkDeviceStorageResponse.Data> {

    /**
     * Int status codes. The two negative values cover the not-available and not-supported cases, 0
     * to 2 the ordinary ones, and 7 and 30 are extra codes with no text constant in this class.
     */
    public static final int STATUS_NOT_AVAILABLE = -1;// 未开通
    public static final int STATUS_NOT_SUPPORT = -2;// 设备不支持
    public static final int STATUS_NOT_ACTIVE = 0;// 暂停使用
    public static final int STATUS_ACTIVE = 1;// 正常使用
    public static final int STATUS_EXPIRED = 2;// 已过期
    public static final int STATUS_EXPIRED_IN_LIMIT = 7;// 过期7天内
    public static final int STATUS_EXPIRED_OUT_LIMIT = 30;// 过期超过7天

    /**
     * Display text for the not-available, paused, active and expired codes. The not-supported text
     * is defined separately below.
     */
    public static final String STR_STATUS_NOT_AVAILABLE = "未开通";
    public static final String STR_STATUS_NOT_ACTIVE = "暂停使用";
    public static final String STR_STATUS_ACTIVE = "正常使用";
    public static final String STR_STATUS_EXPIRED = "已过期";

    public static final String STR_STATUS_NOT_SUPPORT = "设备不支持";

    /**
     * Takes an integer day count: String.format(STR_STATUS_EXPIRE_FORMAT, 5) gives 剩余5天到期.
     */
    public static final String STR_STATUS_EXPIRE_FORMAT = "剩余%d天到期";

    /**
     * Each is built by concatenation from the text constants above and takes one %s argument, the
     * expiry text, which is placed inside the parentheses.
     */
    public static final String STR_STATUS_FORMAT_ACTIVE = STR_STATUS_ACTIVE + "中(%s到期)";
    public static final String STR_STATUS_FORMAT_STOP = STR_STATUS_NOT_ACTIVE + "中(%s到期)";
    public static final String STR_STATUS_FORMAT_EXPIRED = STR_STATUS_EXPIRED + "(%s到期)";

    /**
     * Outer service values. In the sample, serviceDetail has expireTime 1622471278000 against the
     * outer 1622468495000, so the two copies can differ and callers must choose which one to read.
     */
    public class Data implements Serializable {


        /**
         * validDays : 21
         * userName :
         * deviceSerial : 418923978
         * expireTime : 1622468495000
         * channelNo : 1
         * status : 1
         * serviceDetail : {"totalDays":30,"userName":"","deviceSerial":"418923978","expireTime":1622471278000,"channelNo":1,"startTime":1620052078000,"status":1}
         * startTime : 1620052495000
         * totalDays : 30
         */

        public String userName;
        public String deviceSerial;
        public int channelNo;
        public long startTime;
        public long expireTime;
        public int validDays;
        public int totalDays;
        public int status;

        public ServiceDetail serviceDetail;

    }

    /**
     * Separate inner class, not nested in Data. It has totalDays, the times and status, but no
     * validDays.
     */
    public class ServiceDetail implements Serializable {

        /**
         * totalDays : 30
         * userName :
         * deviceSerial : 418923978
         * expireTime : 1622471278000
         * channelNo : 1
         * startTime : 1620052078000
         * status : 1
         */

        public int totalDays;
        public String userName;
        public String deviceSerial;
        public long expireTime;
        public int channelNo;
        public long startTime;
        public int status;
    }

}
