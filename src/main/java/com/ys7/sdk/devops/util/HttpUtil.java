/*
 * Static helpers for inspecting HTTP traffic: they decode URLs, flatten OkHttp headers into a map,
 * classify content types by substring, check whether a body buffer looks like text, pull a dotted
 * host name out of a URL, and read the Wi-Fi state. The methods share no state and can be called
 * in any order.
 */
package com.ys7.sdk.devops.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.ys7.sass.main.privacy.PrivacyMethod;

import java.io.EOFException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import okio.Buffer;

public class HttpUtil {
    // 解码编码过的URL
    public static String decodeUrl(String url) {
        // Null input gives an empty string rather than null. If decoding fails, for example on a
        // malformed percent escape, the failure is logged and the url is returned unchanged.
        if (url == null) {
            return "";
        } else {
            try {
                return URLDecoder.decode(url, "UTF-8");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    @NonNull
    public static Map<String, String> headersToMap(Headers headers) {
        // Header names can repeat in OkHttp Headers, and put overwrites, so only the last value
        // for a repeated name survives. Names and values are trimmed before they are stored.
        Map<String, String> headerMap = new HashMap<>();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            try {
                String name = headers.name(i);
                String value = headers.value(i);
                headerMap.put(name.trim(), value.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return headerMap;
    }

    public static boolean isImageType(String contentType) {
        if (contentType != null) {
            // This is a case-sensitive substring test, so both "image/png" and "image/jpeg" count,
            // but "IMAGE/PNG" does not.
            return contentType.contains("image");
        }
        return false;
    }

    public static boolean isMultipartType(String contentType) {
        if (contentType == null) {
            return false;
        } else if (contentType.contains("multipart")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isVideoType(String contentType) {
        if (contentType != null) {
            return contentType.contains("video");
        }
        return false;
    }


    /**
     * Copies at most the first 64 bytes into a separate buffer, so the caller's buffer is not
     * consumed, and checks at most 16 code points. Any control character other than whitespace,
     * such as a NUL byte, marks the body as binary. A multi-byte code point cut off at the 64-byte
     * boundary makes readUtf8CodePoint throw EOFException, which is also reported as not plain
     * text.
     */
    public static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static String extractDomain(String url) {
        String domain = "";
        if (url != null && !url.trim().equals("")) {
            Matcher matcher = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+").matcher(url);
            if (matcher.find()) {
                domain = matcher.group();
            }
        }
        return domain;
    }

    public static boolean isEncoded(Headers headers) {
        // Only a Content-Encoding other than identity or gzip counts as encoded, compared without
        // regard to case. Gzip bodies and responses without the header are therefore treated as
        // readable.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    public static boolean isWifiEnabled(Context context) {
        // Any failure, including a null context or a missing Wi-Fi service, is reported as enabled
        // (true).
        try {
            return PrivacyMethod.isWifiEnabled((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        } catch (Throwable throwable) {
            return true;
        }
    }
}
