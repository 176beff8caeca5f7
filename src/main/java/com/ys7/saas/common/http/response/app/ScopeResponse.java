/*
 * Models a reply whose payload is a list of selectable permission scopes plus a web site string.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

public class ScopeResponse extends BaseResponse<ScopeResponse.ScopeData> {

    public static class ScopeData {

        public String authWebSite;
        public List<ScopeListBean> scopeList;

        /**
         * One selectable scope; isMustChoose is an int flag rather than a boolean.
         */
        public static class ScopeListBean {
            /**
             * scopeId : 100018
             * scopeName : 取得萤石云视频基础操作API权限
             * isMustChoose: 0    1-必选   0-非必选
             */

            public int scopeId;
            public String scopeName;
            public int isMustChoose;
        }
    }
}
