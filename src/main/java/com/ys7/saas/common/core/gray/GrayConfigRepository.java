/*
 * Starts a background fetch of this app's gray-release entries, keyed by package name, and merges
 * them into a static map. Each response adds or overwrites entries, and keys missing from a later
 * response keep their earlier values.
 */
package com.ys7.saas.common.core.gray;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.ys.GrayConfigInfo;
import com.ys7.saas.common.http.response.ys.GrayConfigInfoResp;
import com.ys7.user_sdk.http.api.impl.YsApi;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * The gray-release switches of this app, fetched from the cloud once the main screen shows.
 */
public class GrayConfigRepository {
    /**
     * Written from the network callback thread, so each write holds this map's lock. Any reader
     * should take the same lock.
     */
    private static final Map<String, GrayConfigInfo> configs = new HashMap<>();

    public static void query() {
        // subscribeOn moves the request to the io scheduler, and no observeOn follows, so onNext
        // does not run on the main thread.
        YsApi.queryGrayConfigInfos(YsCoreSDK.getInstance().getContext().getPackageName())
                .subscribeOn(Schedulers.io())
                .subscribe(new YsCallback<GrayConfigInfoResp>() {
                    @Override
                    public void onNext(GrayConfigInfoResp resp) {
                        // A null response or a missing map is ignored and leaves the cached
                        // entries as they were.
                        if (resp != null && resp.grayConfigInfos != null) {
                            synchronized (configs) {
                                configs.putAll(resp.grayConfigInfos);
                            }
                        }
                    }
                });
    }
}
