package com.ys7.saas.common.http.response;

/**
 * A value that a web page stores through the bridge's setData: its key and its JSON data.
 */
public class H5Data {
    private String key;
    private Object data;

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
