/*
 * Singleton Retrofit factory for the app API, whose base URL is read from HttpCache when the
 * factory is built. getInstance rebuilds the factory, together with a fresh OkHttp client carrying
 * RequestInterceptor and logging, whenever HttpCache reports a change, so callers should fetch
 * services through getInstance rather than hold an old factory. getTimeOutRetrofit builds an
 * independent Retrofit on every call with the given connect and read timeout and no logging.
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
 * retrofit工厂
 *
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    private GsonConverterFactory factory;
    private Retrofit mRetrofit = null;

    public static RetrofitFactory getInstance() {
        // Each rebuild also creates a new RequestInterceptor, so its ten-second refresh window
        // starts empty.
        if (instance == null || HttpCache.getInstance().isChange()) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    private RetrofitFactory() {
        factory = GsonConverterFactory.create(new GsonBuilder().create());
        init();
    }

    public static Retrofit getTimeOutRetrofit(long timeoutMills) {
        // timeoutMills is applied to both connect and read, in milliseconds; nothing is cached
        // between calls.
        return new Retrofit.Builder()
                .baseUrl(HttpCache.getInstance().getHost())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(timeoutMills, TimeUnit.MILLISECONDS)
                        .readTimeout(timeoutMills, TimeUnit.MILLISECONDS)
                        .addInterceptor(new RequestInterceptor())
                        .build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private void init() {
        // callTimeout of 10 seconds bounds the whole call, including any token refresh and replay
        // done inside RequestInterceptor.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .callTimeout(10,TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(HttpLoggingInterceptor.getInstance())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(HttpCache.getInstance().getHost())
                .client(mOkHttpClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T getService(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}
