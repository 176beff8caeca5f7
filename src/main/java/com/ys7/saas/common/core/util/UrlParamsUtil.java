package com.ys7.saas.common.core.util;

import android.net.Uri;

/**
 * Reads a query parameter of a link.
 */
public class UrlParamsUtil {
    /** The value of name in url's query, or null. */
    public static String getStringParam(String url, String name) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
