/*
 * Report submission reply with untyped data and a meta block whose code and message are strings.
 */
package com.ys7.saas.common.http.response.app;

import java.io.Serializable;

public class SubmitCheckReportResponse implements Serializable {

    public Object data;
    public Meta meta;

    public class Meta {
        public String code;
        public String message;
    }

}
