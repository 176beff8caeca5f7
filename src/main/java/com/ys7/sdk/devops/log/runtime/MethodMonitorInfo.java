/*
 * Record of one monitored call, filled by the collector, written by Gson as the log content and
 * parsed back by MethodMonitorLogItem.
 */
package com.ys7.sdk.devops.log.runtime;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

import java.util.Map;

@Keep
public class MethodMonitorInfo {
    public String clazzName;
    public String simpleClazzName;
    public String methodName;
    public String currentThreadName;
    public long tookMs;
    public Map<String, Object> parameters;
    public boolean hasReturn;
    public JsonElement returnResult;
}
