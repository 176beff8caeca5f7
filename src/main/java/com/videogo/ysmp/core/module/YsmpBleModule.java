/*
 * Exposes a React Native module named BLE with connect, disconnect and setTime calls for a
 * Bluetooth LE device identified by its serial. connect asks for location and Bluetooth
 * permissions, then checks BLE support, location services and the Bluetooth switch in that order,
 * failing fast with a numeric error code and a disconnected event. If the manager already has the
 * device it starts connect-init; otherwise it scans and re-enters connect once the serial is seen.
 * Connection state reaches JavaScript as YSMPNativeBleMessage events. One lazily created scan
 * callback is shared by every scan and by the state receiver that the constructor registers and
 * invalidate unregisters.
 */
package com.videogo.ysmp.core.module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.eziot.ble.EZIoTBleManager;
import com.eziot.ble.callback.EZIoTBleInitCallback;
import com.eziot.ble.callback.EZIoTBleScanCallback;
import com.eziot.ble.device.IEZIoTBleDevice;
import com.eziot.ble.http.core.callback.IEZIoTResultCallback;
import com.eziot.ble.model.EZIoTBleTimeZone;
import com.eziot.ble.model.EZIoTPeripheral;
import com.eziot.ble.operate.bleinit.BleInitType;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.CompatUtil;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.util.PermissionUtil;
import com.videogo.ysmp.util.ToastUtil;
import com.videogo.ysmp.widget.EzDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class YsmpBleModule extends BaseJavaModule {

    private final String TAG = YsmpBleModule.class.getSimpleName();

    /**
     * Created on the first scan by getInnerEZIoTBleScanCallback and read by
     * BluetoothStateReceiver, which checks it for null before notifying.
     */
    InnerEZIoTBleScanCallback innerEZIoTBleScanCallback;

    /**
     * Requested in place of BLUETOOTH on Android S and later; see connect.
     */
    public static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";
    public static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";

    private final ReactApplicationContext reactContext;

    /**
     * Explanation PermissionUtil shows when asking for permissions, loaded once from resources
     * here.
     */
    String permissionRequestTips;

    private final BluetoothStateReceiver bluetoothStateReceiver;

    /**
     * The receiver is registered at once, so the module hears adapter on/off changes from
     * construction until invalidate.
     */
    public YsmpBleModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.permissionRequestTips = reactContext.getString(R.string.ysmp_tips_permission_blue_loc);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        bluetoothStateReceiver = new BluetoothStateReceiver(this);
        CompatUtil.registerExportedReceiver(reactContext, bluetoothStateReceiver, intentFilter);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "BLE";
    }

    /**
     * Each failure path sends a disconnected event for the serial and an error code to callback;
     * the same params and callback are reused when a scan later finds the device and calls connect
     * again.
     */
    public void connect(ReadableMap params, Callback callback) {
        LogUtil.i(TAG, "请求连接蓝牙设备:" + params.toString());
        ReadableMap data = ParamUtil.getParam(params);
        String deviceSerial = ParamUtil.getDeviceSerial(data);
        // localIndex is read from data, like deviceSerial, and defaults to "0".
        String localIndex = ParamUtil.getStringWithDefaultValue(data, "localIndex", "0");
        String[] permission;
        // Android S split Bluetooth access into BLUETOOTH_SCAN and BLUETOOTH_CONNECT; fine
        // location is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, YsmpBleModule.BLUETOOTH_SCAN, YsmpBleModule.BLUETOOTH_CONNECT};
        } else {
            permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH};
        }
        PermissionUtil.requestPermissions(reactContext, false, permission, permissionRequestTips, new PermissionUtil.OnPermissionsCallback() {

            // Kept on the permission callback so onGranted and the nested init callback share
            // them; they start false and are set only once permissions are granted.
            boolean ignoreBluetoothUnauthorized = false;
            boolean ignoreBluetoothOff = false;
            boolean ignoreDeviceNotFound = false;
            boolean ignoreSupportBle = false;

            @Override
            public void onDenied(List<String> permissions) {
                sendBleStateMsgToRn(deviceSerial, false);
                // Code 1 marks permission denial; the other codes used here are 5 for no BLE, 4
                // for location off, 2 for Bluetooth off and 3 for scan failure.
                CallHelper.internalError("permission denied", 1, callback);
            }

            @Override
            public void onGranted() {
                try {
                    ReadableMap options = data.getMap("options");
                    ignoreBluetoothUnauthorized = ParamUtil.getBoolean(options, "ignoreBluetoothUnauthorized");
                    ignoreBluetoothOff = ParamUtil.getBoolean(options, "ignoreBluetoothOff");
                    ignoreDeviceNotFound = ParamUtil.getBoolean(options, "ignoreDeviceNotFound");
                    ignoreSupportBle = ParamUtil.getBoolean(options, "ignoreSupportBle");
                } catch (Exception e) {
                    ignoreBluetoothUnauthorized = false;
                    ignoreBluetoothOff = false;
                    ignoreDeviceNotFound = false;
                    ignoreSupportBle = false;
                }
                // Computed the same way as in the enclosing method; these locals shadow the outer
                // data and deviceSerial.
                ReadableMap data = ParamUtil.getParam(params);
                String deviceSerial = ParamUtil.getDeviceSerial(data);

                // Support needs Android M or later plus the BLE system feature.
                if (!isSupportHighBle(reactContext)) {
                    String msg = " Phone not support ble " + deviceSerial;
                    CallHelper.internalError(msg, 5, callback);
                    Log.e(TAG, msg);
                    sendBleStateMsgToRn(deviceSerial, false);
                    return;
                }
                // 检测位置服务是否打开
                if (!isLocationServiceEnabled()) {
                    // This flag only suppresses the settings dialog; the error and disconnected
                    // event are still sent.
                    if (!ignoreBluetoothUnauthorized) {
                        showLocationEnableDialog();
                    }
                    String msg = "service not enabled " + deviceSerial;
                    CallHelper.internalError(msg, 4, callback);
                    LogUtil.e(TAG, msg);
                    sendBleStateMsgToRn(deviceSerial, false);
                    return;
                }
                //检查蓝牙服务是否打开
                if (!isBluetoothEnabled(ignoreBluetoothOff)) {
                    String msg = "bluetooth not enabled " + deviceSerial;
                    CallHelper.internalError(msg, 2, callback);
                    LogUtil.e(TAG, msg);
                    sendBleStateMsgToRn(deviceSerial, false);
                    return;
                }
                // A null device means the manager has none for this serial yet, so a scan is
                // started instead of connect-init.
                IEZIoTBleDevice bleDevice = EZIoTBleManager.INSTANCE.getBleDevice(reactContext, deviceSerial);
                if (bleDevice != null) {
                    bleDevice.startBleConnectInit(localIndex, new EZIoTBleInitCallback() {
                        // Becomes true on controlInitComplete; until then onConnectionStateChange
                        // returns early and emits nothing.
                        boolean isAuthed;
                        @Override
                        public void controlInitComplete() {
                            isAuthed = true;
                            sendBleStateMsgToRn(deviceSerial, true);
                            LogUtil.i(TAG, "设备controlInitComplete" + deviceSerial);
                        }

                        @Override
                        public void controlInitFail(@NotNull BleInitType type, int code, @Nullable String msg) {
                            // This path only emits a disconnected event and logs; callback is not
                            // invoked.
                            sendBleStateMsgToRn(deviceSerial, false);
                            LogUtil.e(TAG, "设备连接失败 controlInitFail" + deviceSerial + " code:" + code + " msg:" + msg);
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.i(TAG, "设备连接成功 " + deviceSerial);
                        }

                        @Override
                        public void onConnectionStateChange(int state) {
                            LogUtil.i(TAG, "ConnectionStateChange:" + state + " ds:" + deviceSerial);
                            if (!isAuthed) {
                                return;
                            }
                            // States 1 and 3 are dropped; the rest emit an event that is connected
                            // only for 2. For example 2 gives connected, 0 gives a toast (unless
                            // ignoreBluetoothOff) plus disconnected, and 4 gives disconnected with
                            // no toast.
                            if (state == 1 || state == 3) {
                                return;
                            }
                            if (state == 0) {
                                if (!ignoreBluetoothOff) {
                                    ToastUtil.showToast(reactContext.getString(R.string.ysmp_bluetooth_disconnected));
                                }
                            }
                            sendBleStateMsgToRn(deviceSerial, state == 2);
                        }

                        @Override
                        public void onError(@NotNull BleInitType type, int code, @Nullable String msg) {
                            LogUtil.e(TAG, "设备连接失败 " + deviceSerial + " code:" + code + " msg:" + msg);
                        }

                        @Override
                        public void process(@NotNull BleInitType type) {

                        }
                    });
                } else {
                    // The scan callback calls connect again with these params and callback once
                    // the serial appears.
                    startScanBleDevice(deviceSerial, params, callback, ignoreBluetoothOff);
                }
            }
        });
    }

    /**
     * A null context counts as unsupported.
     */
    private boolean isSupportHighBle(Context context) {
        if (context == null) {
            return false;
        }

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Sends a JSON string with deviceSerial and a type of connected or disconnected; if building
     * the JSON throws, the trace is printed and no event goes out.
     */
    private void sendBleStateMsgToRn(String deviceSerial, boolean isConnected) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceSerial", deviceSerial);
            jsonObject.put("type", isConnected ? "connected" : "disconnected");
            Ysmp.sendEvent("YSMPNativeBleMessage",  jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built on the current activity: cancel dismisses, confirm opens the system location source
     * settings, and a missing settings activity is printed and otherwise ignored.
     */
    private void showLocationEnableDialog() {
        String title = reactContext.getString(R.string.ysmp_tips_loc_service);
        String msg = reactContext.getString(R.string.ysmp_connect_ble_device_tips);
        new EzDialog.Builder(reactContext.getCurrentActivity()).setMessage(msg).setTitle(title)
                .setNegativeButton(R.string.ysmp_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.ysmp_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent setting = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    reactContext.getCurrentActivity().startActivity(setting);
                } catch(ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }).create().show();
    }

    private void showNotSupportDialog() {
        new EzDialog.Builder(reactContext.getCurrentActivity()).setMessage(R.string.ysmp_not_support_ble)
                .setNegativeButton(R.string.ysmp_confirm, (dialog, which) -> {})
                .show();
    }

    /**
     * Location counts as on when either the GPS or the network provider is enabled; the service
     * comes from YsmpConfig's application, not reactContext.
     */
    private boolean isLocationServiceEnabled() {
        LocationManager locationManager = ((LocationManager) YsmpConfig.getInstance().getApplication().getSystemService(Context.LOCATION_SERVICE));
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    @SuppressLint("MissingPermission")
    private boolean isBluetoothEnabled(boolean ignoreBluetoothOff) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (!adapter.isEnabled()) {
                if (!ignoreBluetoothOff) {
                    ToastUtil.showToast(reactContext.getString(R.string.ysmp_bluetooth_disabled));
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The shared callback is updated before the running-scan check, so a scan already in progress
     * reports to the newest caller's serial, params and callback, replacing the earlier caller's.
     */
    private void startScanBleDevice(String deviceSerial, final ReadableMap params, final Callback callback, boolean ignoreBluetoothOff) {
        InnerEZIoTBleScanCallback ezIoTBleScanCallback = getInnerEZIoTBleScanCallback();
        ezIoTBleScanCallback.setCallback(callback);
        ezIoTBleScanCallback.setDeviceSerial(deviceSerial);
        ezIoTBleScanCallback.setReadableMap(params);
        /**
        * 用户是否忽略关闭蓝牙操作
        * 开启则不弹提示，直接返回ble关闭错误
        */
        ezIoTBleScanCallback.setIgnoreBluetoothOff(ignoreBluetoothOff);
        // Only one scan runs at a time; a second call during a scan just retargets the running
        // one.
        if (EZIoTBleManager.INSTANCE.isScaning()) {
            return;
        }
        EZIoTBleManager.INSTANCE.scanPeripherals(reactContext, ezIoTBleScanCallback);
    }

    /**
     * Reports success whether or not the manager knew the device, then stops any scan so a pending
     * scan match cannot re-enter connect.
     */
    public void disconnect(ReadableMap data, Callback callback) {
        LogUtil.e(TAG, "disconnect " + data.toString());
        ReadableMap param = ParamUtil.getParam(data);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        IEZIoTBleDevice bleDevice = EZIoTBleManager.INSTANCE.getBleDevice(reactContext, deviceSerial);
        if (bleDevice != null) {
            bleDevice.disconnect();
        }
        CallHelper.callSucceed(callback);
        stopScanBleDevice();
    }

    /**
     * Sends the fixed zone UTC+08:00 regardless of the phone's own zone; callback gets success,
     * the library's error message, or device not found when the manager has no device for the
     * serial.
     */
    public void setTime(ReadableMap data, Callback callback) {
        ReadableMap param = ParamUtil.getParam(data);
        String deviceSerial = ParamUtil.getDeviceSerial(param);
        IEZIoTBleDevice bleDevice = EZIoTBleManager.INSTANCE.getBleDevice(reactContext, deviceSerial);
        if (bleDevice != null) {
            EZIoTBleTimeZone ezIoTBleTimeZone = new EZIoTBleTimeZone();
            ezIoTBleTimeZone.setTzValue("UTC+08:00");
            bleDevice.schoolHourDevice(ezIoTBleTimeZone, new IEZIoTResultCallback<Long>() {
                @Override
                public void onError(int code, @Nullable String msg) {
                    CallHelper.internalError(msg, callback);
                }

                @Override
                public void onSuccess(Long data) {
                    CallHelper.callSucceed(callback);
                }
            });
        } else {
            CallHelper.internalError("device not found " + deviceSerial, callback);
        }
    }

    /**
     * Guarded so stopScan is called only while a scan is active.
     */
    private void stopScanBleDevice() {
        if (EZIoTBleManager.INSTANCE.isScaning()) {
            EZIoTBleManager.INSTANCE.stopScan();
        }
    }

    /**
     * Undoes the constructor's registration; without it the context keeps delivering broadcasts to
     * a receiver that holds this module.
     */
    @Override
    public void invalidate() {
        reactContext.unregisterReceiver(bluetoothStateReceiver);
        super.invalidate();
    }

    /**
     * Debug toast listing likely reasons a scan failed to reach the device, with the requested
     * serial filled in.
     */
    private void debugCheckPid(ReadableMap param) {
        String msg = "可能原因：\n" +
                "1.设备和手机距离过远，没有扫描到设备。\n" +
                "2.设备序列号与固件中的不一致：" + ParamUtil.getDeviceSerial(param) + "，请查看蓝牙扫描日志比对序列号\n" +
                "3.设备或手机蓝牙状态异常，尝试手机关闭重启蓝牙开关，设备重新上电, APP重新启动";
        DebugToast.show(msg);
    }

    /**
     * Checks again under the module lock so two concurrent first calls still create a single
     * instance.
     */
    private InnerEZIoTBleScanCallback getInnerEZIoTBleScanCallback() {
        if (null == innerEZIoTBleScanCallback) {
            synchronized (this){
                if (null == innerEZIoTBleScanCallback) {
                    innerEZIoTBleScanCallback = new InnerEZIoTBleScanCallback();
                }
            }
        }
        return innerEZIoTBleScanCallback;
    }

    /**
     * Holds the latest caller's serial, params, callback and ignore flag between
     * startScanBleDevice and the scan events; each scan start overwrites all of them.
     */
    class InnerEZIoTBleScanCallback implements EZIoTBleScanCallback {

        private Callback callback;
        private String deviceSerial;
        private ReadableMap params;
        //用户是否忽略关闭蓝牙操作
        private boolean ignoreBluetoothOff;

        private InnerEZIoTBleScanCallback(){
            ignoreBluetoothOff = false;
        }

        /**
         * Reached from the scan library and from BluetoothStateReceiver when the adapter turns off
         * mid-scan; fails the pending connect with code 2 and stops scanning.
         */
        @Override
        public void onBluetoothOff() {
            if (!ignoreBluetoothOff) {
                ToastUtil.showToast(reactContext.getString(R.string.ysmp_bluetooth_disabled));
            }

            sendBleStateMsgToRn(deviceSerial, false);
            CallHelper.internalError("bluetooth is off ", 2, callback);
            LogUtil.e(TAG, "bluetooth is off ");
            ReadableMap param = ParamUtil.getParam(params);
            debugCheckPid(param);
            stopScanBleDevice();
        }

        @Override
        public void onScanFail(int errorCode) {
            sendBleStateMsgToRn(deviceSerial, false);
            String msg = "not find ble device,scan fail code:" + errorCode + " ds:" + deviceSerial;
            CallHelper.internalError(msg, 3, callback);
            LogUtil.e(TAG, msg);
            ReadableMap param = ParamUtil.getParam(params);
            debugCheckPid(param);
            stopScanBleDevice();
        }

        @Override
        public void onScanResult(@NotNull EZIoTPeripheral device, int rssi, @NotNull ScanResult result) {
            // Results for other serials, or any result before a serial is set, are ignored; the
            // first match stops the scan.
            if (deviceSerial == null || !deviceSerial.equals(device.getDeviceSerial()))
                return;

            LogUtil.i(TAG,"device ble found ds:" + deviceSerial);
            stopScanBleDevice();
            // Runs the permission request and all checks again, then asks the manager for the
            // device once more.
            connect(params, callback);
        }


        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public void setReadableMap(ReadableMap params) {
            this.params = params;
        }

        public void setIgnoreBluetoothOff(boolean ignoreBluetoothOff) {
            this.ignoreBluetoothOff = ignoreBluetoothOff;
        }

    }
}
