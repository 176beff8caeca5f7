/*
 * Static helpers that turn device feature reads and writes into OkHttp requests sent to the host
 * held in YsmpConfig's public params. Each method builds a path under /v3/iot-feature from its
 * arguments and may add a JSON body. It then hands the request and the caller's callback to
 * HttpClient.execute. None of the methods keeps state, so they can be called in any order. The
 * value-writing methods wrap the value in a JSON object under the key value.
 */
package com.videogo.ysmp.data.http.api;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能点相关接口
 */
public class FeatureApi {

    /**
     * Reads one feature with GET from
     * host/v3/iot-feature/feature/deviceId/productId/featureTypeKey/categoryKey/featureKey.
     * Segments are appended as given, without URL encoding, so a value containing '/' or '?'
     * changes the path. A null segment becomes the text null.
     */
    public static void getFeature(String deviceId, String productId, String featureTypeKey, String categoryKey,
                                  String featureKey, Callback<DataWrapper<Object>> callback) {
        StringBuilder url = new StringBuilder();
        // The host is read on every call, so a change to the public params takes effect on the
        // next request.
        final String host = YsmpConfig.getInstance().getPubParams().getHost();
        url.append(host).append("/v3/iot-feature/feature/").append(deviceId)
                .append("/").append(productId).append("/").append(featureTypeKey).
                append('/').append(categoryKey).append('/').append(featureKey);
        Request request = new Request.Builder()
                .get()
                .addHeader("Content-Type", "application/json")
                .url(url.toString())
                .build();

        HttpClient.execute(request, callback);
    }

    /**
     * Writes one feature with PUT to the same path that the keyed getFeature reads, sending
     * {"value": value} as the body.
     */
    public static void putFeature(String deviceId, String productId, String featureTypeKey, String categoryKey,
                                  String featureKey, Object value,
                                  Callback<DataWrapper> callback) {
        StringBuilder url = new StringBuilder();
        final String host = YsmpConfig.getInstance().getPubParams().getHost();
        url.append(host).append("/v3/iot-feature/feature/").append(deviceId)
                .append("/").append(productId).append("/").append(featureTypeKey).
                append('/').append(categoryKey).append('/').append(featureKey);

        try {
            final JSONObject jsonObject = new JSONObject();
            // putOpt leaves the key out when value is null, so the body is then just {}. A NaN or
            // infinite number makes it throw JSONException.
            jsonObject.putOpt("value", value);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Request request = new Request.Builder()
                    .put(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .url(url.toString())
                    .build();

            HttpClient.execute(request, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error no request is sent. The callback fails at once, on the caller's
            // thread, with an empty DataWrapper.
            callback.onFail(new DataWrapper());
            return;
        }
    }

    /**
     * Sends the caller's jsonBody unchanged with PUT to host/v3/iot-feature/feature/deviceId. The
     * whole body is the caller's responsibility.
     */
    @Deprecated
    public static void putFeatures(String deviceId, String jsonBody, Callback<DataWrapper> callback) {
        StringBuilder url = new StringBuilder();
        final String host = YsmpConfig.getInstance().getPubParams().getHost();
        url.append(host).append("/v3/iot-feature/feature/").append(deviceId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        Request request = new Request.Builder()
                .put(requestBody)
                .url(url.toString())
                .build();

        HttpClient.execute(request, callback);
    }

    /**
     * 设置设备属性
     *
     * @param actionId
     * @param jsonBody
     * @param callback
     */
    @Deprecated
    public static void setAction(String actionId, String jsonBody, Callback<DataWrapper> callback) {
        // Posts the raw jsonBody to host/v3/iot-feature/action/actionId with a UTF-8 JSON media
        // type. Unlike the keyed setAction overloads, which use PUT, this one uses POST.
        String host = YsmpConfig.getInstance().getPubParams().getHost();
        String url = host + "/v3/iot-feature/action/" + actionId;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonBody);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        HttpClient.execute(request, callback);
    }

    /**
     * Same as the header-taking overload, with no extra headers.
     */
    public static void setAction(String deviceId, String productId, String featureTypeKey, String categoryKey,
                                 String featureKey, Object value,
                                 Callback<DataWrapper> callback) {
        setAction(null, deviceId, productId, featureTypeKey, categoryKey, featureKey, value, callback);
    }

    /**
     * Triggers a feature action with PUT to
     * host/v3/iot-feature/action/deviceId/productId/featureTypeKey/categoryKey/featureKey. The
     * body is {"value": value}, and any headers from the map are added.
     */
    public static void setAction(Map<String, String> headers, String deviceId, String productId, String featureTypeKey, String categoryKey, String featureKey, Object value, Callback<DataWrapper> callback) {
        StringBuilder url = new StringBuilder();
        final String host = YsmpConfig.getInstance().getPubParams().getHost();
        url.append(host).append("/v3/iot-feature/action/").append(deviceId)
                .append('/').append(productId).append('/').append(featureTypeKey).
                append('/').append(categoryKey).append('/').append(featureKey);

        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("value", value);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Request.Builder requestBuilder = new Request.Builder()
                    .put(requestBody)
                    .addHeader("Content-Type", "application/json");
            // Extra headers are added after Content-Type using addHeader, which appends rather
            // than replaces, so a map entry named Content-Type produces a second value. A null map
            // adds nothing.
            if (headers != null) {
                Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    requestBuilder.addHeader(next.getKey(), next.getValue());
                }
            }
            Request request = requestBuilder.url(url.toString()).build();
            HttpClient.execute(request, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFail(new DataWrapper());
            return;
        }
    }

    /**
     * 获取设备属性
     */
    @Deprecated
    public static void getFeature(String deviceId, String productId, String itemKey,
                                  Callback<DataWrapper<Object>> callback) {
        String host = YsmpConfig.getInstance().getPubParams().getHost();
        // Older query form, where productId and itemKey go into the query string unencoded. For
        // example, device D1, product P1 and item power give
        // host/v3/iot-feature/feature/D1?productId=P1&itemKey=power.
        StringBuilder url = new StringBuilder(host).append("/v3/iot-feature/feature/").append(deviceId)
                .append("?productId=").append(productId).append("&itemKey=").append(itemKey);
        Request request = new Request.Builder()
                .get()
                .addHeader("Content-Type", "application/json")
                .url(url.toString())
                .build();
        HttpClient.execute(request, callback);
    }

    /**
     * 获取设备属性
     */
    @Deprecated
    public static void getFeature(String deviceId, String jsonBody, Callback<DataWrapper<Object>> callback) {
        String host = YsmpConfig.getInstance().getPubParams().getHost();
        String url = host + "/v3/iot-feature/feature/" + deviceId;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonBody);
        // Sends jsonBody with PUT to host/v3/iot-feature/feature/deviceId, the same endpoint
        // putFeatures uses. The reply is parsed into DataWrapper<Object>.
        Request request = new Request.Builder()
                .put(requestBody)
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build();

        HttpClient.execute(request, callback);
    }
}
