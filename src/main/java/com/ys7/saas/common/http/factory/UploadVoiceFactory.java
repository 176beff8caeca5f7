/*
 * Lazily created singleton that builds one Retrofit for the voice upload host, backed by an OkHttp
 * client whose only interceptor is VoiceInterceptor. No converter factory is added, so request and
 * response bodies are limited to types Retrofit handles itself, such as RequestBody and
 * ResponseBody, wrapped by the RxJava2 adapter.
 */
package com.ys7.saas.common.http.factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class UploadVoiceFactory {
    private static UploadVoiceFactory instance;
    private Retrofit mRetrofit = null;
    private OkHttpClient client;

    public static UploadVoiceFactory getInstance() {
        if (instance == null) {
            instance = new UploadVoiceFactory();
        }
        return instance;
    }

    private UploadVoiceFactory() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new VoiceInterceptor())
                .build();
        init();
    }

    private void init() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://upload.example/voice/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T  getService(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}
