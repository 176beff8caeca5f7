/*
 * Shapes each OkHttp call according to the type read from the shared WeakNetworkManager singleton
 * at the start of that call. Offline throws before anything is sent. Time-out blocks the calling
 * thread for the set milliseconds and then throws. Speed limit wraps the request body and the
 * response source so that each chunk waits in proportion to its size, sleeping before each write
 * and after each read. Any other type value lets the request through unchanged.
 */
package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Runs a request under the simulated weak network of {@link WeakNetworkManager}: offline fails
 * at once, time-out fails after the set time, speed limit sends the request body and reads the
 * response body no faster than the set KB/s.
 */
public class WeakNetworkInterceptor implements Interceptor {

    /**
     * One shared instance; the class has no other fields, so any client can add this same object.
     */
    private static final WeakNetworkInterceptor INSTANCE = new WeakNetworkInterceptor();

    public static WeakNetworkInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        WeakNetworkManager manager = WeakNetworkManager.getInstance();
        Request request = chain.request();
        switch (manager.getType()) {
            case WeakNetworkManager.TYPE_OFFLINE:
                // Thrown before chain.proceed, so nothing leaves the device; the message carries
                // the request's host.
                throw new UnknownHostException("weak network simulation: offline, " + request.url().host());
            case WeakNetworkManager.TYPE_TIMEOUT:
                // The whole time-out is slept on the calling thread and proceed is never called,
                // so the server is never contacted.
                sleep(manager.getTimeout());
                throw new SocketTimeoutException("weak network simulation: timeout after " + manager.getTimeout() + " ms");
            case WeakNetworkManager.TYPE_SPEED_LIMIT:
                // A request with no body is sent as it is; otherwise it is rebuilt with the same
                // method and a throttled wrapper of the body.
                if (request.body() != null) {
                    request = request.newBuilder()
                            .method(request.method(), limit(request.body(), manager.getRequestSpeed()))
                            .build();
                }
                // Headers and status arrive at normal speed; only reads of the body are delayed.
                Response response = chain.proceed(request);
                ResponseBody body = response.body();
                if (body == null) {
                    return response;
                }
                // The new body keeps the original content type and length, so readers of the
                // length still see the real size while reads go through the limiter.
                Source limited = limit(body.source(), manager.getResponseSpeed());
                return response.newBuilder()
                        .body(ResponseBody.create(body.contentType(), body.contentLength(), Okio.buffer(limited)))
                        .build();
            default:
                return chain.proceed(request);
        }
    }

    /**
     * Turns an interrupt into InterruptedIOException, which fits the IOException signatures of
     * intercept and of the sink and source overrides.
     */
    private static void sleep(long millis) throws InterruptedIOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    /** Time that byteCount bytes take at speed KB/s. */
    static long delayMillis(long byteCount, long speedKb) {
        // A speed of zero or below means no delay. Example: 4096 bytes at 2 KB/s gives 4096 * 1000
        // / 2048 = 2000 ms. Integer division rounds down, so 1000 bytes at 1 KB/s gives 976 ms.
        return speedKb <= 0 ? 0 : byteCount * 1000 / (speedKb * 1024);
    }

    private static RequestBody limit(final RequestBody body, final long speedKb) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Each write that reaches this sink sleeps for its byte count before passing the
                // bytes on.
                Sink limited = new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        sleep(delayMillis(byteCount, speedKb));
                        super.write(source, byteCount);
                    }
                };
                // The buffer in front of the limiter takes writes of any size from the wrapped
                // body and passes them on in larger pieces; the final flush pushes the last
                // partial piece through the delay.
                BufferedSink buffered = Okio.buffer(limited);
                body.writeTo(buffered);
                buffered.flush();
            }
        };
    }

    private static Source limit(Source source, final long speedKb) {
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Each read is capped at one second's worth of data, with a floor of 1024 bytes.
                // Example: at 2 KB/s, a request for 8192 bytes reads at most 2048 bytes and then
                // sleeps 1000 ms.
                long read = super.read(sink, Math.min(byteCount, Math.max(1024, speedKb * 1024)));
                // End of stream (-1) and empty reads cause no sleep.
                if (read > 0) {
                    sleep(delayMillis(read, speedKb));
                }
                return read;
            }
        };
    }
}
