/*
 * Stand-in for the EZIoT device SDK (com.eziot), the maker's own Bluetooth device library, which is
 * not served: a plain device stand-in. No EZIoT device is ever found or connected here, so scans
 * end without a result and device calls fail as for an absent device.
 */
package com.eziot.control;

import com.eziot.control.callback.IControlResultCallback;
import com.eziot.control.callback.IEZIoTControlResultCallback;
import com.eziot.control.model.EZIoTDeviceFeatureInfo;

import java.util.List;

public class EZIoTDeviceControl {
    public static final EZIoTDeviceControl INSTANCE = new EZIoTDeviceControl();

    private static final int ERROR_DEVICE_NOT_CONNECTED = 100001;
    private static final String MESSAGE_DEVICE_NOT_CONNECTED = "device not connected";

    private EZIoTDeviceControl() {
    }

    public void getPropertyFeatureValues(String deviceSerial, List<EZIoTDeviceFeatureInfo> features,
                                         IEZIoTControlResultCallback<List<EZIoTDeviceFeatureInfo>> callback) {
        callback.onError(ERROR_DEVICE_NOT_CONNECTED, MESSAGE_DEVICE_NOT_CONNECTED + ": " + deviceSerial);
    }

    public void setPropertyFeatureValue(String deviceSerial, EZIoTDeviceFeatureInfo feature, IControlResultCallback callback) {
        callback.onError(ERROR_DEVICE_NOT_CONNECTED, MESSAGE_DEVICE_NOT_CONNECTED + ": " + deviceSerial);
    }

    public void setActionFeatureValue(String deviceSerial, EZIoTDeviceFeatureInfo feature, IControlResultCallback callback) {
        callback.onError(ERROR_DEVICE_NOT_CONNECTED, MESSAGE_DEVICE_NOT_CONNECTED + ": " + deviceSerial);
    }
}
