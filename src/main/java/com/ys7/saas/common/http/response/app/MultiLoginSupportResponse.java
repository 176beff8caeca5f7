/*
 * Response whose Data carries a long id and an int multiLogin switch value, which is 0 in the
 * sample.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 获取开启多端设备共存开关状态
 */
public class MultiLoginSupportResponse extends BaseResponse<MultiLoginSupportResponse.Data> {

    public class Data{
        /**
         * id : 1
         * multiLogin :0
         */

        public long id;
        public int multiLogin;
    }
}
