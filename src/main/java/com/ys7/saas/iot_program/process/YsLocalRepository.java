/*
 * Serves every repository operation in the current process by delegating to static
 * DeviceRepository methods, and YsCoreProvider calls it on behalf of other processes. Two
 * operations, deleteDevice and modifyDeviceName, also post a RefreshH5Event on the default
 * EventBus once the data has changed. No other method, updateFeatureValue and
 * saveDeviceInfoToLocal included, posts an event.
 */
package com.ys7.saas.iot_program.process;

import com.ys7.saas.common.core.event.RefreshH5Event;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ProductModel;
import com.ys7.saas.iot_program.models.ResourceModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YsLocalRepository implements IProcessRepository {

    @Override
    public DeviceModel getDeviceInfo(String deviceSerial) {
        return DeviceRepository.getDeviceInfo(deviceSerial);
    }

    @Override
    public ProductModel getProductModel(String categoryId) {
        return DeviceRepository.getProductModel(categoryId);
    }

    @Override
    public void updateFeatureValue(String deviceSerial, String feature) {
        DeviceRepository.updateFeatureValue(deviceSerial, feature);
    }

    @Override
    public ResourceModel getEibResourceBySerialIndex(String deviceSerial, String localIndex) {
        return DeviceRepository.getEibResourceBySerialIndex(deviceSerial, localIndex);
    }

    @Override
    public ResourceModel getEibResourceBySerialIndexIdentifier(String deviceSerial, String resourceIdentifier, String localIndex) {
        return DeviceRepository.getEibResourceBySerialIndexIdentifier(deviceSerial, resourceIdentifier, localIndex);
    }

    @Override
    public List<ResourceModel> getEibResourceListBySerial(String deviceSerial) {
        return DeviceRepository.getEibResourceListBySerial(deviceSerial);
    }

    @Override
    public void saveDeviceInfoToLocal(DeviceModel deviceModel) {
        // A save goes to addOrUpdate, so the same entry point handles both new and already stored
        // devices.
        DeviceRepository.addOrUpdate(deviceModel);
    }

    @Override
    public List<ResourceModel> getResourceGroups() {
        // Resource groups come from DeviceRepository.getGroup, which takes no device key.
        return DeviceRepository.getGroup();
    }

    @Override
    public void deleteDevice(String deviceSerial) {
        DeviceRepository.deleteDevice(deviceSerial);
        // The event is posted only after the delete returns, so subscribers see the changed data.
        // If the delete throws, no event is sent.
        EventBus.getDefault().post(new RefreshH5Event());
    }

    @Override
    public void modifyDeviceName(String deviceSerial, String localIndex, String name) {
        DeviceRepository.modifyDeviceName(deviceSerial, localIndex, name);
        // Same order as deleteDevice: the rename finishes first, then subscribers are told to
        // refresh.
        EventBus.getDefault().post(new RefreshH5Event());
    }
}
