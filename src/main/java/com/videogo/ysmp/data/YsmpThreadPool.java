/*
 * Lazily creates one cached thread pool, and the synchronized getter hands every caller that same
 * instance.
 */
package com.videogo.ysmp.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YsmpThreadPool {
    private static ExecutorService sPool;

    public static synchronized ExecutorService get() {
        if (sPool == null) {
            sPool = Executors.newCachedThreadPool();
        }
        return sPool;
    }
}
