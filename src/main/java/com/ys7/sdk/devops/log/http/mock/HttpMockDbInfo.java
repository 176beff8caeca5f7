/*
 * Holds one mock entry as saved or listed: the XHttpInfo plus its URL, method, request body,
 * creation time and enabled flag. The XHttpInfo constructor copies those values from the request,
 * stamps the current time and enables the entry. The empty constructor is filled field by field
 * from a database row.
 */
package com.ys7.sdk.devops.log.http.mock;

import androidx.annotation.Nullable;

import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.XRequestInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpMockDbInfo{
    public long id;

    public String url;
    public String method;
    public String time;

    public boolean enabled;
    /**
     * Zero-padded fixed-width fields make these strings sort by time when compared as text, which
     * the _time ordering in queryAll uses.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public XHttpInfo httpInfo;
    public String body;

    public HttpMockDbInfo(){}

    public HttpMockDbInfo(XHttpInfo xHttpInfo) {
        this.httpInfo = xHttpInfo;
        this.url = xHttpInfo.request.url;
        this.time = DATE_FORMAT.format(new Date());
        XRequestInfo request = xHttpInfo.request;
        this.method = request.method;
        this.body = request.body;
        this.enabled = true;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only url is compared, so entries for different methods on the same URL count as equal.
        if (obj instanceof HttpMockDbInfo) {
            return ((HttpMockDbInfo) obj).url.equals(url);
        }
        return false;
    }
}
