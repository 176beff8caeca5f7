/*
 * Sends the direct-connection challenge request. It sets the plain-text content type and puts the
 * device serial and the cached access token into the headers. It then wraps the key in a
 * ChallengeRequest and returns the Observable from the XML service that OpenSdkFactory supplies.
 */
package com.ys7.saas.device_manager_sdk.http.api.impl;

import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.factory.OpenSdkFactory;
import com.ys7.saas.common.http.request.xml.ChallengeRequest;
import com.ys7.saas.common.http.response.xml.ChallengeResponse;
import com.ys7.saas.device_manager_sdk.http.api.OpenXmlSdkService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OpenXmlSdkApi {

    /**
     * 直连鉴权接口
     */
    public static Observable<ChallengeResponse> challenge(String deviceSerial,String key) {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "text/plain");
        header.put("deviceSerial", deviceSerial);
        // The token is read from HttpCache on each call, so a token changed in that cache applies
        // to the next challenge.
        header.put("accessToken", HttpCache.getInstance().getEzAccessToken());
        ChallengeRequest request=new ChallengeRequest();
        request.key=key;
        return OpenSdkFactory.getInstance().getXmlService(OpenXmlSdkService.class).challenge(header,request);
    }

}
