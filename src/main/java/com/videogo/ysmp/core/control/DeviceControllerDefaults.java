/*
 * Holds a shared static body for the headers overload of DeviceController.setAction, so an
 * implementation can route that overload to its own seven-argument setAction on the same
 * controller. The class has no state and exposes only the static method.
 */
package com.videogo.ysmp.core.control;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.util.Map;

public final class DeviceControllerDefaults {
    // Headers are ignored; the call goes to the plain setAction.
    public static void $default$setAction(
            DeviceController deviceController,
            Map headers, final String deviceSerial,
                    final String resourceIdentifier,
                    final String localIndex,
                    String type,
                    String identifier,
                    Object value, final Callback<DataWrapper> callback) {
        deviceController.setAction(
                deviceSerial,
                resourceIdentifier,
                localIndex,
                type,
                identifier,
                value,
                callback);
    }
}
