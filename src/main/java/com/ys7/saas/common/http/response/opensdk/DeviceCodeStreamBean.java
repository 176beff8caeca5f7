/*
 * Reply with only a meta block; succed checks its code.
 */
package com.ys7.saas.common.http.response.opensdk;

public class DeviceCodeStreamBean {

    public MetaBean meta;

    /**
     * True only when meta.code is 200. meta must be non-null before this is called.
     */
    public boolean succed() {
        return meta.code == 200;
    }

    public static class MetaBean {
        /**
         * code : 200
         * message :
         * moreInfo : null
         */

        public int code;
        public String message;
        public Object moreInfo;
    }
}
