/*
 * Declares device and resource operations keyed by device serial, with a local index or resource
 * identifier narrowing resource lookups. YsLocalRepository serves them in the current process, and
 * YsRemoteRepository forwards each one through a content provider call.
 */
package com.ys7.saas.iot_program.process;

import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ProductModel;
import com.ys7.saas.iot_program.models.ResourceModel;

import java.util.List;

public interface IProcessRepository {
    DeviceModel getDeviceInfo(String deviceSerial);

    ProductModel getProductModel(String categoryId);

    ResourceModel getEibResourceBySerialIndex(String deviceSerial, String localIndex);

    /**
     * The identifier comes before the local index here, unlike the order of the stored keys.
     * Implementations must keep this order.
     */
    ResourceModel getEibResourceBySerialIndexIdentifier(String deviceSerial, String resourceIdentifier, String localIndex);

    List<ResourceModel> getEibResourceListBySerial(String deviceSerial);

    List<ResourceModel> getResourceGroups();

    void updateFeatureValue(String deviceSerial, String feature);

    void saveDeviceInfoToLocal(DeviceModel deviceModel);

    void deleteDevice(String deviceSerial);

    void modifyDeviceName(String deviceSerial, String localIndex, String name);

}
