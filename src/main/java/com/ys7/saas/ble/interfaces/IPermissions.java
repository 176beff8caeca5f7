package com.ys7.saas.ble.interfaces;

import com.ys7.saas.common.core.util.PermissionHelper;

/**
 *
 * 权限校验接口
 */
public interface IPermissions {

    /**
     *
     * @param permissions 权限数组
     * @param callback PermissionCallback
     */
    void requestPermissions(String[] permissions, PermissionHelper.PermissionCallback callback);
}
