/*
 * Adds a JSON content-type header to every voice request and passes it on; the URL is rebuilt from
 * its own builder unchanged.
 */
package com.ys7.saas.common.http.factory;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VoiceInterceptor implements Interceptor {


    private Request getRequest(Request request) {
        HttpUrl.Builder builder = request.url().newBuilder();
        // addHeader appends rather than replaces, so an existing Content-Type stays alongside this
        // one.
        return request.newBuilder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .url(builder.build())
                .build();
    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(getRequest(chain.request()));
    }
}
