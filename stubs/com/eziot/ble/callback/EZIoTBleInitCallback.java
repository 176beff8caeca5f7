/*
 * Stand-in for the EZIoT device SDK (com.eziot), the maker's own Bluetooth device library, which is
 * not served: a plain device stand-in. No EZIoT device is ever found or connected here, so scans
 * end without a result and device calls fail as for an absent device.
 */
package com.eziot.ble.callback;

import com.eziot.ble.operate.bleinit.BleInitType;

public interface EZIoTBleInitCallback {
    void controlInitComplete();

    void controlInitFail(BleInitType type, int code, String msg);

    void onComplete();

    void onConnectionStateChange(int state);

    void onError(BleInitType type, int code, String msg);

    void process(BleInitType type);
}
