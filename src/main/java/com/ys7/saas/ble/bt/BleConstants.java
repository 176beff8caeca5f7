/*
 * Holds shared Bluetooth constants: string keys for device settings, string codes for adapter
 * states and integer codes for permission outcomes.
 */
package com.ys7.saas.ble.bt;

/**
 * The state codes 50001 to 50004 are Strings while the permission codes 10001 to 10003 are ints,
 * so compare states with equals and permissions with ==.
 */
public class BleConstants {
    /**
     * Each parameter key's value is its field name without the PARAMS_KEY_ prefix; for example,
     * PARAMS_KEY_TCS is "TCS".
     */
    public static final String PARAMS_KEY_AUTO_LOCK = "AUTO_LOCK";
    public static final String PARAMS_KEY_BLE_MUSIC_SWITCH = "BLE_MUSIC_SWITCH";
    public static final String PARAMS_KEY_BLE_VOLUME = "BLE_VOLUME";
    public static final String PARAMS_KEY_KICKSTAND = "KICKSTAND";
    public static final String PARAMS_KEY_MUTE_LOCK = "MUTE_LOCK";
    public static final String PARAMS_KEY_OVERSPEED = "OVERSPEED";
    public static final String PARAMS_KEY_TCS = "TCS";
    public static final String PARAMS_KEY_UNLOCK_DISTANCE = "UNLOCK_DISTANCE";
    public static final String PARAMS_KEY_UNLOCK_SWITCH = "UNLOCK_SWITCH";

    /**
     * 蓝牙状态：开启
     */
    public static final String BLUETOOTH_STATE_SWITCH_ON = "50001";

    /**
     * 蓝牙状态：关闭
     */
    public static final String BLUETOOTH_STATE_SWITCH_OFF = "50002";

    /**
     * 蓝牙状态：Not Bound
     */
    public static final String BLUETOOTH_STATE_NOT_BOND = "50003";

    /**
     * 蓝牙状态：Reconnect Success
     */
    public static final String BLUETOOTH_RECONNECT_SUCCESS = "50004";

    /**
     * 蓝牙权限已通过
     */
    public static final int BLUETOOTH_INDIVIDUAL_PERMISSION_GRANTED = 10001;

    /**
     * 蓝牙权限拒绝
     */
    public static final int BLUETOOTH_PERMISSION_DENIED = 10002;

    /**
     * 蓝牙权限拒绝，需要手动设置权限
     */
    public static final int BLUETOOTH_PERMISSION_DENIED_BYSYSTEM = 10003;
}
