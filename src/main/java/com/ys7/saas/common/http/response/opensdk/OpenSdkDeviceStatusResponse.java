/*
 * Device status payload covering cloud, disk, PIR, privacy, battery, lock and alarm sound values,
 * plus string codes for SD card state.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

import java.io.Serializable;

public class OpenSdkDeviceStatusResponse extends BaseResponse<OpenSdkDeviceStatusResponse.Data> {

    /**
     * These are Strings, so matching them against the String diskState fields needs equals rather
     * than ==.
     */
    public static final String SD_STATE_NORMAL = "0";
    public static final String SD_STATE_WRONG = "1";
    public static final String SD_STATE_NOT_FORMAT = "2";
    public static final String SD_STATE_FORMATING = "3";

    public class Data implements Serializable{

        /**
         * cloudStatus : 1
         * diskState : 0
         * pirStatus : 1
         * nvrDiskNum : 0
         * privacyStatus : 1
         * battryStatus : 1
         * diskNum : 1
         * nvrDiskState : 1
         */

        public int cloudStatus;
        public String diskState;
        public int pirStatus;
        public int nvrDiskNum;
        public int privacyStatus;
        public int battryStatus;
        public int diskNum;
        public String nvrDiskState;
        /**
         * lockSignal and alarmSoundMode are missing from the sample. An unset int stays 0, which
         * cannot be told apart from a reported 0.
         */
        public int lockSignal;
        public int alarmSoundMode;
    }
}
