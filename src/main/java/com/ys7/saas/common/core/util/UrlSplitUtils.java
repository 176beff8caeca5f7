package com.ys7.saas.common.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits the query of a link into its parameters.
 */
public class UrlSplitUtils {
    /** The parameters after "?" (the fragment cut off), or null when the link has none. */
    public static Map<String, String> urlSplit(String url) {
        if (url == null || !url.contains("?")) {
            return null;
        }
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (!pair.isEmpty()) {
                map.put(pair, "");
            }
        }
        return map;
    }
}
