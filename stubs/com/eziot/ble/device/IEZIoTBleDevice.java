/*
 * Stand-in for the EZIoT device SDK (com.eziot), the maker's own Bluetooth device library, which is
 * not served: a plain device stand-in. No EZIoT device is ever found or connected here, so scans
 * end without a result and device calls fail as for an absent device.
 */
package com.eziot.ble.device;

import com.eziot.ble.callback.EZIoTBleInitCallback;
import com.eziot.ble.http.core.callback.IEZIoTResultCallback;
import com.eziot.ble.model.EZIoTBleTimeZone;

public interface IEZIoTBleDevice {
    void startBleConnectInit(String localIndex, EZIoTBleInitCallback callback);

    void disconnect();

    void schoolHourDevice(EZIoTBleTimeZone timeZone, IEZIoTResultCallback<Long> callback);
}
