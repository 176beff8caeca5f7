/*
 * Decides for each OkHttp request whether it is recorded, and if so drives an OkHttpCollector
 * through it. A whitelist prefix match is always recorded; otherwise a blacklist prefix match
 * excludes it. Recorded calls can, in debug builds, be answered from stored mock data, or go
 * through the weak-network simulator or the network. The collector sees the request first, then
 * the response or the error.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import android.text.TextUtils;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.HttpLogManager;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.mock.HttpHelper;
import com.ys7.sdk.devops.log.http.mock.HttpMockDataManager;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkInterceptor;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkManager;
import com.ys7.sdk.devops.util.HttpUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpLoggingInterceptor";

    private static HttpLoggingInterceptor instance;

    /**
     * Lazily creates the one shared instance, so the contains() checks that guard against adding
     * it twice compare against the same object.
     */
    public static HttpLoggingInterceptor getInstance() {
        if (instance == null) {
            synchronized (HttpLoggingInterceptor.class) {
                if (instance == null) {
                    instance = new HttpLoggingInterceptor();
                }
            }
        }
        return instance;
    }

    private HttpLoggingInterceptor() {
    }

    private boolean isDebugEnabled() {
        return DevOps.getConfig().isDebug();
    }

    private boolean shouldLog(String url) {
        boolean pass = true;
        try {
            boolean contains = matchesConfiguredUrl(url);
            if (contains) {
                pass = true;
            } else {
                pass = !matchesExcludedUrl(url);
            }
        } catch (Exception e) {
            YLog.error("CODE", "HttpLoggingInterceptor-checkUrlConfig", e);
            pass = false;
        }

        return pass;
    }

    private boolean matchesConfiguredUrl(String url) {
        List<String> configList = HttpLogManager.getInstance().getWhitelistUrls();
        if (configList.isEmpty()) {
            return false;
        }

        for (String config : configList) {
            // Empty entries are skipped so they never match every URL. Matching is a plain prefix
            // test on the decoded URL.
            if (TextUtils.isEmpty(config)) {
                continue;
            }
            if (url.startsWith(config)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesExcludedUrl(String url) {
        // Same prefix test as matchesConfiguredUrl, applied to the blacklist.
        List<String> whiteList = HttpLogManager.getInstance().getBlacklistUrls();
        if (whiteList.isEmpty()) {
            return false;
        }

        for (String white : whiteList) {
            if (TextUtils.isEmpty(white)) {
                continue;
            }
            if (url.startsWith(white)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With logging switched off the request passes straight through, skipping URL decoding and
        // all filtering.
        if (!HttpLogManager.getInstance().isEnabled()) {
            return chain.proceed(request);
        }
        String url = HttpUtil.decodeUrl(request.url().toString());
        if (shouldLog(url)) {
            OkHttpCollector collector = new OkHttpCollector();
            RequestWrapper requestWrapper = new RequestWrapper();
            // chain.connection() is null for application interceptors, in which case protocol
            // stays null.
            Connection connection = chain.connection();
            if (connection != null) {
                requestWrapper.protocol = connection.protocol().toString();
            }
            Response response;
            //mock数据
            boolean mockEnabled = isDebugEnabled() && HttpMockDataManager.getInstance().hasExist(request.method(), url);
            XHttpInfo mockResponse = null;
            if (mockEnabled) {
                collector.setMock(true);
                mockResponse = HttpMockDataManager.getInstance().queryXHttpInfo(request.method(), url);
                if (!"GET".equalsIgnoreCase(mockResponse.request.method)) {
                    request = HttpHelper.buildRequest(mockResponse);
                }
            }
            requestWrapper.request = request;

            // onRequest must run before the response is produced, since it stamps the start time
            // used for tookMs.
            collector.onRequest(requestWrapper);
            try {
                if (mockEnabled) {
                    response = HttpHelper.buildResponse(request, mockResponse);
                } else if (WeakNetworkManager.getInstance().isActive()) {
                    // The weak-network path receives the whole chain and performs the call itself.
                    response = WeakNetworkInterceptor.getInstance().intercept(chain);
                } else {
                    response = chain.proceed(request);
                }
            } catch (Exception exception) {
                // The failure is recorded and then rethrown so the caller sees the original
                // exception.
                collector.onError(exception);
                throw exception;
            }

            // A collector failure is only logged; the response is returned regardless.
            try {
                collector.onResponse(response);
            } catch (Exception e) {
                YLog.error("CODE", TAG + "-OkHttpCollector", e);
            }
            return response;
        }


        return chain.proceed(request);
    }
}
