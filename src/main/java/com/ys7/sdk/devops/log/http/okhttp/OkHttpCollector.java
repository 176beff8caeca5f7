/*
 * Builds one HTTP log record per call. onRequest fills a HttpInfo with method, decoded URL,
 * headers, a text body where one can be shown, and a nanosecond start time. onResponse or onError
 * then adds timing, status, headers and the response text or error message, and hands the record
 * to logRecord. logRecord converts it to XHttpInfo JSON and writes it through YLog. onRequest must
 * come first, because both later callbacks subtract its start time.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.HttpCollector;
import com.ys7.sdk.devops.log.http.HttpInfo;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.util.HttpUtil;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class OkHttpCollector implements HttpCollector<RequestWrapper, okhttp3.Response> {

    private static final String TAG = "OkHttpCollector";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Per-call state. The interceptor creates a fresh collector for each recorded request.
     */
    private final HttpInfo info;
    /**
     * Set by the interceptor before onRequest, then copied into the XHttpInfo as isMock.
     */
    private boolean mock = false;
    public static final String ERROR_PREFIX = "OkHttpCollector addLogRecord exception:";

    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public OkHttpCollector() {
        info = new HttpInfo();
    }

    private void finishRecord() {
        logRecord();
    }

    @Override
    public void onRequest(RequestWrapper requestWrapper) {
        try {

            final okhttp3.Request request = requestWrapper.request;
            final RequestBody requestBody = request.body();
            final boolean hasRequestBody = requestBody != null;
            String method = request.method();
            info.setMethod(method);

            String url = HttpUtil.decodeUrl(request.url().toString().trim());
            info.setUrl(url);

            Headers headers = request.headers();
            Map<String, String> requestHeaders = HttpUtil.headersToMap(headers);
            info.setRequestHeaders(requestHeaders);

            if (hasRequestBody) {
                String contentType = null;
                MediaType type = requestBody.contentType();
                if (type != null) {
                    // type() is only the top-level type, so application/json gives application. An
                    // explicit Content-Type header, taken whole, overrides it for the checks
                    // below.
                    contentType = type.type();
                }
                info.setRequestContentType(contentType);

                long bodySize = requestBody.contentLength();
                // A value of -1 means the length is unknown, so no length is recorded.
                if (bodySize != -1) {
                    info.setRequestLength(requestBody.contentLength());
                }

                contentType = request.header("Content-Type") != null ? request.header("Content-Type") : contentType;
                // Image, video, multipart and encoded bodies are not read; only a reason is
                // stored.
                if (HttpUtil.isImageType(contentType) || HttpUtil.isVideoType(contentType)) {
                    info.setRequestIgnoreReason("request is Img or video");
                } else if (HttpUtil.isMultipartType(contentType) || HttpUtil.isMultipartType(type != null ? type.type() : null)) {
                    info.setRequestIgnoreReason("请求表单内容请求Body不展示");
                } else if (HttpUtil.isEncoded(headers)) {
                    info.setRequestIgnoreReason("encoded body omitted");
                } else {
                    MediaType mediaType = requestBody.contentType();
                    Buffer buffer = new Buffer();
                    // The body is written into a separate Buffer for reading. The charset falls
                    // back to UTF-8 when the media type names none.
                    requestBody.writeTo(buffer);

                    Charset charset = UTF8;
                    if (mediaType != null) {
                        charset = mediaType.charset(UTF8);
                        if (charset == null) {
                            charset = UTF8;
                        }
                    }
                    // Non-text bytes are replaced by a size note built from contentLength, which
                    // is -1 when unknown.
                    if (HttpUtil.isPlainText(buffer)) {
                        String requestString = buffer.readString(charset).trim();
                        info.setBody(requestString);
                    } else {
                        info.setRequestIgnoreReason(" (binary " + requestBody.contentLength() + "-byte body omitted)");
                    }

                }

            }

            // Taken after the body is read, so body serialisation is not counted in tookMs. If
            // anything above throws, the start time is never set.
            long startTime = System.nanoTime();
            info.setStartTime(startTime);

        } catch (Throwable e) {
            YLog.error("YLOG", TAG, e);
        }

    }

    @Override
    public void onResponse(okhttp3.Response response) {
        try {
            long stopTime = System.nanoTime();
            // Nanoseconds are truncated to milliseconds, so 2,700,000 ns gives 2 ms.
            long costTime = TimeUnit.NANOSECONDS.toMillis(stopTime - info.getStartTime());
            info.setTookMs(costTime);

            Map<String, String> responseHeaders = HttpUtil.headersToMap(response.headers());


            ResponseBody responseBody = response.body();

            Headers headers = response.headers();
            long contentLength = 0L;

            if (responseBody != null) {
                // contentLength is -1 when unknown, which is not treated as empty below.
                contentLength = responseBody.contentLength();
                info.setResponseLength(contentLength);
            }
            info.setCode(response.code());
            info.setHttpMessage(response.message());
            info.setResponseHeaders(responseHeaders);

            //没有消息体的，不进入以下处理
            if (!HttpHeaders.hasBody(response) || contentLength == 0L) {
                finishRecord();
                return;
            }

            if (HttpUtil.isEncoded(headers)) {
                info.setResponseIgnoreReason("encoded body omitted");
                finishRecord();
                return;
            }

            String headerContentType = response.header("Content-Type");
            // Media is rejected from the header first, then again from the body's own media type.
            if (HttpUtil.isImageType(headerContentType) || HttpUtil.isVideoType(headerContentType)) {
                info.setResponseIgnoreReason("response is  Img or video");
                finishRecord();
                return;
            }

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();

            if (contentType != null) {
                String type = contentType.type();
                if (HttpUtil.isImageType(type) || HttpUtil.isVideoType(type)) {
                    info.setResponseIgnoreReason("response is  Img or video");
                    finishRecord();
                    return;
                }
                // charset(UTF8) returns UTF-8 when the type names no charset.
                charset = contentType.charset(UTF8);
            }
            BufferedSource source = responseBody.source();
            //拿到整个响应body
            source.request(Long.MAX_VALUE);

            Buffer buffer = source.buffer();
            if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                GzipSource gzippedResponseBody = null;
                try {
                    // A clone is decompressed into a fresh Buffer, leaving the bytes in the source
                    // buffer untouched for the caller.
                    gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    if (gzippedResponseBody != null) {
                        gzippedResponseBody.close();
                    }
                }
            }


            if (!HttpUtil.isPlainText(buffer)) {
                info.setResponseIgnoreReason(" (binary " + contentLength + "-byte body omitted)");
            } else if (contentLength != 0) {
                // Reads from a clone for the same reason: the original buffer still backs the
                // response body.
                String result = buffer.clone().readString(charset).trim();
                info.setResponseObject(result);
            }

            finishRecord();
        } catch (Throwable e) {
            YLog.error("YLOG", TAG, e);
        }

    }

    @Override
    public void onError(Exception exception) {
        try {
            long stopTime = System.nanoTime();
            // Same timing as onResponse. Only the exception message is kept, with no response
            // fields.
            long costTime = TimeUnit.NANOSECONDS.toMillis(stopTime - info.getStartTime());
            info.setTookMs(costTime);
            info.setError(exception.getMessage());
            logRecord();
        } catch (Throwable e) {
            YLog.error("YLOG", TAG, exception);
        }
    }

    /**
     * Successful calls are logged at info, others at warn, under a key derived from the URL. If
     * building the JSON fails, a plain-text summary is written instead under DevOps.getConfig().getHttpLogTag(info.getUrl()).
     */
    private void logRecord() {
        try {
            //下发给日志的
            XHttpInfo xhttpInfo = info.toXHttpInfo();
            xhttpInfo.isMock = mock;
            String infoString = xhttpInfo.toJson();
            String key = DevOps.getConfig().getHttpLogTag(info.getUrl());
            if (info.isSuccess()) {
                YLog.info("HTTP", key, infoString);
            } else {
                YLog.warn("HTTP", key, infoString);
            }
        } catch (Throwable e) {
            YLog.error("YLOG", TAG, e);
            try {
                // The summary lists method and URL, status code, the response object when present,
                // and the request body.
                StringBuilder sb = new StringBuilder();
                sb.append(ERROR_PREFIX);
                sb.append(e.toString());
                sb.append(System.lineSeparator());
                sb.append("url:");
                sb.append(info.getMethod());
                sb.append(" ");
                sb.append(info.getUrl());
                sb.append(System.lineSeparator());
                sb.append("responseCode:");
                sb.append(info.getCode());
                sb.append(System.lineSeparator());
                if (info.getResponseObject() != null) {
                    sb.append("responseObject:");
                    sb.append(info.getResponseObject().toString());
                    sb.append(System.lineSeparator());
                }
                sb.append("requestObject:").append(info.getBody()).append(System.lineSeparator());

                YLog.warn("HTTP", DevOps.getConfig().getHttpLogTag(info.getUrl()), sb.toString());
            } catch (Throwable ex) {
                YLog.error("YLOG", TAG, ex);
            }
        }
    }


}
