/*
 * Holds one lazily created Retrofit instance aimed at a fixed host, which parses replies as XML
 * with Simple XML and returns RxJava 2 types from service methods. getInstance creates it on first
 * use and the constructor configures it at once, so getService can build service proxies
 * immediately.
 */
package com.ys7.user_sdk.http.upgrade.hik;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 用于获取分享码中心的XML格式的版本信息.
 */
public class HikRetrofitXml {

    private static HikRetrofitXml instance;

    private Retrofit mRetrofit = null;

    private static String VERSION_HOST = "https://www.app-share.example";

    private HikRetrofitXml() {
        init();
    }

    public static HikRetrofitXml getInstance() {
        if (null == instance) {
            instance = new HikRetrofitXml();
        }
        return instance;
    }

    private void init() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs complete request and response bodies, not only headers.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connect, read and write each time out after two seconds, so a slow server fails the
        // request with an error instead of delivering a late result.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .readTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .connectTimeout(2, TimeUnit.SECONDS)
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(VERSION_HOST)
                .client(mOkHttpClient)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call creates a new service proxy from the same Retrofit instance.
     */
    public <T> T getService(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }

}
