/*
 * Standalone Serializable result that does not extend BaseResponse, pairing a Meta status of code
 * and message strings with a long data value.
 */
package com.ys7.saas.common.http.response.app;

import java.io.Serializable;

/**
 * 生成体验报告
 */
public class CreateCheckReportResponse implements Serializable {


    /**
     * meta : {"code":"200","message":"ok"}
     * data : 331770505728
     */

    public Meta meta;
    public long data;

    /**
     * Meta keeps the status code as a String, as in the sample "200", not as a number.
     */
    public class Meta {
        /**
         * code : 200
         * message : ok
         */

        public String code;
        public String message;
    }
}
