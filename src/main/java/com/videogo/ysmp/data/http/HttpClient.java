/*
 * Builds one shared OkHttp client on first use and reads every reply into a DataWrapper whose data
 * type comes from the callback's own generic declaration. execute and executeSync share read,
 * failure and isSuccess, so both report the same outcome. onSuccess is called only for meta code
 * 200. Every other case calls onFail with the wrapper, including transport errors (code -1) and
 * replies that carry no meta.
 */
package com.videogo.ysmp.data.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the mini-program requests through the configured interceptors and reads the replies as
 * DataWrapper, with data of the type the callback declares. A reply counts as success when its
 * meta code is 200; a failed request gives a meta code of -1 and the error as message.
 */
public class HttpClient {
    private static final Gson GSON = new Gson();
    private static OkHttpClient sClient;

    /**
     * synchronized so that threads racing on the first call build only one client. The interceptor
     * list is read only here, so interceptors added to YsmpConfig after the first request never
     * reach any request.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            // A null list leaves the builder without interceptors rather than failing.
            if (YsmpConfig.getInstance().getNetworkInterceptors() != null) {
                for (Interceptor interceptor : YsmpConfig.getInstance().getNetworkInterceptors()) {
                    builder.addInterceptor(interceptor);
                }
            }
            sClient = builder.build();
        }
        return sClient;
    }

    /**
     * Sends the request in the background; the callback runs on the main thread.
     */
    public static <W extends DataWrapper<?>> void execute(Request request, final Callback<W> callback) {
        // enqueue calls onFailure and onResponse on OkHttp's worker threads. Parsing happens
        // there, and only the callback itself is posted to the main looper.
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final W failure = failure(e);
                new Handler(Looper.getMainLooper()).post(() -> callback.onFail(failure));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final W wrapper = read(response, callback);
                // Success is decided on the worker thread, so the posted lambda only dispatches.
                final boolean ok = isSuccess(wrapper);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ok) {
                        callback.onSuccess(wrapper);
                    } else {
                        callback.onFail(wrapper);
                    }
                });
            }
        });
    }

    /**
     * Sends the request on the calling thread, which the callback also runs on.
     */
    public static <W extends DataWrapper<?>> void executeSync(Request request, Callback<W> callback) {
        W wrapper;
        try {
            // read closes the response on every path, so nothing is left open here.
            wrapper = read(client().newCall(request).execute(), callback);
        } catch (IOException e) {
            wrapper = failure(e);
        }
        if (isSuccess(wrapper)) {
            callback.onSuccess(wrapper);
        } else {
            callback.onFail(wrapper);
        }
    }

    private static boolean isSuccess(DataWrapper<?> wrapper) {
        return wrapper.meta != null && wrapper.meta.code == 200;
    }

    @SuppressWarnings("unchecked")
    private static <W extends DataWrapper<?>> W failure(Exception e) {
        // The cast is unchecked: the caller receives a wrapper whose data is null whatever W
        // declares.
        W wrapper = (W) new DataWrapper<Object>();
        wrapper.meta = new DataWrapper.Meta();
        wrapper.meta.code = -1;
        // String.valueOf turns a null exception message into the text "null" rather than a null
        // message.
        wrapper.meta.message = String.valueOf(e.getMessage());
        return wrapper;
    }

    @SuppressWarnings("unchecked")
    private static <W extends DataWrapper<?>> W read(Response response, Callback<W> callback) {
        try {
            // A missing body is parsed as empty text, which Gson turns into null, so the empty
            // wrapper below is used.
            String body = response.body() == null ? "" : response.body().string();
            W wrapper = null;
            try {
                // Malformed JSON, or data that does not fit the type, throws a RuntimeException
                // from Gson and leaves wrapper null.
                wrapper = GSON.fromJson(body, TypeToken.getParameterized(DataWrapper.class, dataType(callback)).getType());
            } catch (RuntimeException e) {
                // not a DataWrapper: reported below with the HTTP status
            }
            if (wrapper == null) {
                wrapper = (W) new DataWrapper<Object>();
            }
            // A reply without meta, such as an error page sent with status 502, gets meta code 502
            // and the status message. A 2xx reply without meta gets -1, so isSuccess still rejects
            // it.
            if (wrapper.meta == null) {
                wrapper.meta = new DataWrapper.Meta();
                wrapper.meta.code = response.isSuccessful() ? -1 : response.code();
                wrapper.meta.message = response.message();
            }
            // raw keeps the body text even when parsing failed. The field is transient, so Gson
            // never reads or writes it.
            wrapper.raw = body;
            return wrapper;
        } catch (IOException e) {
            return failure(e);
        } finally {
            // Closing in finally frees the connection on every path, including an IOException
            // while reading the body.
            response.close();
        }
    }

    /**
     * The T of the callback's declared Callback&lt;DataWrapper&lt;T&gt;&gt;; Object when it declares none.
     */
    private static Type dataType(Object callback) {
        // Only the interfaces the callback's class declares directly are checked. For example, new
        // Callback<DataWrapper<ArrayList<MiniAppInfo>>>(){...} yields ArrayList<MiniAppInfo>. A
        // lambda, or a class that inherits Callback from a superclass, falls back to Object, and
        // data then parses into Gson's generic maps and lists.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Callback.class) {
                Type wrapper = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (wrapper instanceof ParameterizedType) {
                    return ((ParameterizedType) wrapper).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
