/*
 * Keeps devices, products, mini program configs and resources in four in-memory keyed sources and
 * answers the app's lookups over them. addDeviceModels, addProductModels and addResourceModels
 * fill the sources. Readers look up by primary key, scan loadAll() or return it whole. Stored
 * models are handed out by reference, so renames and feature updates change the instance the
 * source holds. buildAllField reads products loaded earlier, so products must be added first for
 * productInfo to be filled.
 */
package com.ys7.saas.iot_program.data.repository

import com.ys7.saas.home_sdk.http.data.HomeDataCenter
import com.ys7.saas.iot_program.data.DeviceListResp
import com.ys7.saas.iot_program.data.network.DeviceNetRepository
import com.ys7.saas.iot_program.data.network.dto.ProductDto
import com.ys7.saas.iot_program.data.repository.source.DeviceSource
import com.ys7.saas.iot_program.data.repository.source.MiniProgramConfigSource
import com.ys7.saas.iot_program.data.repository.source.ProductSource
import com.ys7.saas.iot_program.data.repository.source.ResourceSource
import com.ys7.saas.iot_program.models.DeviceConnectionModel
import com.ys7.saas.iot_program.models.DeviceModel
import com.ys7.saas.iot_program.models.DeviceWifiModel
import com.ys7.saas.iot_program.models.MiniProgramConfigModel
import com.ys7.saas.iot_program.models.ProductModel
import com.ys7.saas.iot_program.models.ResourceModel
import kotlin.jvm.JvmStatic

object DeviceRepository {

    private val deviceSource = DeviceSource()
    private val productSource = ProductSource()
    private val miniProgramConfigSource = MiniProgramConfigSource()
    private val resourceSource = ResourceSource()

    @JvmStatic
    fun addOrUpdate(deviceInfo: DeviceModel?) {
        // A null model is ignored; otherwise it replaces any stored device with the same primary
        // key.
        if (deviceInfo !== null) {
            deviceSource.update(deviceInfo)
        }
    }

    @JvmStatic
    fun addProductModels(map: Map<String, ProductDto>) {
        val needConfigModels = mutableListOf<MiniProgramConfigModel>()
        map.forEach {
            val productModel = it.value.transform()
            // The map key, not a DTO field, becomes the product id, and it is set before add so
            // the stored model carries it.
            productModel.id = it.key
            productSource.add(productModel)
            // The inner it shadows the outer one; each config version gets the owning product's id
            // as configId and is stored in the config source.
            it.value.configVersions?.forEach {
                val config = it.transform()
                config.configId = productModel.id
                needConfigModels.add(config)
                miniProgramConfigSource.add(config)
            }
        }
    }

    @JvmStatic
    fun addResourceModels(deviceName: String?, remoteResources: List<ResourceModel>?) {
        // Null or empty input stores nothing.
        if (remoteResources.isNullOrEmpty()) {
            return
        }
        remoteResources!!.forEach {
            // Without a device name, resources are stored unchanged; with one, blank names are
            // filled and the sharing flag may be set.
            if (deviceName != null) {
                if (it.name.isNullOrEmpty()) {
                    it.name = deviceName
                }
                val homeInfo = HomeDataCenter.getDeviceById(it.deviceSerial, 1)
                //家庭是否共享的
                if (homeInfo != null && HomeDataCenter.isSharedFamily(homeInfo.homeId)) {
                    it.isShared = "7"
                }
            }
            resourceSource.add(it)
        }
    }

    @JvmStatic
    fun deleteDevice(deviceSerial: String?) {
        // Only the device entry is removed; resources with the same serial stay in the resource
        // source.
        if (deviceSerial != null) {
            deviceSource.deleteByKey(deviceSerial)
        }
    }

    @JvmStatic
    fun getDeviceInfo(deviceSerial: String): DeviceModel? {
        return deviceSource.getModelByKey(deviceSerial)
    }

    @JvmStatic
    fun getEibResourceBySerial(serial: String?, localIndex: String?): ResourceModel? {
        if (serial == null) {
            return null
        }
        // The key is ResourceModel.primaryKey(): the serial, "_" and the local index. A null
        // localIndex is appended as the text "null".
        return resourceSource.getModelByKey(serial + "_" + localIndex)
    }

    @JvmStatic
    fun getEibResourceBySerialIndex(serial: String?, localIndex: String?): ResourceModel? {
        if (serial == null) {
            return null
        }
        for (resource in resourceSource.loadAll()) {
            // Kotlin == means a null localIndex matches only resources whose localIndex is null;
            // HashMap order decides which of several matches comes back.
            if (serial == resource.deviceSerial && resource.localIndex == localIndex) {
                return resource
            }
        }
        return null
    }

