/*
 * Fallback DeviceInterface answers that ignore the device: Wi-Fi counts as connected, BLE as
 * offline and unconnected, and a lookup by type gives an empty array.
 */
package com.videogo.ysmp.api;

import org.json.JSONArray;

public final class DeviceInterfaceDefaults {
    public static boolean $default$isWifiConnected(DeviceInterface _this, String deviceSerial) {
        return true;
    }

    public static JSONArray $default$getDeviceListByDeviceType(DeviceInterface _this, String deviceType) {
        return new JSONArray();
    }

    public static boolean $default$isBleOnline(DeviceInterface _this, String deviceSerial) {
        return false;
    }

    public static boolean $default$isBleConnected(DeviceInterface _this, String deviceSerial) {
        return false;
    }

    public static boolean $default$extendCondition(DeviceInterface _this, String basicCapaStr, String productMode, String deviceVersion, String productLine) {
        // Calling equals on the literal makes a null productLine give false instead of throwing;
        // only that exact literal turns the condition on.
        if ("eib-test-only".equals(productLine)) return true;

        return false;
    }
}
