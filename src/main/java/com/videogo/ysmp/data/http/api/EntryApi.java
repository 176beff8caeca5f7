/*
 * Builds a GET request against the host from YsmpConfig's public params and hands it to
 * HttpClient. The callback then runs on the main thread with a list of MiniAppInfo as data.
 */
package com.videogo.ysmp.data.http.api;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.data.model.MiniAppInfo;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * The mini programs the home page offers.
 */
public class EntryApi {
    /**
     * HttpClient reads the caller's callback class to pick ArrayList<MiniAppInfo> as the data
     * type. A callback without those declared type arguments gets untyped data.
     */
    public static void getFrequentlyUsedMiniProgramList(Callback<DataWrapper<ArrayList<MiniAppInfo>>> callback) {
        Request request = new Request.Builder()
                .url(YsmpConfig.getInstance().getPubParams().getHost() + "/v3/miniprogram/frequentlyUsed/list")
                .get()
                .build();
        HttpClient.execute(request, callback);
    }
}
