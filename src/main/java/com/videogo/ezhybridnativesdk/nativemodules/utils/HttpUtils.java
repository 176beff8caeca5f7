/*
 * Synchronous JSON POST over HttpURLConnection. For https it first applies the host's socket
 * factory and hostname verifier, each only when provided. It then sets 30-second timeouts, the
 * JSON content type and the caller's headers, writes the body and reads the whole reply as UTF-8
 * text. The call blocks, so it must run off the main thread. A non-200 status is thrown as an
 * IOException, and the connection is disconnected once the request is set up, whether it succeeds
 * or throws.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.content.Context;

import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Posts a JSON body with the given headers and returns the reply text; https goes through the
 * host's SSL settings.
 */
public class HttpUtils {
    public static String httpsSend(Context context, String url, Map<String, String> headers, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection) {
            PubParamsInterface pubParams = EZReactContextManager.getPubParamsInterface();
            // Each value is applied only when non-null; otherwise the platform default stays.
            if (pubParams.getSSLSocketFactory() != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(pubParams.getSSLSocketFactory());
            }
            if (pubParams.getHostnameVerifier() != null) {
                ((HttpsURLConnection) connection).setHostnameVerifier(pubParams.getHostnameVerifier());
            }
        }
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Set before the caller's headers, so a caller's Content-Type entry replaces it.
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Entries with a null value are skipped, not sent as empty headers.
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                // body must be non-null; its UTF-8 bytes are sent unchanged.
                out.write(body.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // Anything other than exactly 200 fails, so 201 or 204 throw as well.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
