/*
 * Exposes the IoT program module through ARouter at "/iot_program/rn" and forwards each call to
 * SaasRNModule, OblatixRNManager or EZReactContextManager. Detail navigation joins the serial with
 * its sub-serial and goes through the two-argument overload with channel 0. The two send methods
 * wrap a string payload in a WritableMap and emit it as a named React Native event.
 */
package com.ys7.saas.iot_program.arouter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.ys7.saas.common.core.router.iot_program.IoTDeviceModel;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.iot_program.SaasRNModule;
import com.ys7.saas.iot_program.ezrn.OblatixRNManager;

@Route(path = "/iot_program/rn")
public class IoTProgramServiceImpl implements IoTProgramNavigator.IoTProgramModuleService {

    @Override
    public void initIoTProgram(Application application, IoTProgramNavigator.RNNavigator navigatorInterface) {
        SaasRNModule.init(application, navigatorInterface);
    }

    @Override
    public void navigateToDetail(IoTDeviceModel deviceInfo) {
        String deviceSerial = deviceInfo.deviceSerial;
        // Unlike SaasRNModule, this joins any non-empty sub-serial, including "0". For example,
        // "ABC" with "0" gives "ABC-0". SaasRNModule then receives a null sub-serial and adds
        // nothing further.
        if (!TextUtils.isEmpty(deviceInfo.subSerial)) {
            deviceSerial = deviceSerial + "-" + deviceInfo.subSerial;
        }
        navigateToDetailBySerial(deviceSerial);
    }

    @Override
    public void navigateToDetailBySerial(String deviceSerial) {
        navigateToDetailBySerial(deviceSerial, 0);
    }

    @Override
    public void navigateToRn(String bizCode, String entry, ReadableMap param) {
        // Does nothing when no OblatixRNManager is available.
        OblatixRNManager oblatixRNManager = OblatixRNManager.getOblatixRNManager();
        if (oblatixRNManager != null) {
            oblatixRNManager.startReactNative(bizCode, entry, param);
        }
    }

    @Override
    public void preload(Application application) {
        SaasRNModule.preload(application);
    }

    @Override
    public void sendBluetoothEventToRn(String macAddress, String status) {
        WritableMap macAddressMap = Arguments.createMap();
        macAddressMap.putString("macAddress", macAddress);
        macAddressMap.putString("errorCode", status);
        EZReactContextManager.sendEvent("bluetoothStatusEvent", macAddressMap);
    }

    @Override
    public void sendEventToRn(String param) {
        WritableMap sendParams = Arguments.createMap();
        sendParams.putString("params", param);
        EZReactContextManager.sendEvent("pushEvent", sendParams);
    }

    @Override
    public void navigateToDetailBySerial(String deviceSerial, int channelNo) {
        SaasRNModule.navigateToDetailBySerial(deviceSerial, channelNo);
    }

    @Override
    public void init(Context context) {

    }
}
