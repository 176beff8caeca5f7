package com.ys7.user_sdk.http.api;

import com.ys7.saas.common.http.response.ys.GrayConfigInfoResp;
import com.ys7.user_sdk.http.upgrade.ys.YsVersionResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <p>
 * Description: 查询灰度账号信息
 */

public interface YsService {
    /**
     * 获取灰度账号信息
     */
    @GET("v3/configurations/gray/info")
    Observable<GrayConfigInfoResp> getGrayConfigInfo(@Query("grayTypes") String grayTypes);

    /**
     * 查询灰度状态下最新的版本号
     * 不带domain前缀，请求版本相关信息
     */
    @GET("/api/client/upgrade/check")
    Observable<YsVersionResponse> queryGrayVersion(@Query("appType") String appType);
    /**
     * 查询最新版本号
     * 不带domain前缀，请求版本相关信息
     */
    @GET("/v3/clients/version/lastest")
    Observable<YsVersionResponse> queryLastVersion();

}
