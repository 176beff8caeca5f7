/*
 * Image upload reply: data holds the uploaded image url, and meta holds a code and message, both
 * strings, such as code "200".
 */
package com.ys7.saas.common.http.response.app;

import java.io.Serializable;

public class UploadCheckReportImageResponse implements Serializable {


    /**
     * meta : {"code":"200","message":"请求成功"}
     */

    public Data data;
    public Meta meta;

    public class Data {

        public String url;
    }

    public class Meta {
        /**
         * code : 200
         * message : 请求成功
         */

        public String code;
        public String message;
    }
}
