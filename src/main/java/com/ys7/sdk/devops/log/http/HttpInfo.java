/*
 * Mutable record of one HTTP exchange, filled field by field through setters and read back through
 * getters; no setter validates or derives anything. getHost pulls a dotted host name out of the
 * URL with a regex, and isSuccess checks for status 200 only. toXHttpInfo copies the request side,
 * response side, error, ignore reasons and elapsed time into a new XHttpInfo and stamps the
 * collection time at the moment of conversion.
 */
package com.ys7.sdk.devops.log.http;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpInfo {

    private String url;
    private String method;
    private int code;
    private String httpMessage;
    private long responseLength;
    private String body;
    private String responseObject;
    private Map<String, String> requestHeaders;
    private Map<String, String> responseHeaders;
    private String error;
    private String requestId;
    /**
     * Stored as given; nothing here derives it from startTime and endTime.
     */
    private long tookMs;
    private String requestContentType;
    private long requestLength;

    public void setRequestContentType(String requestContentType) {
        this.requestContentType = requestContentType;
    }

    public void setRequestLength(long requestLength) {
        this.requestLength = requestLength;
    }

    public void setResponseObject(String responseObject) {
        this.responseObject = responseObject;
    }

    public long getStartTime() {
        return startTime;
    }

    private String requestIgnoreReason;
    private String responseIgnoreReason;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long startTime;


    public String getError() {
        return error;
    }

    public String getHost() {
        try {
            if (url == null || url.trim().equals("")) {
                return "";
            }
            Pattern pattern = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
            Matcher matcher = pattern.matcher(url);
            String ss = "";
            if (matcher.find()) {
                ss = matcher.group();
            }
            return ss;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    public String getHttpMessage() {
        return httpMessage;
    }

    public String getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    public String getResponseObject() {
        return responseObject;
    }

    public String getResponseIgnoreReason() {
        return responseIgnoreReason;
    }

    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public long getResponseLength() {
        return responseLength;
    }

    public long getTookMs() {
        return tookMs;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only an exact 200 counts. 201, 204 and any 3xx are reported as not successful, and so is the
     * default 0 when no code was set.
     */
    public boolean isSuccess() {
        return 200 == code;
    }

    /**
     * The header maps are shared by reference, not copied. responseLength, requestId, the start
     * and end times, the request content type and the request length are not carried over.
     */
    public XHttpInfo toXHttpInfo() {
        XHttpInfo xHttpInfo = new XHttpInfo();
        XRequestInfo request = new XRequestInfo();
        request.url = this.url;
        request.method = this.method;
        request.body = this.body;
        request.headers = this.requestHeaders;
        xHttpInfo.request = request;

        XResponseInfo response = new XResponseInfo();
        response.code = this.code;
        response.headers = this.responseHeaders;
        response.httpMessage = this.httpMessage;
        xHttpInfo.response = response;

        xHttpInfo.responseObject = this.responseObject;
        xHttpInfo.error = this.error;
        xHttpInfo.requestContentIgnoreReason = this.requestIgnoreReason;
        xHttpInfo.responseContentIgnoreReason = this.responseIgnoreReason;

        xHttpInfo.tookMs = this.tookMs;
        // collectTime is the time of conversion, not the request's start or end time.
        xHttpInfo.collectTime = System.currentTimeMillis();
        return xHttpInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    //---------------sets----------------

    public void setUrl(String url) {
        this.url = url;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setRequestIgnoreReason(String requestIgnoreReason) {
        this.requestIgnoreReason = requestIgnoreReason;
    }

    public String getRequestIgnoreReason() {
        return requestIgnoreReason;
    }

    public void setResponseIgnoreReason(String responseIgnoreReason) {
        this.responseIgnoreReason = responseIgnoreReason;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTookMs(long tookMs) {
        this.tookMs = tookMs;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHttpMessage(String httpMessage) {
        this.httpMessage = httpMessage;
    }

    public void setResponseLength(long responseLength) {
        this.responseLength = responseLength;
    }
}
