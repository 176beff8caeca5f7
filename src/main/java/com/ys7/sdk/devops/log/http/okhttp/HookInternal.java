/*
 * Wraps OkHttp's static Internal.instance in a forwarding delegate. When an exchange is
 * initialised, the wrapper uses reflection to find the OkHttpClient behind the call and give it
 * the shared HttpLoggingInterceptor. install() swaps the wrapper in, and every other override
 * simply forwards. Reflection failures are logged and, in debug builds, shown as a toast rather
 * than breaking the request.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Internal;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnectionPool;

public class HookInternal extends Internal {
    /**
     * Clients already seen by hookClient. add() returning false is what skips the rewrite for a
     * repeat client. Access is synchronized on the set itself because exchanges start on many
     * threads.
     */
    private static HashSet hookedClients = new HashSet();
    private Internal delegate;
    public HookInternal(Internal delegate){
        this.delegate = delegate;
    }

    /**
     * Runs only in debug builds. The toast is posted to the main looper so it can be raised from
     * any network thread.
     */
    private static void showErrorToast() {
        if (DevOps.getConfig().isDebug()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(DevOps.getContext(), "YLog http hook异常，请联系开发人员", Toast.LENGTH_LONG).show();
            });
        }
    }

    public static void install() {
        try {
            // Loading OkHttpClient first runs its static initialisation before Internal.instance
            // is read below.
            Class.forName(OkHttpClient.class.getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Each call wraps whatever instance is current, so calling install twice nests two
        // wrappers. With no instance nothing is replaced and only the debug toast appears.
        if (Internal.instance != null) {
            Internal.instance = new HookInternal(Internal.instance);
        } else {
            showErrorToast();
        }

    }

    @Override
    public void addLenient(Headers.Builder headers, String line) {
        delegate.addLenient(headers, line);
    }

    @Override
    public void addLenient(Headers.Builder headers, String name, String value) {
        delegate.addLenient(headers, name, value);
    }

    @Override
    public RealConnectionPool realConnectionPool(ConnectionPool connectionPool) {
        return delegate.realConnectionPool(connectionPool);
    }

    @Override
    public boolean equalsNonHost(Address a, Address b) {
        return delegate.equalsNonHost(a, b);
    }

    @Override
    public int code(Response.Builder responseBuilder) {
        return delegate.code(responseBuilder);
    }

    @Override
    public void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback) {
        delegate.apply(tlsConfiguration, sslSocket, isFallback);
    }

    @Override
    public Call newWebSocketCall(OkHttpClient client, Request originalRequest) {
        return delegate.newWebSocketCall(client, originalRequest);
    }

    @Override
    public void initExchange(Response.Builder responseBuilder, Exchange exchange) {
        // Runs before forwarding. hookClient catches everything itself, so a failed hook never
        // stops the delegate call.
        hookClient(exchange);
        delegate.initExchange(responseBuilder, exchange);
    }


    private void hookClient(Exchange exchange) {
        try {
            // Reads the private call field of Exchange, then the client field declared on that
            // call's runtime class. If either name is absent, this throws and lands in the catch
            // below.
            Field callField = Exchange.class.getDeclaredField("call");
            callField.setAccessible(true);
            Object realCall = callField.get(exchange);
            Field clientField = realCall.getClass().getDeclaredField("client");
            clientField.setAccessible(true);
            OkHttpClient client = (OkHttpClient) clientField.get(realCall);
            //每个 client 只注入一次 HttpLoggingInterceptor
            boolean isHookClient;
            synchronized (hookedClients) {
                // The client is recorded before its list is rewritten, so a failed rewrite is not
                // attempted again for that client.
                isHookClient = hookedClients.add(client);
            }
            if (isHookClient) {
                Field interceptorsField = OkHttpClient.class.getDeclaredField("interceptors");
                interceptorsField.setAccessible(true);
                List interceptors = (List) interceptorsField.get(client);
                // A non-empty list is copied and the interceptor appended last, so [A, B] becomes
                // [A, B, logging]. A list already holding it is left as is.
                if (interceptors != null && !interceptors.isEmpty()) {
                    if (!interceptors.contains(HttpLoggingInterceptor.getInstance())) {
                        List oldInterceptors = new ArrayList(interceptors);
                        oldInterceptors.add(HttpLoggingInterceptor.getInstance());
                        interceptorsField.set(client, Util.immutableList(oldInterceptors));
                    }
                } else {
                    List newInterceptors = new ArrayList();
                    newInterceptors.add(HttpLoggingInterceptor.getInstance());
                    interceptorsField.set(client, Util.immutableList(newInterceptors));
                }
            }
        } catch (Throwable e) {
            YLog.error("CODE", "YLog_HookInternal", e);
            showErrorToast();
        }

    }

    @Nullable
    @Override
    public Exchange exchange(Response response) {
        return delegate.exchange(response);
    }

}
