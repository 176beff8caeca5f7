/*
 * Retrofit interface for the four push endpoints that PushApi calls. Each method returns an RxJava
 * Observable, so no request is sent until it is subscribed. Paths begin with "/", so Retrofit
 * resolves them from the base URL's host root. POST bodies are serialized from the request
 * objects.
 */
package com.ys7.saas.push.api;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.push.api.request.PushRegistRequest;
import com.ys7.saas.push.api.request.PushUnRegisteRequest;
import com.ys7.saas.push.api.response.PushDomainPortResponse;
import com.ys7.saas.push.api.response.PushRegisterInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PushService {

    /**
     * 获取推送注册需要的参数
     */
    @GET("/api/user/account/push/register/info")
    Observable<PushRegisterInfoResponse> getPushRegisterInfo();

    /**
     * 获取推送服务器的域名和端口
     */
    @GET("/api/message/client/push/server/info")
    Observable<PushDomainPortResponse> getServerInfo();

    /**
     * 注册推送服务
     */
    @POST("/api/message/client/register")
    Observable<BaseResponse> pushRegiste(@Body PushRegistRequest request);

    /**
     * 解注册推送服务
     */
    @POST("/api/message/client/unregister")
    Observable<BaseResponse> pushUnRegiste(@Body PushUnRegisteRequest request);
}
