/*
 * Both share calls post the same form, device serial plus local index, to different paths on the
 * configured host. They go through HttpClient's asynchronous execute, so results arrive on the
 * main thread and succeed only for meta code 200.
 */
package com.videogo.ysmp.data.http.api;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Device sharing: the owner cancels a share, a guest quits one.
 */
public class ShareApi {
    public static void cancelShare(String deviceSerial, String localIndex, Callback<DataWrapper<Object>> callback) {
        post("/v3/share/cancel", deviceSerial, localIndex, callback);
    }

    public static void quitShare(String deviceSerial, String localIndex, Callback<DataWrapper<Object>> callback) {
        post("/v3/share/quit", deviceSerial, localIndex, callback);
    }

    /**
     * A null localIndex is sent as an empty field. deviceSerial is passed on as given.
     */
    private static void post(String path, String deviceSerial, String localIndex, Callback<DataWrapper<Object>> callback) {
        Request request = new Request.Builder()
                .url(YsmpConfig.getInstance().getPubParams().getHost() + path)
                .post(new FormBody.Builder()
                        .add("deviceSerial", deviceSerial)
                        .add("localIndex", localIndex == null ? "" : localIndex)
                        .build())
                .build();
        HttpClient.execute(request, callback);
    }
}
