/*
 * Stand-in for the EZIoT device SDK (com.eziot), the maker's own Bluetooth device library, which is
 * not served: a plain device stand-in. No EZIoT device is ever found or connected here, so scans
 * end without a result and device calls fail as for an absent device.
 */
package com.eziot.ble.callback;

import android.bluetooth.le.ScanResult;

import com.eziot.ble.model.EZIoTPeripheral;

public interface EZIoTBleScanCallback {
    void onBluetoothOff();

    void onScanFail(int errorCode);

    void onScanResult(EZIoTPeripheral device, int rssi, ScanResult result);
}
