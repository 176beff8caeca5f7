/*
 * Reply whose data payload carries one unread message count; an unset int count stays 0.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 接口返回实体类
 */

public class UnreadMessageCountResponse extends BaseResponse<UnreadMessageCountResponse.Data> {


    public class Data {

        /**
         * count : 9
         */

        public int count;
    }
}
