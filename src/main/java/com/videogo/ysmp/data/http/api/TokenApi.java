package com.videogo.ysmp.data.http.api;

import com.google.gson.Gson;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The access tokens of mini programs, by bid.
 */
public class TokenApi {
    /**
     * Posts the form "bids=[...]"; data maps each bid to its token.
     */
    public static void getAccessToken(Callback<DataWrapper<HashMap<String, String>>> callback, List<String> bids) {
        Request request = new Request.Builder()
                .url(YsmpConfig.getInstance().getPubParams().getHost() + "/v3/miniprogram/getAccessToken")
                .post(new FormBody.Builder().add("bids", new Gson().toJson(bids)).build())
                .build();
        HttpClient.execute(request, callback);
    }
}
