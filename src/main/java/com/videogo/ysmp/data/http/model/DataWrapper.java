package com.videogo.ysmp.data.http.model;

import java.util.Map;

/**
 * A server reply {"meta":{"code","message"},"data":...}; raw is the reply text as received.
 */
public class DataWrapper<T> {
    public T data;
    public Meta meta;
    public transient String raw;

    public static class Meta {
        public int code;
        public String message;
        public Map<String, Object> moreInfo;
    }
}
