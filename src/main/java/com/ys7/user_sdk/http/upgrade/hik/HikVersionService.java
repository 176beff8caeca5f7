package com.ys7.user_sdk.http.upgrade.hik;

import com.ys7.user_sdk.http.upgrade.hik.response.VersionBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 分享码中心版本信息接口
 */
public interface HikVersionService {

    /**
     * 版本信息请求核心方法
     *
     */
    @GET("/api/1.0/exportApp")
    Observable<VersionBody> query(@Query(value = "appID", encoded = true) String appId);
}
