/*
 * Collects YLoadingLayout instances in a set, ignoring nulls and duplicates, and returns that same
 * live set to callers; only same-package code can create one.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import java.util.HashSet;

public class LoadingLayoutProxy {
    private final HashSet<YLoadingLayout> layouts = new HashSet<>();

    LoadingLayoutProxy() {
    }

    public void addLayout(YLoadingLayout layout) {
        if (layout != null)
            layouts.add(layout);
    }

    public HashSet<YLoadingLayout> getLayouts() {
        return layouts;
    }
}
