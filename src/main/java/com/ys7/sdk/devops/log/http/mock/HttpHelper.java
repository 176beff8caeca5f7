/*
 * Turns a recorded XHttpInfo into OkHttp objects. buildRequest picks a builder by the request
 * method, and each builder converts the recorded header map. For methods with a body, the builder
 * also calls buildRequestBody, which picks the media type from the body text. execute sends the
 * built request synchronously on the calling thread through a new client that carries the logging
 * interceptor. buildResponse goes the other way, wrapping the recorded code, message, headers and
 * response object in a synthetic Response for a given Request. isJson and isXml only check the
 * first and last characters.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;
import com.ys7.sdk.devops.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpHelper {
    private static final String TAG = "HttpRetryController";
    private static Gson gson = GsonUtil.createGson();

    public static Response buildResponse(Request request, XHttpInfo httpInfo) {

        Headers headers = toHeaders(httpInfo.response.headers);

        String httpCode = httpInfo.response.httpMessage;

        if (httpCode == null) {
            httpCode = "";
        }

        // Headers.get matches names case-insensitively, unlike the exact "content-type" map lookup
        // in buildRequestBody.
        String contentType = headers.get("Content-Type");

        // A Map response object is serialized with Gson, any other object uses its toString, and
        // null becomes an empty body.
        String responseStr = stringify(httpInfo.responseObject);

        MediaType mediaType;

        if (TextUtils.isEmpty(contentType)) {
            if (isJson(responseStr)) {
                mediaType = MediaType.parse("application/json; charset=utf-8");
            } else if (isXml(responseStr)) {
                mediaType = MediaType.parse("application/xml; charset=utf-8");
            } else {
                mediaType = MediaType.get("*/*");
            }
        } else {
            mediaType = MediaType.parse(contentType);
        }

        return new Response.Builder().code(httpInfo.response.code).message(httpCode).request(request).protocol(Protocol.HTTP_1_0).headers(headers).body(ResponseBody.create(mediaType, responseStr)).build();
    }

    /**
     * OkHttp rejects null or malformed header names and values by throwing in toHeaders, and a bad
     * URL throws in url(); when called from buildRequest, both are caught, logged and turned into
     * null.
     */
    public static Request buildGetRequest(XHttpInfo httpInfo) {
        Headers headers = toHeaders(httpInfo.request.headers);

        return new Request.Builder().url(httpInfo.request.url)
                .headers(headers)
                .get().build();
    }

    /**
     * patch 请求
     */
    private static Request buildPatchRequest(XHttpInfo httpInfo) {
        Headers headers = toHeaders(httpInfo.request.headers);
        return new Request.Builder()
                .url(httpInfo.request.url)
                .headers(headers)
                .patch(buildRequestBody(httpInfo))
                .build();
    }

    /**
     * post 请求
     */
    public static Request buildPostRequest(XHttpInfo httpInfo) {
        Headers headers = toHeaders(httpInfo.request.headers);
        return new Request.Builder()
                .url(httpInfo.request.url)
                .headers(headers)
                .post(buildRequestBody(httpInfo))
                .build();
    }

    /**
     * put 请求
     */
    private static Request buildPutRequest(XHttpInfo httpInfo) {
        Headers headers = toHeaders(httpInfo.request.headers);
        return new Request.Builder()
                .url(httpInfo.request.url)
                .headers(headers)
                .put(buildRequestBody(httpInfo))
                .build();
    }

    /**
     * 构建请求
     */
    public static Request buildRequest(XHttpInfo httpInfo) {
        // Returns null for any method other than GET, POST, PUT, DELETE and PATCH, and when
        // building throws (for example on an unparseable URL). execute turns null into an
        // exception.
        Request request = null;
        try {
            if (httpInfo.request.method.equalsIgnoreCase("GET")) {
                request = buildGetRequest(httpInfo);
            } else if (httpInfo.request.method.equalsIgnoreCase("POST")) {
                request = buildPostRequest(httpInfo);
            } else if (httpInfo.request.method.equalsIgnoreCase("PUT")) {
                request = buildPutRequest(httpInfo);
            } else if (httpInfo.request.method.equalsIgnoreCase("DELETE")) {
                request = buildDeleteRequest(httpInfo);
            } else if (httpInfo.request.method.equalsIgnoreCase("PATCH")) {
                request = buildPatchRequest(httpInfo);
            }
        } catch (Exception e) {
            YLog.error(TAG, "buildRequest", e);
        }

        return request;
    }

    /**
     * An empty body is sent as zero bytes. It is typed from the response headers map under the
     * exact key "content-type", or as JSON when the response, its headers map or that key is missing.
     */
    private static RequestBody buildRequestBody(XHttpInfo info) {

        String requestStr = info.request.body;

        if (TextUtils.isEmpty(requestStr)) {
            String mediaStr = "application/json; charset=utf-8";

            if (null != info.response && null != info.response.headers
                    && null != info.response.headers.get("content-type")) {
                mediaStr = info.response.headers.get("content-type");
            }

            return RequestBody.create(MediaType.parse(mediaStr), "");
        }

        // Non-empty bodies are typed by shape: {…} or […] as JSON, <…> as XML. Leading or trailing
        // whitespace defeats both checks, and such text falls through to the form branch.
        if (isJson(requestStr)) {
            return RequestBody.create(MediaType.parse("application/json; " + "charset=utf-8"), requestStr);
        }

        if (isXml(requestStr)) {
            return RequestBody.create(MediaType.parse("application/xml; " + "charset=utf-8"), requestStr);
        }

        // Values are added with addEncoded, so they go out exactly as typed without a second
        // encoding, e.g. "a=1&b=x%20y" sends a=1 and b=x%20y. Pairs that parseForm dropped are
        // lost, and text with no usable pair becomes an empty form.
        Map<String, String> map = parseForm(requestStr);

        FormBody.Builder builder = new FormBody.Builder();

        for (Map.Entry<String, String> item : map.entrySet()) {
            builder.addEncoded(item.getKey(), item.getValue());
        }

        return builder.build();
    }

    /**
     * Builds a new client for every call and blocks until the response headers arrive, so callers
     * run it off the main thread; the caller must close the returned Response. A null from
     * buildRequest, meaning an unsupported method or a build failure already logged, becomes the
     * "not support" exception.
     */
    public static Response execute(XHttpInfo info) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor.getInstance()).build();

        Request request = buildRequest(info);

        if (request == null) {
            throw new Exception("not support");
        }

        return client.newCall(request).execute();
    }

    private static boolean isJson(String requestStr) {
        if (null == requestStr) {
            return false;
        }

        // Only the ends are checked: "{x}" counts as JSON, while " {}" with a leading space does
        // not.
        if (requestStr.startsWith("{") && requestStr.endsWith("}")) {
            return true;
        }

        if (requestStr.startsWith("[") && requestStr.endsWith("]")) {
            return true;
        }

        return false;
    }

    private static boolean isXml(String requestStr) {
        if (null == requestStr) {
            return false;
        }

        if (requestStr.startsWith("<") && requestStr.endsWith(">")) {
            return true;
        }

        return false;
    }

    private static Request buildDeleteRequest(XHttpInfo info) {
        Headers headers = toHeaders(info.request.headers);
        return new Request.Builder().url(info.request.url).headers(headers).delete(buildRequestBody(info)).build();
    }

    /**
     * Splits on '&' and then on '='. A pair is kept only when it yields exactly two parts, so "a="
     * (split drops the trailing empty part, leaving one) and "a=b=c" (three parts) are skipped. A
     * later duplicate key overwrites an earlier one, and HashMap does not keep the input order.
     */
    private static Map<String, String> parseForm(String requestStr) {
        String[] params = requestStr.split("&");

        Map<String, String> map = new HashMap<>();
        try {
            for (String i : params) {
                if (!i.contains("=")) {
                    continue;
                }

                String[] kv = i.split("=");
                if (kv.length == 2) {
                    map.put(kv[0], kv[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private static String stringify(Object obj) {
        if (null == obj) {
            return "";
        }

        if (obj instanceof Map) {
            return gson.toJson(obj);
        }

        return String.valueOf(obj);
    }


    /**
     * A null map gives empty headers. Since the source is a map, each name is added with a single
     * value.
     */
    private static Headers toHeaders(Map<String, String> map) {
        Headers.Builder builder = new Headers.Builder();

        if (null != map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }

}
