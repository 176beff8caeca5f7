/*
 * Response that gives BaseResponse a list of Data entries, each carrying a protocol's theme, key
 * and full content text.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

/**
 * 商户协议响应
 */
public class AppProtocolResponse extends BaseResponse<List<AppProtocolResponse.Data>> {
    /**
     * Data is a non-static inner class, so creating one needs an enclosing AppProtocolResponse
     * instance.
     */
    public class Data {
        /**
         * updateTheme : serviceProtocol
         * updateContent : 协议内容
         * updateKey : serviceProtocol
         */

        public String updateContent;
        public String updateKey;
        public String updateTheme;
    }
}
