/*
 * Response envelope whose status sits in a nested result holding a code and a message.
 */
package com.ys7.saas.common.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BaseResponseV2 implements Serializable {
    public ResultBean result;
    public boolean success(){
        // Needs result and result.code set, or it throws; only the exact string 200 counts as
        // success.
        return result.code.equals("200");
    }
    public static class ResultBean implements Serializable {

        public String code;
        public String msg;

    }
}
