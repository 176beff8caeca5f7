/*
 * Intercepts OkHttp calls to record each request and its response as a JSON object holding URL,
 * headers, body and status code, and stores it through LogDataManager. intercept copies the
 * request body, calls chain.proceed, then reads a copy of the buffered response body, unzipping
 * gzip bodies, so the caller still gets the whole response. Success means HTTP 200 and, for a JSON
 * body with a "meta" object, a meta code of "200". saveLogToDb writes the entry only inside the
 * Ysmp process and tags it with the current activity's "deviceSerial" extra. Any exception is
 * logged as a failure and rethrown as an IOException.
 */
package com.videogo.ysmp.util;

import android.net.Uri;

import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.debug.LogDataManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpLoggingInterceptor implements Interceptor {

    /**
     * Fallback charset, used when a body's media type is missing or has no charset parameter.
     */
    private final static Charset UTF8 = Charset.forName("UTF-8");

    public HttpLoggingInterceptor() {
    }


    /**
     * Only HTTP_1_0 gives "HTTP/1.0". Any other value, including the default used when there is no
     * connection, prints "HTTP/1.1".
     */
    private static String protocol(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Declared outside the try so the catch block can close a response it will not return.
        Response response = null;
        JSONObject logObj = new JSONObject();
        // Wall-clock start stored with the log entry. The elapsed time in the text summary is
        // measured separately with nanoTime around proceed only.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject reqObj = new JSONObject();
            JSONObject respObj = new JSONObject();
            logObj.put("request", reqObj);
            logObj.put("response", respObj);

            Request request = chain.request();

            StringBuilder sb = new StringBuilder();

            // The preview config request and requests with an image Content-Type bypass logging
            // entirely, so no entry is stored for them.
            if (request.url().toString().contains("/v3/iot-feature/product/configs/preview?type=PREVIEW")){
                return chain.proceed(request);
            }
            if (request.header("Content-Type") != null && request.header("Content-Type").contains("image")){
                return chain.proceed(request);
            }

            // The stored URL is percent-decoded for reading. The text summary keeps the raw URL.
            reqObj.put("url", Uri.decode(request.url().url().toString()));

            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;
            Connection connection = chain.connection();
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
            String requestStartMessage = "Request: "
                + protocol(protocol) + " " + request.method() + " " + request.url()
                + (hasRequestBody ? " (" + requestBody.contentLength() + "-byte body)" : "");

            sb.append(requestStartMessage).append("\n");

            sb.append("RequestHeaders: ");

            if (hasRequestBody) {
                // Include the body's content type and length in the logged headers.
                if (requestBody.contentType() != null) {
                    sb.append("Content-Type:").append(requestBody.contentType());
                }

                // -1 means the length is unknown, so it is left out.
                if (requestBody.contentLength() != -1) {
                    sb.append(" Content-Length:").append(requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            JSONObject headerObj = new JSONObject();
            reqObj.put("header", headerObj);

            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) &&
                        !"Content-Length".equalsIgnoreCase(name)) {
                    sb.append(" ").append(name).append(":").append(headers.value(i));
                    headerObj.put(name, headers.value(i));
                }

            }


            if (hasRequestBody) {
                MediaType mediaType = requestBody.contentType();
                String  bodyType = mediaType == null? null :mediaType.type();
                // Multipart bodies are not read. Every other body, including one with no media
                // type (bodyType null), is copied into a memory buffer and read as text.
                if (!Objects.equals("multipart",bodyType)) {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);

                    Charset charset = UTF8;
                    if (mediaType != null) {
                        // Returns the media type's charset parameter, or UTF-8 when it has none.
                        charset = mediaType.charset(UTF8);
                    }

                    String bodyString = buffer.readString(charset);
                    sb.append("\nRequestBody:").append(bodyString);
                    reqObj.put("body", bodyString);
                } else {
                    // A fixed placeholder is stored in place of multipart content.
                    reqObj.put("body", "请求表单内容请求Body不展示");
                }

            }

            long startNs = System.nanoTime();
            boolean success = false;
            response = chain.proceed(request);

            // Only exactly 200 counts as success here, so 201 or 204 are logged as failures. A
            // JSON meta code below can still turn a 200 into a failure.
            if (response.code() != 200){
                success = false;
            } else {
                success = true;
            }

            respObj.put("code", response.code());

            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            ResponseBody responseBody = response.body();
            // Unknown length is -1, which passes the "!= 0" checks below, so bodies without a
            // declared length are still read.
            long contentLength = responseBody.contentLength();
            sb.append("\nResponse: ").append(response.code()).append(' ').append(response.message()).append(' ').append(" (").append(tookMs).append("ms").append(")");

            sb.append("\nResponseHeaders: ");

            Headers respHeaders = response.headers();
            JSONObject respHeaderObj = new JSONObject();
            respObj.put("header", respHeaderObj);
            for (int i = 0, count = respHeaders.size(); i < count; i++) {
                String name = respHeaders.name(i);
                String value = respHeaders.value(i);
                sb.append(name).append(": ").append(value);
                respHeaderObj.put(name, value);
            }

            if (responseBody.contentLength() != 0) {
                sb.append("\nResponseBody: ");
                BufferedSource source = responseBody.source();
                // Loads the whole body into the source's buffer. The clone below reads a copy, so
                // this buffer stays unconsumed and the returned response still yields the full
                // body to the caller.
                source.request(Long.MAX_VALUE);

                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                if (contentLength != 0) {
                    String zipType = response.header("Content-Encoding");
                    boolean isZip = "gzip".equalsIgnoreCase(zipType);
                    Buffer clone = buffer.clone();
                    if (isZip) {
                        ByteArrayInputStream bis = new ByteArrayInputStream(clone.readByteArray());
                        GZIPInputStream gis = new GZIPInputStream(bis);
                        BufferedReader br = new BufferedReader(new InputStreamReader(gis, charset));
                        // Lines are joined with no separator, so newlines in a gzip body are lost
                        // in both the summary and the stored body.
                        String bodyString = br.readLine();
                        StringBuilder jsonBuilder = new StringBuilder();
                        while (bodyString != null){
                            sb.append(bodyString);
                            jsonBuilder.append(bodyString);
                            bodyString = br.readLine();
                        }

                        respObj.put("body", jsonBuilder.toString());
                    } else {
                        String bodyString = clone.readString(charset);
                        sb.append(bodyString);
                        // Only text that starts with "{" and ends with "}" is parsed. A parse
                        // failure stores the raw text instead.
                        if (bodyString.startsWith("{") && bodyString.endsWith("}")) {
                            try {
                            JSONObject bodyObj = new JSONObject(bodyString);
                            // meta.code is compared as a string, so both numeric 200 and "200"
                            // mean success, while 10002 means failure. If "meta" is not an object,
                            // getJSONObject throws, and the catch stores the raw text with success
                            // unchanged.
                            if (success && !bodyObj.isNull("meta")) {
                                JSONObject meta = bodyObj.getJSONObject("meta");
                                if (!meta.isNull("code")) {
                                    String apiCodeString = String.valueOf(meta.opt("code"));
                                    success = "200".equals(apiCodeString);
                                }
                            }
                            respObj.put("body", bodyObj);
                            } catch (JSONException je) {
                                respObj.put("body", bodyString);
                            }
                        } else {
                            respObj.put("body", bodyString);
                        }
                    }
                }
            }

            saveLogToDb(logObj,success,startTime);

        } catch (Exception e) {
            // A failure anywhere, including an IOException from proceed, still stores an entry
            // marked failed, carrying whatever request fields were filled so far.
            saveLogToDb(logObj,false,startTime);
            e.printStackTrace();
            if (response != null) {
                response.close();
            }
            // Non-IO exceptions, such as JSONException, are wrapped so intercept only ever throws
            // IOException.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
        return response;
    }

    /**
     * Writes nothing outside the Ysmp process. Status is 0 for success and 1 for failure.
     * deviceSerial stays null when there is no current activity or its intent lacks the extra.
     */
    private void saveLogToDb(JSONObject logObj, boolean success, long startTime) {
        if (Ysmp.isYsmpProcess(YsmpConfig.getInstance().getApplication())) {
            String deviceSerial = null;
            if (YsmpConfig.getInstance().getCurrentActivity() != null) {
                deviceSerial = YsmpConfig.getInstance().getCurrentActivity().getIntent().getStringExtra("deviceSerial");
            }
            LogDataManager.saveLog("api", deviceSerial, success ? 0 : 1, startTime, logObj.toString());
        }
    }
}
