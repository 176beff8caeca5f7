/*
 * Adds the shared HttpLoggingInterceptor to an OkHttpClient.Builder taken from an AspectJ join
 * point's target. Builders that already carry it as an application or network interceptor are
 * skipped.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import android.util.Log;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;

@Deprecated
public class OkHttp3Aspect {

    public void addLoggingInterceptor(final JoinPoint joinPoint) {
        try {
            Object object = joinPoint.getTarget();
            // Targets of any other type are ignored.
            if (object instanceof OkHttpClient.Builder) {
                OkHttpClient.Builder builder = (OkHttpClient.Builder) object;
                List<Interceptor> interceptorList = builder.networkInterceptors();
                List<Interceptor> interceptors = builder.interceptors();
                if (!interceptorList.contains(HttpLoggingInterceptor.getInstance()) &&
                        !interceptors.contains(HttpLoggingInterceptor.getInstance())) {
                    builder.addInterceptor(HttpLoggingInterceptor.getInstance());
                    if (DevOps.getConfig() != null)
                        Log.getStackTraceString(new Throwable());
                }
            }
        } catch (Exception e) {
            // Errors are logged only once DevOps has a config; otherwise they are dropped.
            if (DevOps.getConfig() != null) {
                YLog.error("CODE", "addYLogInterceptor", e);
            }
        }
    }

    /**
     * Returns a new instance on every call.
     */
    public static OkHttp3Aspect create() {
        return new OkHttp3Aspect();
    }


}
