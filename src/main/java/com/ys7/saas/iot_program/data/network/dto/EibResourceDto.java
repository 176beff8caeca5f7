/*
 * Maps a network resource record onto a ResourceModel. transform copies each field one to one, but
 * turns a null deviceSerial, localIndex or resourceCategory into an empty string; every other
 * field, null or not, passes through unchanged.
 */
package com.ys7.saas.iot_program.data.network.dto;

import androidx.annotation.Keep;

import com.ys7.saas.iot_program.models.Mapper;
import com.ys7.saas.iot_program.models.ResourceModel;

@Keep
public class EibResourceDto implements Mapper<ResourceModel> {

    public String deviceSerial;
    public String localIndex;
    public String resourceCategory;
    public String resourceId;
    public String resourceName;
    public String superDeviceSerial;
    public int shareType;
    public String resourceIdentifier;
    public String isShared;
    public String name;
    public String setTagName;
    public String groupId;
    public String groupName;

    @Override
    public ResourceModel transform() {
        ResourceModel value = new ResourceModel();
        // Only these three fields get a default, so callers can count on them being non-null,
        // while resourceId and the rest may still be null.
        value.deviceSerial = deviceSerial == null ? "" : deviceSerial;
        value.localIndex = localIndex == null ? "" : localIndex;
        value.resourceCategory = resourceCategory == null ? "" : resourceCategory;
        value.resourceId = resourceId;
        value.resourceName = resourceName;
        value.superDeviceSerial = superDeviceSerial;
        value.shareType = shareType;
        value.resourceIdentifier = resourceIdentifier;
        value.isShared = isShared;
        value.name = name;
        value.setTagName = setTagName;
        value.groupId = groupId;
        value.groupName = groupName;
        return value;
    }
}
