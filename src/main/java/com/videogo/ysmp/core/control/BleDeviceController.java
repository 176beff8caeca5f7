/*
 * Adapts the DeviceController calls to the EZIoT local control SDK for devices reached over
 * Bluetooth. Each call packs its addressing strings into one EZIoTDeviceFeatureInfo, with type
 * stored as domain, and hands it to EZIoTDeviceControl.INSTANCE. The SDK callback is then mapped
 * onto the shared Callback with a DataWrapper. On failure the error code and message go in meta;
 * on success any value that was read goes in data. The headers variant of setAction goes through
 * DeviceControllerDefaults, so the headers are dropped.
 */
package com.videogo.ysmp.core.control;

import com.eziot.control.EZIoTDeviceControl;
import com.eziot.control.callback.IControlResultCallback;
import com.eziot.control.callback.IEZIoTControlResultCallback;
import com.eziot.control.model.EZIoTDeviceFeatureInfo;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.module.BleDeviceJumpPatch;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class BleDeviceController implements DeviceController {
    public static final String TAG = "BleDeviceController";
    @Override
    public void getFeature(final String deviceSerial, final String resourceIdentifier, String localIndex,
                           String type, String identifier, final Callback<DataWrapper<Object>> callback) {
        // The log line joins the address as serial#localIndex#resource#type#identifier, in that
        // order, which differs from the resource#type#identifier key built in putFeature.
        LogUtil.i(TAG, "Start GetFeature:" + deviceSerial + "#" + localIndex + "#" + resourceIdentifier + "#" + type + "#" + identifier);
        EZIoTDeviceFeatureInfo featureInfo = new EZIoTDeviceFeatureInfo();
        featureInfo.domain = type;
        featureInfo.resourceId = resourceIdentifier;
        featureInfo.localIndex = localIndex;
        featureInfo.identifier = identifier;
        // The SDK call takes a list, so the single request is wrapped in a one-element list.
        List<EZIoTDeviceFeatureInfo> infos = new ArrayList<>();
        infos.add(featureInfo);
        EZIoTDeviceControl.INSTANCE.getPropertyFeatureValues(deviceSerial, infos, new IEZIoTControlResultCallback<List<EZIoTDeviceFeatureInfo>>() {
            // On failure data is left null and the SDK code and message travel in meta; the
            // callback runs before the error is logged.
            public void onError(int code, @Nullable String s) {
                DataWrapper<Object> dataWrapper = new DataWrapper<>();
                DataWrapper.Meta meta = new DataWrapper.Meta();
                dataWrapper.meta = meta;
                meta.message = s;
                meta.code = code;
                callback.onFail(dataWrapper);
                LogUtil.e(TAG, "GetFeature Fail ! Code" + code + " Msg:" + s);
            }

            @Override
            public void onSuccess(List<EZIoTDeviceFeatureInfo> value) {
                DataWrapper<Object> dataWrapper = new DataWrapper<>();
                // Relies on the SDK returning at least one entry; only the first entry's value is
                // passed on, matching the single request sent.
                dataWrapper.data = value.get(0).value;
                callback.onSuccess(dataWrapper);
                LogUtil.i(TAG, "GetFeature success" + dataWrapper.data);
            }
        });
    }

    @Override
    public boolean isConnected(String deviceSerial) {
        // Connection state comes from the device interface registered in YsmpConfig, using its
        // Bluetooth check rather than the Wi-Fi check that DefaultDeviceController uses.
        return YsmpConfig.getInstance().getDeviceInterface().isBleConnected(deviceSerial);
    }

    @Override
    public void putFeature(String deviceSerial, String resourceIdentifier, String localIndex, String type, String identifier, Object value, final Callback<DataWrapper> callback) {
        LogUtil.i(TAG, "SetFeature:" + deviceSerial + "#" + localIndex + "#" + resourceIdentifier + "#" + type + "#" + identifier + " value:" + value);
        EZIoTDeviceFeatureInfo featureInfo = new EZIoTDeviceFeatureInfo();
        featureInfo.domain = type;
        featureInfo.resourceId = resourceIdentifier;
        featureInfo.localIndex = localIndex;
        featureInfo.identifier = identifier;
        // Unlike setAction, the written value first goes through BleDeviceJumpPatch, keyed by
        // resource#type#identifier: resource r1, type t and identifier id give "r1#t#id". The
        // returned object is what the SDK receives.
        featureInfo.value = BleDeviceJumpPatch.modifyKeyOrderIfNecessary(resourceIdentifier + "#" + type + "#" + identifier, value);
        EZIoTDeviceControl.INSTANCE.setPropertyFeatureValue(deviceSerial, featureInfo, new IControlResultCallback() {
            public void onError(int code, @Nullable String s) {
                DataWrapper<Object> dataWrapper = new DataWrapper<>();
                DataWrapper.Meta meta = new DataWrapper.Meta();
                dataWrapper.meta = meta;
                meta.message = s;
                meta.code = code;
                callback.onFail(dataWrapper);
                LogUtil.e(TAG, "SetFeature Fail ! Code:" + code + " Msg:" + s);
            }

            // A successful write carries no value back, so the callback gets an empty DataWrapper
            // with both data and meta unset.
            public void onSuccess() {
                DataWrapper<Object> dataWrapper = new DataWrapper<>();
                callback.onSuccess(dataWrapper);
            }
        });
    }

    @Override
    public void setAction(String deviceSerial, String resourceIdentifier, String localIndex, String type, String identifier, Object value, final Callback<DataWrapper> callback) {
        LogUtil.i(TAG, "SetAction:" + deviceSerial + "#" + localIndex + "#" + resourceIdentifier + "#" + type + "#" + identifier + " value:" + value);
        EZIoTDeviceFeatureInfo featureInfo = new EZIoTDeviceFeatureInfo();
        featureInfo.domain = type;
        featureInfo.resourceId = resourceIdentifier;
        featureInfo.localIndex = localIndex;
        featureInfo.identifier = identifier;
        // The action value is sent as given, without the BleDeviceJumpPatch step that putFeature
        // applies.
        featureInfo.value = value;
        EZIoTDeviceControl.INSTANCE.setActionFeatureValue(deviceSerial, featureInfo, new IControlResultCallback() {
            public void onError(int code, @Nullable String s) {
                DataWrapper<Object> dataWrapper = new DataWrapper<>();
                DataWrapper.Meta meta = new DataWrapper.Meta();
                dataWrapper.meta = meta;
                meta.message = s;
                meta.code = code;
                callback.onFail(dataWrapper);
                LogUtil.e(TAG, "SetAction Fail ! Code:" + code + " Msg:" + s);
            }

            public void onSuccess() {
                DataWrapper<Object> dataWrapper = new DataWrapper<>();
                callback.onSuccess(dataWrapper);
            }
        });
    }

    @Override
    public void setAction(Map<String, String> headers, String deviceSerial, String resourceIdentifier, String localIndex, String type, String identifier, Object value, Callback<DataWrapper> callback) {
        // Delegates to DeviceControllerDefaults, which calls the plain setAction above, so BLE
        // actions never use the headers.
        DeviceControllerDefaults.$default$setAction(this, headers, deviceSerial, resourceIdentifier, localIndex, type, identifier, value, callback);
    }

}
