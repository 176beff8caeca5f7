/*
 * Looks up React Native's OkHttpClientProvider by reflection and registers a factory whose every
 * method returns one client. That client is built from the provider's own builder plus the shared
 * HttpLoggingInterceptor. If React Native is absent or its methods differ, the reflection throws
 * and only an error is logged.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import com.ys7.sdk.devops.log.YLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

public class ReactNativeRequestIntecept {
    public static void installInterceptor() {
        try {
            Class<?> providerClass = Class.forName("com.facebook.react.modules.network.OkHttpClientProvider");
            Class<?> factoryClass = Class.forName("com.facebook.react.modules.network.OkHttpClientFactory");
            OkHttpClient.Builder builder = (OkHttpClient.Builder) providerClass.getMethod("createClientBuilder").invoke(null);
            builder.addInterceptor(HttpLoggingInterceptor.getInstance());
            final OkHttpClient client = builder.build();
            // The client is built once, so all React Native networking shares that single
            // instance.
            Object factory = Proxy.newProxyInstance(factoryClass.getClassLoader(), new Class<?>[]{factoryClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    return client;
                }
            });
            providerClass.getMethod("setOkHttpClientFactory", factoryClass).invoke(null, factory);
        } catch (Exception e) {
            YLog.error("YLOG", "ReactNative 网络请求拦截器添加失败，项目工程未使用ReactNative框架或ReactNative API发生变更");
        }
    }
}
