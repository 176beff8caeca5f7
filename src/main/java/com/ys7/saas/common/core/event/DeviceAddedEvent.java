/*
 * Wraps an ArrayList of DeviceIdBean; the constructor keeps the caller's list reference rather
 * than a copy.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.app.DeviceIdBean;

import java.util.ArrayList;

public class DeviceAddedEvent {
    public ArrayList<DeviceIdBean> cameraIds;

    public DeviceAddedEvent(ArrayList<DeviceIdBean> cameraIds) {
        this.cameraIds = cameraIds;
    }
}
