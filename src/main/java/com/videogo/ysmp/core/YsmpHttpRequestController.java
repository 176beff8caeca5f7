/*
 * Builds the OkHttpClient that React Native's networking uses. It starts from
 * OkHttpClientProvider's default builder and adds a logging interceptor in debug mode. Then come
 * the configured interceptors in their list order, and last a pass-through interceptor. A factory
 * that returns this one client is then installed.
 */
package com.videogo.ysmp.core;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.HttpLoggingInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class YsmpHttpRequestController {

    private static Interceptor netWorkControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Forwards the request unchanged and returns the response as it comes.
            return chain.proceed(chain.request());
        }
    };


    public static void setup() {

        OkHttpClient.Builder builder = OkHttpClientProvider.createClientBuilder();


        //自定义拦截器
        if (YsmpConfig.getInstance().isDebug()) {
            builder.addInterceptor(new HttpLoggingInterceptor());
        }
        if (YsmpConfig.getInstance().getNetworkInterceptors() != null) {
            for (Interceptor interceptor : YsmpConfig.getInstance().getNetworkInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.addInterceptor(netWorkControlInterceptor);

        OkHttpClient client = builder.build();
        // The factory returns the same client instance on every call, so all users share its
        // configuration.
        OkHttpClientProvider.setOkHttpClientFactory(() -> passThroughClient(client));
    }

    static OkHttpClient passThroughClient(OkHttpClient client) {
        return client;
    }


}
