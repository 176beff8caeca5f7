/*
 * OkHttp interceptor for proxy calls that moves the URL onto the saasproxy path, adds a form
 * content type and bearer access token, and inspects each response body. When the JSON code is
 * 10002, the first thread to see it fetches a new token through the routed user service, stores
 * token, app key and secret, and posts a refresh or expiry event. Threads that hit 10002 meanwhile
 * wait on latches keyed by the chain's hash until the first thread releases them. Each thread then
 * closes the old response and replays the request with the currently stored token.
 */
package com.ys7.saas.common.http.factory;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.orhanobut.logger.Logger;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.event.EzTokenRefreshedEvent;
import com.ys7.saas.common.http.event.TokenOutOfDateEvent;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.EzAccessTokenResponse;
import com.ys7.saas.tools.JSONUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

public class OpenSdkInterceptor implements Interceptor {
    /**
     * Nonzero while one thread is refreshing; it is read and changed only under the class lock.
     */
    private volatile int mRequestThreadCount = 0;
    /**
     * Latches of waiting threads keyed by chain hash code; the refreshing thread counts down and
     * clears them all.
     */
    private LongSparseArray<CountDownLatch> mCountDownLatchMap = new LongSparseArray<>();
    private static final int TIME_OUT_SECONDS = 30;

    private Request getOpenSdkCommonRequest(Request request) {
        String urlStr = request.url().toString();
        if (urlStr.startsWith("https://proxy.example") && !urlStr.contains("saasproxy")) {
            urlStr = urlStr.replace("https://proxy.example", "https://proxy.example/saasproxy");
        }
        // The token is read each time the request is built, so a replay picks up a token stored by
        // a refresh.
        return request.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("accessToken", "Bearer " + HttpCache.getInstance().getEzAccessToken())
                .url(urlStr)
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(getOpenSdkCommonRequest(chain.request()));

        try {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Reading a clone of this buffer later leaves the original bytes in place for the
            // caller to consume.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // Falls back to UTF-8 when the content type is absent, names no charset, or names one
            // the platform lacks.
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(StandardCharsets.UTF_8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }

            String json = buffer.clone().readString(charset);
            buffer.close();

            // Empty or non-JSON bodies are only logged, and the first response is returned
            // unchanged.
            if (TextUtils.isEmpty(json) || !json.contains("{")) {
                Logger.d((Object)("Response not json:" + json));
            } else {
                try {
                    // A parse failure or a null result ends in the catch below, which logs the
                    // body and returns the first response.
                    BaseResponse baseResponse = JSONUtil.fromJson(json, BaseResponse.class);
                    // 10002：token失效，刷新后重新请求
                    if (TextUtils.equals("10002", baseResponse.code)) {
                        // A nonzero count means another thread has already started a refresh, so
                        // this thread registers a latch and waits instead.
                        CountDownLatch latch = null;
                        synchronized(OpenSdkInterceptor.class) {
                            // Check and increment happen under one lock, so only one thread takes
                            // the refresh path per round.
                            if (this.mRequestThreadCount == 0) {
                                ++this.mRequestThreadCount;
                            } else {
                                latch = new CountDownLatch(1);
                                this.mCountDownLatchMap.put(chain.hashCode(), latch);
                            }
                        }
                        if (latch == null) {
                            try {
                                // Runs synchronously on this network thread; requireNonNull throws
                                // if no service is routed, and the catch turns that into an expiry
                                // event.
                                BaseResponse ps = Objects.requireNonNull(ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser")).getEZAccessToken();
                                // A null or unsuccessful result posts an expiry event and keeps
                                // the old token, yet the replay below still runs; the casts on
                                // data throw if it is not the access-token payload, which also
                                // ends in an expiry event.
                                if (ps == null || !ps.succeed()) {
                                    EventBus.getDefault().post(new TokenOutOfDateEvent());
                                } else {
                                    //成功存入token
                                    HttpCache.getInstance().setEzAccessToken(((EzAccessTokenResponse.Data)ps.data).ezOpenAccessToken);
                                    HttpCache.getInstance().setEzAppKey(((EzAccessTokenResponse.Data)ps.data).appKey);
                                    HttpCache.getInstance().setSecretKey(((EzAccessTokenResponse.Data)ps.data).secretKey);
                                    // Posted only after all three values are stored, so listeners
                                    // read the new token, key and secret.
                                    EventBus.getDefault().post(new EzTokenRefreshedEvent());
                                }
                            } catch (Exception e) {
                                EventBus.getDefault().post(new TokenOutOfDateEvent());
                            }
                            // Runs whatever the refresh outcome, so waiters are released and the
                            // count drops to zero, letting the next 10002 start a new refresh.
                            synchronized(OpenSdkInterceptor.class) {
                                for(int i = 0; i < this.mCountDownLatchMap.size(); ++i) {
                                    this.mCountDownLatchMap.valueAt(i).countDown();
                                }
                                this.mCountDownLatchMap.clear();
                                this.mRequestThreadCount = 0;
                            }
                            try {
                                // The first body was already read into json, so closing it here
                                // loses nothing the fallback needs.
                                response.close();
                                response = chain.proceed(getOpenSdkCommonRequest(chain.request()));
                            } catch (IOException e) {
                                e.printStackTrace();
                                // On a failed replay, response still refers to the closed first
                                // response, so a new body built from the saved json returns the
                                // original 10002 result.
                                response = response.newBuilder().body(ResponseBody.create(contentType, json)).build();
                            }
                        }else {
                            try {
                                // Waits at most 30 seconds and replays even on timeout. On
                                // timeout it removes only its own latch; the refreshing thread
                                // resets the count.
                                if (!latch.await(30L, TimeUnit.SECONDS)) {
                                    synchronized(OpenSdkInterceptor.class) {
                                        this.mCountDownLatchMap.remove(chain.hashCode());
                                    }
                                }

                                // The replay reads whatever token is stored now: the refreshed
                                // one, or the old one if the refresh failed or the wait timed out.
                                response.close();
                                response = chain.proceed(getOpenSdkCommonRequest(chain.request()));
                            } catch (IOException e) {
                                e.printStackTrace();
                                response = response.newBuilder().body(ResponseBody.create(contentType, json)).build();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                                // Restores the interrupt flag; the first response was not closed
                                // on this path and is returned as it stands.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Logs the raw body; the response is returned without any retry.
                    Logger.d((Object)("Exception:" + json));
                }
            }
        } catch (Exception e) {
            // Any other failure, such as a missing body, is printed, and the response is returned
            // as it stands.
            e.printStackTrace();
        }

        return response;
    }

}
