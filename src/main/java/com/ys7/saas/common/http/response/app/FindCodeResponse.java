/*
 * Response whose Data wraps a single boxed Long id, which can hold null.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 查找用户id
 */
public class FindCodeResponse extends BaseResponse<FindCodeResponse.Data> {
    public class Data {
        public Long id;
    }
}
