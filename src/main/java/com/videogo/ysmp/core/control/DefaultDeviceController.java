/*
 * Sends each feature call unchanged to the matching static FeatureApi method and passes the
 * caller's callback straight through. Connection state comes from the device interface's Wi-Fi
 * check.
 */
package com.videogo.ysmp.core.control;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.FeatureApi;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.util.Map;

public class DefaultDeviceController implements DeviceController {
    @Override
    public void getFeature(String deviceSerial, String resourceIdentifier, String localIndex, String type, String identifier, Callback<DataWrapper<Object>> callback) {
        // Read results reach the callback as DataWrapper<Object> exactly as FeatureApi delivers
        // them; no mapping happens here.
        FeatureApi.getFeature(deviceSerial, resourceIdentifier, localIndex, type, identifier, callback);
    }

    @Override
    public boolean isConnected(String deviceSerial) {
        // Wi-Fi link status stands for connectivity here, whereas BleDeviceController asks the
        // Bluetooth check instead.
        return YsmpConfig.getInstance().getDeviceInterface().isWifiConnected(deviceSerial);
    }

    @Override
    public void putFeature(String deviceSerial, String resourceIdentifier, String localIndex, String type, String identifier, Object value, Callback<DataWrapper> callback) {
        FeatureApi.putFeature(deviceSerial, resourceIdentifier, localIndex, type, identifier, value, callback);
    }

    @Override
    public void setAction(String deviceSerial, String resourceIdentifier, String localIndex, String type, String identifier, Object value, Callback<DataWrapper> callback) {
        FeatureApi.setAction(deviceSerial, resourceIdentifier, localIndex, type, identifier, value, callback);
    }

    @Override
    public void setAction(Map<String, String> headers, String deviceSerial, String resourceIdentifier, String localIndex, String type, String identifier, Object value, Callback<DataWrapper> callback) {
        // Unlike BleDeviceController, this overload keeps the headers and forwards them to the
        // headers variant of FeatureApi.setAction.
        FeatureApi.setAction(headers, deviceSerial, resourceIdentifier, localIndex, type, identifier, value, callback);
    }
}
