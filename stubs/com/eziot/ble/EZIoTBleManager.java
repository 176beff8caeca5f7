/*
 * Stand-in for the EZIoT device SDK (com.eziot), the maker's own Bluetooth device library, which is
 * not served: a plain device stand-in. No EZIoT device is ever found or connected here, so scans
 * end without a result and device calls fail as for an absent device.
 */
package com.eziot.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eziot.ble.callback.EZIoTBleScanCallback;
import com.eziot.ble.device.IEZIoTBleDevice;

public class EZIoTBleManager {
    public static final EZIoTBleManager INSTANCE = new EZIoTBleManager();

    private static final long SCAN_PERIOD_MS = 10000;
    private static final int SCAN_FAILED_TIMEOUT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EZIoTBleScanCallback scanCallback;
    private boolean scanning;
    private final Runnable scanTimeout = () -> {
        scanning = false;
        EZIoTBleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onScanFail(SCAN_FAILED_TIMEOUT);
        }
    };

    private EZIoTBleManager() {
    }

    public boolean isScaning() {
        return scanning;
    }

    /** With Bluetooth off the callback hears so at once; otherwise the scan times out unanswered. */
    public void scanPeripherals(Context context, EZIoTBleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            callback.onBluetoothOff();
            return;
        }
        scanCallback = callback;
        scanning = true;
        handler.postDelayed(scanTimeout, SCAN_PERIOD_MS);
    }

    public void stopScan() {
        handler.removeCallbacks(scanTimeout);
        scanning = false;
        scanCallback = null;
    }

    /** The device object of a serial found by a scan: none, since no scan finds one. */
    public IEZIoTBleDevice getBleDevice(Context context, String deviceSerial) {
        return null;
    }
}
