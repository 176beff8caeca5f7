/*
 * Generic response envelope: a typed data payload, a string code, a message and page info.
 */
package com.ys7.saas.common.http.response;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public T data;
    public String code;
    public String msg;
    public PageBean page;

    public boolean succeed(){
        // Null-safe exact match: code "200" gives true, while null, "0200" or "200 " give false.
        return TextUtils.equals("200", code);
    }

    @Override
    public String toString() {
        // data and page print through their own toString, and null parts print as null.
        return "BaseResponse{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", page=" + page +
                '}';
    }
}
