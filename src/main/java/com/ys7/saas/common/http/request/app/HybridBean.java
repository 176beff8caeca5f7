/*
 * Bare holder of a request code, a JSON string and a code.
 */
package com.ys7.saas.common.http.request.app;

public class HybridBean {
    public int requestCode;
    public String json;
    public int code;
}
