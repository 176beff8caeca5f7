/*
 * Request plus protocol name passed to OkHttpCollector.onRequest; protocol may be null.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import okhttp3.Request;

public class RequestWrapper {
    public Request request;
    public String protocol;
}
