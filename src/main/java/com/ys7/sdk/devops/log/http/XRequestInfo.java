/*
 * The request half of a captured exchange, filled and written by Gson; body goes through
 * GsonForceStringAdapter.
 */
package com.ys7.sdk.devops.log.http;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.Map;

@Keep
public class XRequestInfo implements Serializable {
    public String url;
    public String method;
    public Map<String, String> headers;
    @JsonAdapter(GsonForceStringAdapter.class)
    public String body;
}
