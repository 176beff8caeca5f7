/*
 * Keeps one Retrofit whose OkHttp client adds YsRequestInterceptor's headers, logs traffic and
 * stops a call after ten seconds. getInstance compares the stored base URL with HttpCache's
 * current host and builds a new instance when they no longer match, so services made after a host
 * change go to the new host.
 */
package com.ys7.saas.common.http.factory;

import com.google.gson.GsonBuilder;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the cloud configuration and version calls: the headers of YsRequestInterceptor,
 * on the host that HttpCache gives. Rebuilt when the host changes, like RetrofitFactory.
 */
public class YsRetrofit {
    private static YsRetrofit instance;
    private final Retrofit retrofit;

    public static synchronized YsRetrofit getInstance() {
        if (instance == null || !instance.retrofit.baseUrl().toString().startsWith(HttpCache.getInstance().getHost())) {
            instance = new YsRetrofit();
        }
        return instance;
    }

    private YsRetrofit() {
        // YsRequestInterceptor is added before the logger, so the logged request already carries
        // its headers; callTimeout bounds the whole call, connect and body reading included.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpCache.getInstance().getHost())
                .client(new OkHttpClient.Builder()
                        .callTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(new YsRequestInterceptor())
                        .addInterceptor(HttpLoggingInterceptor.getInstance())
                        .build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit makes a new proxy on each call; the proxy stays bound to this instance's host even
     * after getInstance later rebuilds.
     */
    public <T> T getService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
