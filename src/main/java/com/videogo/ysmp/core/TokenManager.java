/*
 * Caches per-bid access tokens in the token.xml SharedPreferences. updateTokens wipes the cache
 * and requests tokens for every bundle whose entry name ends in "?miniapp". getToken(bid,
 * callback) answers from the cache, or fetches and stores that one token. getToken(bid) reads only
 * the cache and returns null when no token is stored.
 */
package com.videogo.ysmp.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.TokenApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.DebugToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TokenManager {
    private static LinkedList<String> getMiniProgramBids() {
        LinkedList<String> bids = new LinkedList<>();
        for (Map.Entry<String, BundleInfo> entry : BundleManager.getBundleInfoMap().entrySet()) {
            // Only bundle map keys whose entryName ends in "?miniapp" are treated as mini-program
            // bids.
            if (entry.getValue().entryName.endsWith("?miniapp")) {
                bids.add(entry.getKey());
            }
        }
        return bids;
    }

    private static SharedPreferences getSharedPreferences() {
        return YsmpConfig.getInstance().getApplication().getSharedPreferences("token.xml", Context.MODE_PRIVATE);
    }


    public static String getToken(String bid) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getString(bid, null);
    }

    public static void updateTokens() {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        // The clear is applied at once. Until the response arrives, cached lookups return null,
        // and the callback form of getToken fetches each bid on its own.
        edit.clear().apply();
        LinkedList<String> bids = getMiniProgramBids();
        TokenApi.getAccessToken(new Callback<DataWrapper<HashMap<String, String>>>() {
            @Override
            public void onSuccess(DataWrapper<HashMap<String, String>> hashMapDataWrapper) {
                HashMap<String, String> tokens = hashMapDataWrapper.data;
                // A null token map leaves the cache empty. On failure only a debug toast is shown,
                // and the cache also stays empty.
                if (tokens != null) {
                    for (Map.Entry<String, String> entry : tokens.entrySet()) {
                        edit.putString(entry.getKey(), entry.getValue());
                    }
                    edit.apply();
                }
            }

            @Override
            public void onFail(DataWrapper<HashMap<String, String>> hashMapDataWrapper) {
                DebugToast.show(hashMapDataWrapper.meta.message);
            }
        }, bids);
    }

    public static void getToken(String bid, Callback<String> callback) {
        SharedPreferences sp = getSharedPreferences();
        String token = sp.getString(bid, null);
        // An empty cached string counts as missing and triggers a fetch, the same as an absent
        // one.
        if (TextUtils.isEmpty(token)) {
            List<String> tempBids = new ArrayList<>(1);
            tempBids.add(bid);
            TokenApi.getAccessToken(new Callback<DataWrapper<HashMap<String, String>>>() {
                @Override
                public void onSuccess(DataWrapper<HashMap<String, String>> hashMapDataWrapper) {
                    // A null wrapper, null data or an empty map is reported as an unknown error.
                    if (hashMapDataWrapper != null && hashMapDataWrapper.data != null && hashMapDataWrapper.data.size() != 0) {
                        // A non-empty response that lacks this bid is reported as a failure.
                        String token = hashMapDataWrapper.data.get(bid);
                        if (token == null) {
                            callback.onFail("unknown error");
                            return;
                        }
                        // Only the requested bid is stored, even if the response holds other
                        // tokens.
                        TokenManager.getSharedPreferences().edit().putString(bid, token).apply();
                        callback.onSuccess(token);
                    } else {
                        callback.onFail("unknown error");
                    }
                }

                @Override
                public void onFail(DataWrapper<HashMap<String, String>> hashMapDataWrapper) {
                    // The failure message is the server's meta message, passed through unchanged.
                    callback.onFail(hashMapDataWrapper.meta.message);
                }
            }, tempBids);
        } else {
            callback.onSuccess(token);
        }
    }
}
