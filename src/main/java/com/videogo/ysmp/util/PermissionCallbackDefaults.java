/*
 * Default pre-request hook for a single-permission callback: the callback is unused and next runs
 * at once.
 */
package com.videogo.ysmp.util;

/**
 * @Description : OnPermissionCallback 的默认实现
 */
public final class PermissionCallbackDefaults {
    public static void onPreRequest(PermissionUtil.OnPermissionCallback callback, Runnable next) {
        next.run();

    }
}
