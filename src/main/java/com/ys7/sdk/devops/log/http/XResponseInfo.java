/*
 * The response half of a captured exchange: status code, message and headers, mapped by Gson.
 */
package com.ys7.sdk.devops.log.http;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Map;

@Keep
public class XResponseInfo implements Serializable {
    public int code;
    public String httpMessage;
    public Map<String, String> headers;
}