    @JvmStatic
    fun getEibResourceBySerialIndexIdentifier(serial: String?, resourceIdentifier: String?, localIndex: String?): ResourceModel? {
        if (serial == null) {
            return null
        }
        // Null arguments become empty strings, so unlike getEibResourceBySerialIndex a null
        // localIndex matches only resources whose localIndex equals "".
        val resourceIdentifier = if (resourceIdentifier == null) "" else resourceIdentifier
        val localIndex = if (localIndex == null) "" else localIndex
        for (resource in resourceSource.loadAll()) {
            if (serial == resource.deviceSerial
                    && resource.localIndex == localIndex
                    && resourceIdentifier == resource.resourceIdentifier) {
                return resource
            }
        }
        return null
    }

    @JvmStatic
    fun getEibResourceListBySerial(serial: String?): List<ResourceModel>? {
        // serial is not checked for null, so a null serial collects resources whose deviceSerial
        // is null; the result is never null, only possibly empty.
        val list: MutableList<ResourceModel> = ArrayList<ResourceModel>()
        for (resource in resourceSource.loadAll()) {
            if (serial == resource.deviceSerial) {
                list.add(resource)
            }
        }
        return list
    }

    @JvmStatic
    fun getGroup(): List<ResourceModel>? {
        return resourceSource.loadAll()
    }

    @JvmStatic
    fun getProductModel(id: String): ProductModel? {
        return productSource.getModelByKey(id)
    }

    @JvmStatic
    fun getResourceById(resourceId: String?): ResourceModel? {
        if (resourceId == null) {
            return null
        }
        // The source is keyed by primaryKey(), not resourceId, so this scans every resource.
        for (resource in resourceSource.loadAll()) {
            if (resourceId == resource.resourceId) {
                return resource
            }
        }
        return null
    }

    @JvmStatic
    fun modifyDeviceName(deviceSerial: String?, localIndex: String?, deviceName: String) {
        if (deviceSerial != null) {
            // Stored instances are changed in place, so later lookups see the new name without
            // another add.
            val device = deviceSource.getModelByKey(deviceSerial)
            if (device != null) {
                device.name = deviceName
            }
            // Same key form as getEibResourceBySerial: serial "A1" with localIndex "3" gives
            // "A1_3", and a null localIndex gives "A1_null". Device and resource are renamed
            // independently, so either may be missing.
            val resource = resourceSource.getModelByKey(deviceSerial + "_" + localIndex)
            if (resource != null) {
                resource.name = deviceName
            }
        }
    }

    @JvmStatic
    fun updateFeatureValue(deviceSerial: String, newFeatureValueOfDevice: String?) {
        try {
            val device = getDeviceInfo(deviceSerial)
            if (device !== null) {
                // The stored device is changed in place, and addOrUpdate puts it back under its
                // primary key.
                device!!.featureValues = newFeatureValueOfDevice
                addOrUpdate(device)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 补全设备的产品信息，并根据 [DeviceNetRepository.getSaasDeviceMetaDto] 填充连接与Wi-Fi信息
     */
    fun buildAllField(deviceModel: DeviceModel) {
        // productInfo becomes null when no product with productPrimaryKey has been added.
        deviceModel.productInfo = productSource.getModelByKey(deviceModel.productPrimaryKey)
        // With no meta DTO, connectionInfo, wifiInfo and metaInfo keep their previous values.
        val saasDeviceMetaDto = DeviceNetRepository.getSaasDeviceMetaDto(deviceModel.deviceSerial)
        if (saasDeviceMetaDto != null) {
            val deviceConnectionModel = DeviceConnectionModel()
            deviceConnectionModel.deviceSerial = deviceModel.deviceSerial
            deviceConnectionModel.natType = saasDeviceMetaDto.netType
            deviceModel.connectionInfo = deviceConnectionModel

            val deviceWifiModel = DeviceWifiModel()
            deviceWifiModel.deviceSerial = deviceModel.deviceSerial
            deviceWifiModel.addr = saasDeviceMetaDto.addr
            deviceWifiModel.gateway = saasDeviceMetaDto.gateway
            deviceWifiModel.mask = saasDeviceMetaDto.mask
            deviceWifiModel.netName = saasDeviceMetaDto.netName
            deviceWifiModel.netType = saasDeviceMetaDto.netType
            deviceWifiModel.signal = saasDeviceMetaDto.signal
            deviceWifiModel.ssid = saasDeviceMetaDto.ssid
            deviceWifiModel.deviceName = saasDeviceMetaDto.deviceName
            deviceModel.wifiInfo = deviceWifiModel
            // wifiInfo and metaInfo hold the same DeviceWifiModel instance, so a change through
            // one shows through the other.
            deviceModel.metaInfo = deviceWifiModel //copy to metaInfo
        }

    }

    @JvmStatic
    fun addDeviceModels(deviceListResp: DeviceListResp) {
        // A null deviceInfos does nothing; null entries are skipped and a later entry with the
        // same key replaces an earlier one.
        deviceListResp.deviceInfos?.forEach { addOrUpdate(it) }

    }

}
