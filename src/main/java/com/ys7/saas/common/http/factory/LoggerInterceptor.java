/*
 * Builds an OkHttp logging interceptor whose output is dropped unless the tools SDK reports debug
 * mode; lines starting with a brace go to Logger, and all other lines go to Log.e under the
 * lib-http tag.
 */
package com.ys7.saas.common.http.factory;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.ys7.saas.tools.LibToolsSDK;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggerInterceptor {

    private final static String TAG = "lib-http";

    public static HttpLoggingInterceptor getLoggerInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (!LibToolsSDK.getInstance().isDebug()) {
                    return;
                }
                // json内容用Logger打印，其余用Log打印
                if (message.startsWith("{")) {
                    Logger.d(message);
                } else {
                    Log.e(TAG, message);
                }
            }
        });
        // BODY level logs headers and full bodies, so every line of each body reaches the callback
        // above.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
