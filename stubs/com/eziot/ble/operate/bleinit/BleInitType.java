/*
 * Stand-in for the EZIoT device SDK (com.eziot), the maker's own Bluetooth device library, which is
 * not served: a plain device stand-in. No EZIoT device is ever found or connected here, so scans
 * end without a result and device calls fail as for an absent device.
 */
package com.eziot.ble.operate.bleinit;

public enum BleInitType {
    CONNECT,
    AUTH,
    CONTROL_INIT
}
