/*
 * Lazily created singleton holding two Retrofit clients for the proxy's saasproxy base path. The
 * JSON client is built in the constructor with OpenSdkInterceptor, which adds the access token and
 * refreshes it on a 10002 code, plus logging and Gson conversion. The XML client is built on the
 * first getXmlService call with only logging and a SimpleXml converter, so XML calls carry no
 * token header. Both use RxJava2 call adapters.
 */
package com.ys7.saas.common.http.factory;

import com.google.gson.GsonBuilder;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class OpenSdkFactory {
    private static OpenSdkFactory instance;
    private final GsonConverterFactory factory;
    private Retrofit mRetrofit = null;
    private Retrofit xmlRetrofit = null;
    private static OpenSdkFactory instanceDeposit;



    /**
     * Creates the instance on the first call; later calls return the same object and its clients.
     */
    public static OpenSdkFactory getInstance() {
        if (instance == null ) {
            instance = new OpenSdkFactory();
        }
        return instance;
    }

    private OpenSdkFactory() {
        factory = GsonConverterFactory.create(new GsonBuilder().create());
        init();
    }

    private void init() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 20 * 60 * 1000 ms is a 20-minute read timeout and 10 * 60 * 1000 ms a 10-minute connect
        // timeout; the XML client uses the same values.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://proxy.example/saasproxy/")
                .client(builder.readTimeout(20 * 60 * 1000L, TimeUnit.MILLISECONDS)
                        .connectTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
                        .addInterceptor(new OpenSdkInterceptor())
                        .addInterceptor(HttpLoggingInterceptor.getInstance())
                        .build())
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Each call makes a new service proxy, but all proxies share the one client and its
     * interceptor state.
     */
    public <T> T getService(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }


    public <T> T getXmlService(Class<T> serviceClass) {
        // Built only while the field is null; once set, later calls reuse the same Retrofit.
        if (xmlRetrofit == null){
            synchronized (this) {
                xmlRetrofit = new Retrofit.Builder()
                        .baseUrl("https://proxy.example/saasproxy/")
                        .client(new OkHttpClient.Builder()
                                .readTimeout(20 * 60 * 1000L, TimeUnit.MILLISECONDS)
                                .connectTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
                                .addInterceptor(HttpLoggingInterceptor.getInstance())
                                .build()).addConverterFactory(SimpleXmlConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
        }
        return xmlRetrofit.create(serviceClass);
    }

}
