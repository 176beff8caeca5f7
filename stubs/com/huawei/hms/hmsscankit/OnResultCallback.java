/*
 * Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit), which the registry does not serve:
 * receives the codes a RemoteView found.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
