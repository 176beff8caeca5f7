/*
 * Response whose Data holds a single int isFree flag describing the push charging state.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 推送免费还是收费状态
 */
public class PushStatusResponse extends BaseResponse<PushStatusResponse.Data>{

    public class Data{
        public int isFree;
    }
}
