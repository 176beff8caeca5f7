/*
 * Static helpers around the default Bluetooth adapter. They cover the runtime permissions to
 * request for the running Android release, MAC address normalising and validation, switching the
 * adapter on or off, opening the system Bluetooth settings, and bond checks. isBluetoothAddress
 * guards both isBonded and getBluetoothDevice; for an invalid address, isBonded returns false
 * where getBluetoothDevice throws.
 */
package com.ys7.saas.ble.bt;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.util.Locale;

/**
 * 蓝牙管理
 */
public final class BluetoothHelper {

    private final static String TAG = "BluetoothHelper";

    /**
     * Fetched once when the class loads and shared by every method that uses the adapter.
     */
    private final static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Permission verification information
     */
    public static String[] getRequiredPermissions() {
        // From Android 12 (API 31, S), scanning and connecting need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT; earlier releases need fine location instead. A new array is returned
        // on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{
                    Manifest.permission.BLUETOOTH_SCAN
                    , Manifest.permission.BLUETOOTH_CONNECT
            };
        }

        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }

    /**
     * 将一个不带冒号的MAC地址转变成标准蓝牙MAC地址格式，如：112233445566 == 11:22:33:44:55:66
     *
     * @param mac 表示mac地址的目标字符串，为空时返回空字符串，无法转换时原样返回（大写）。
     * @return 标准的蓝牙MAC地址格式（均为大写）。
     */
    @Nullable
    public synchronized static String convertStandardBluetoothAddress(String mac) {
        // Null or empty input yields an empty string, so despite @Nullable this method never
        // returns null.
        if (TextUtils.isEmpty(mac)) {
            return "";
        }

        // Uppercased first because checkBluetoothAddress rejects lowercase hex; Locale.US keeps
        // the result independent of the device locale.
        mac = mac.toUpperCase(Locale.US);

        if (BluetoothHelper.isBluetoothAddress(mac)) {
            return mac;
        }

        // Twelve hex digits are split into pairs with a colon after each of the first five; for
        // example, a1b2c3d4e5f6 becomes A1B2C3D4E5F6 and then A1:B2:C3:D4:E5:F6.
        if (mac.matches("^[0-9A-F]{12}$")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; ++i) {
                sb.append(mac.charAt(i * 2))
                        .append(mac.charAt(i * 2 + 1));
                if (i < 5) {
                    sb.append(":");
                }
            }
            return sb.toString();
        }

        // Any other shape, such as 11-22-33-44-55-66, comes back uppercased but otherwise
        // unchanged, so the caller may still get an invalid address.
        return mac;
    }

    /**
     * 判断是不是蓝牙地址(Value)
     *
     * @param address 待检查的(Value)
     */
    public static boolean isBluetoothAddress(@Nullable String address) {
        // Requires six colon-separated pairs of uppercase hex digits; null is rejected.
        return BluetoothAdapter.checkBluetoothAddress(address);
    }

    /**
     * 打开蓝牙
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
    public static void enableBluetooth() {
        // The adapter changes state asynchronously, so isBluetoothEnabled can still report the old
        // state just after this returns.
        adapter.enable();
    }

    /**
     * 关闭蓝牙
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
    public static void disableBluetooth() {
        adapter.disable();
    }

    /**
     * 蓝牙是否已经打开
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH)
    public static boolean isBluetoothEnabled() {
        return adapter.isEnabled();
    }

    /**
     * 打开系统蓝牙设置项
     *
     * @param activity Activity
     */
    public static void navigateToBluetoothSettings(@NonNull Activity activity) {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 判断给定地址的远程设备是否已经配对
     *
     * @param macAddress 检查的MAC地址
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH)
    public static boolean isBonded(@Nullable String macAddress) {
        // Checked here so that an invalid address returns false rather than reaching
        // getBluetoothDevice, which throws.
        if (!BluetoothHelper.isBluetoothAddress(macAddress)) {
            return false;
        }
        return BluetoothHelper.isBonded(BluetoothHelper.getBluetoothDevice(macAddress));
    }

    /**
     *
     * @param bluetoothDevice 检查的远程蓝牙设备
     *
     */
    public static boolean isBonded(@Nullable BluetoothDevice bluetoothDevice) {
        // A device that is still bonding or not bonded counts as false, as does null.
        return (bluetoothDevice != null &&
                bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED);
    }

    /**
     * 根据蓝牙MAC地址创建一个BluetoothDevice，地址非法时抛出IllegalArgumentException
     */
    public static BluetoothDevice getBluetoothDevice(String macAddress) {
        if (!BluetoothHelper.isBluetoothAddress(macAddress)) {
            android.util.Log.d(TAG, "Bluetooth Address:[" + macAddress + "]");
            throw new IllegalArgumentException("Bluetooth address error");
        }
        return adapter.getRemoteDevice(macAddress);
    }
}
