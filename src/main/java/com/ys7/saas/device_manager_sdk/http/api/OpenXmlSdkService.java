/*
 * Declares three Retrofit calls for device activation, challenge and password update. Each sends a
 * request object built by the caller as the body, with headers the caller supplies, and returns an
 * RxJava Observable that sends nothing until it is subscribed to. How the bodies are encoded
 * depends on the converter registered with Retrofit, and nothing here orders the calls.
 */
package com.ys7.saas.device_manager_sdk.http.api;

import com.ys7.saas.common.http.request.xml.ActivateRequest;
import com.ys7.saas.common.http.request.xml.ChallengeRequest;
import com.ys7.saas.common.http.request.xml.StreamVerificationRequest;
import com.ys7.saas.common.http.response.xml.ActivateResponse;
import com.ys7.saas.common.http.response.xml.ChallengeResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Retrofit throws instead of sending if the header map or the body argument is null. updatePwd
 * returns the same ActivateResponse type as activate.
 */
public interface OpenXmlSdkService {

    /**
     * 设备激活
     * @param header       请求头
     * @param activateRequest
     * @return
     */
    @PUT("/api/hikvision/ISAPI/System/activate")
    Observable<ActivateResponse> activate(@HeaderMap Map<String, String> header, @Body ActivateRequest activateRequest);

    /**
     * 设备鉴权
     * @param header       请求头
     * @param challengeRequest
     * @return
     */
    @POST("/api/hikvision/ISAPI/Security/challenge")
    Observable<ChallengeResponse> challenge(@HeaderMap Map<String, String> header, @Body ChallengeRequest challengeRequest);

    /**
     * 更新设备密码
     * @param header       请求头
     * @param challengeRequest
     * @return
     */
    @PUT("/api/hikvision/ISAPI/System/Network/OBLATIX")
    Observable<ActivateResponse> updatePwd(@HeaderMap Map<String, String> header, @Body StreamVerificationRequest challengeRequest);

}
