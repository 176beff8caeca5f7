/*
 * Default pre-request hook for the multi-permission callback: the callback is unused and next runs
 * at once.
 */
package com.videogo.ysmp.util;

/**
 * @Description : OnPermissionsCallback 的默认实现
 */
public final class PermissionsCallbackDefaults {
    public static void onPreRequest(PermissionUtil.OnPermissionsCallback callback, Runnable next) {
        next.run();

    }
}
