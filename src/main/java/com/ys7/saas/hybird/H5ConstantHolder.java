/*
 * Keeps one shared static list of URL strings, seeded with about:blank; addSafeUrls appends a
 * given list, skipping null or empty input and not filtering duplicates.
 */
package com.ys7.saas.hybird;

import java.util.ArrayList;
import java.util.List;

/**
 * H5相关代码中共用的静态常量(字段)
 */

public class H5ConstantHolder {

    public static List<String> safeUrls = new ArrayList<>();

    static {
        safeUrls.add("about:blank");
    }

    public static void addSafeUrls(List<String> urls) {
        if(urls != null && urls.size() > 0) {
            safeUrls.addAll(urls);
        }
    }
}
