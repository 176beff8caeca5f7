/*
 * Declares the device-control operations implemented by BleDeviceController and
 * DefaultDeviceController: reading a feature, writing a property, invoking an action with or
 * without request headers, and checking connectivity. A feature is addressed by device serial,
 * resource identifier, local index, type and identifier. Outcomes go to the Callback instead of a
 * return value, and implementations differ in whether they use the headers.
 */
package com.videogo.ysmp.core.control;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.util.Map;

public interface DeviceController {

    void getFeature(String deviceSerial,
                    String resourceIdentifier,
                    String localIndex,
                    String type,
                    String identifier,
                    final Callback<DataWrapper<Object>> callback);

    boolean isConnected(String deviceSerial);

    void putFeature(String deviceSerial,
                    String resourceIdentifier,
                    String localIndex,
                    String type,
                    String identifier,
                    Object value,
                    Callback<DataWrapper> callback);

    void setAction(String deviceSerial,
                   String resourceIdentifier,
                   String localIndex,
                   String type,
                   String identifier,
                   Object value,
                   Callback<DataWrapper> callback);

    void setAction(Map<String, String> headers,
                   String deviceSerial,
                   String resourceIdentifier,
                   String localIndex,
                   String type,
                   String identifier,
                   Object value,
                   Callback<DataWrapper> callback);
}
