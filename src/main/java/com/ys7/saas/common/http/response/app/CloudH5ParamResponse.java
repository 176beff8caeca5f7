/*
 * Response that gives BaseResponse a CloudParams value, a pair of string fields uid and
 * openPlatformId.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 云相册、云存储的接口返回
 */
public class CloudH5ParamResponse extends BaseResponse<CloudH5ParamResponse.CloudParams> {
    /**
     * Non-static inner class, so an instance needs an enclosing CloudH5ParamResponse.
     */
    public class CloudParams {
        /**
         * uid : xxxx
         * openPlatformId : 0
         */

        public String uid;
        public String openPlatformId;
    }
}
