/*
 * Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit), which the registry does not serve:
 * told when the torch button should show (in dim light).
 */
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
