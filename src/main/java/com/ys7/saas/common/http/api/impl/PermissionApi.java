/*
 * Fetches the user's permission list through the Retrofit service that RetrofitFactory builds. The
 * request runs on the IO scheduler, and the callback gets the reply or the error on the main
 * thread.
 */
package com.ys7.saas.common.http.api.impl;

import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.request.app.GetPermissionRequest;
import com.ys7.saas.common.http.response.app.PermissionResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The user's permissions in the video application (GetPermissionRequest's appId).
 */
public class PermissionApi {
    public interface PermissionService {
        @POST("/api/resource/app/permission/list")
        Observable<PermissionResponse> getPermissionList(@Body GetPermissionRequest request);
    }

    /**
     * A new empty GetPermissionRequest is sent on each call. The Disposable only reaches
     * callback.onSubscribe, so this method gives the caller nothing to cancel the call with.
     */
    public static void getPermissionList(YsCallback<PermissionResponse> callback) {
        RetrofitFactory.getInstance().getService(PermissionService.class)
                .getPermissionList(new GetPermissionRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
