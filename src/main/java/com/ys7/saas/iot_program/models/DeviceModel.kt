/*
 * Holds one device's attributes as public JVM fields and identifies the device by deviceSerial
 * through BaseDbModel. It also serializes itself field by field to a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order, using matching write/read
 * calls, because Parcel reads are positional. A field added to one method must therefore be added
 * at the same position in the other. Nullable Boolean and Int fields go through
 * writeValue/readValue so that null survives the round trip. CREATOR is the companion object
 * Android uses to rebuild single instances and arrays.
 */
package com.ys7.saas.iot_program.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DeviceModel() : BaseDbModel, Parcelable {
    /**
     * Non-null with an empty default; primaryKey returns it as is.
     */
    @JvmField
    var deviceSerial: String = ""
    @JvmField
    var name: String? = null
    @JvmField
    var devicePicPrefix: String? = null
    @JvmField
    var version: String? = null
    @JvmField
    var status = 0

    @JvmField
    var deviceType: String? = null

    @JvmField
    var deviceCategory: String? = null

    /**
     * Nullable Boolean; unlike isSubDevice it can hold null, which is why it is parceled with
     * writeValue.
     */
    @JvmField
    var isExperience: Boolean? = null

    @JvmField
    var deviceSubCategory: String? = null
    @JvmField
    var offlineTime: String? = null
    @JvmField
    var offlineTimestamp: Long = 0
    @JvmField
    var offlineNotify = 0
    @JvmField
    var instructionBook: String? = null
    @JvmField
    var isSubDevice: Boolean = false
    @JvmField
    var featureValues: String? = null
    @JvmField
    var supportExtShort: String? = null
    @JvmField
    var fullSerial: String? = null
    @JvmField
    var deviceCoverUrl: String? = null
    @JvmField
    var userDeviceCreateTime: String? = null
    @JvmField
    var riskLevel: String? = null
    @JvmField
    var casIp: String? = null
    /**
     * Nullable Int, parceled with writeValue/readValue for the same reason.
     */
    @JvmField
    var casPort: Int? = null
    @JvmField
    var customType: String? = null
    @JvmField
    var buyLink: String? = null

    @JvmField
    var configuredPermission: String? = null
    @JvmField
    var isForceUpgrade: String? = null
    /**
     * Defaults to 1, while isSupportDetector defaults to 0.
     */
    @JvmField
    var isRelated: Int = 1
    @JvmField
    var userId: String? = null
    @JvmField
    var ezDeviceCapability: String? = null
    @JvmField
    var isSupportDetector: Int = 0
    @JvmField
    var firmwareCode: String? = null
    @JvmField
    var classify: Int? = null
    @JvmField
    var category: String? = null
    @JvmField
    var isNvrRelatedIpc: Boolean? = false
    @JvmField
    var channelNumber: String? = null
    @JvmField
    var isChild: Boolean? = false

    //设备容量
    @JvmField
    var channelCapacity: String? = null
    @JvmField
    var isMP: Boolean? = false
    @JvmField
    var dynamic: Boolean? = false
    /**
     * backup1 to backup5 are non-null Strings that default to "".
     */
    @JvmField
    var backup1: String = ""
    @JvmField
    var backup2: String = ""
    @JvmField
    var backup3: String = ""
    @JvmField
    var backup4: String = ""
    @JvmField
    var backup5: String = ""
    @JvmField
    var isShared: String? = null
    @JvmField
    var switchStatusInfos: List<DeviceSwitchStatusModel>? = null
    @JvmField
    var connectionInfo: DeviceConnectionModel? = null
    @JvmField
    var statusInfo: DeviceStatusModel? = null
    @JvmField
    var statusExtInfo: DeviceStatusExtModel? = null
    @JvmField
    var alarmNodisturbInfo: AlarmNoDisturbModel? = null
    @JvmField
    var wifiInfo: DeviceWifiModel? = null
    /**
     * Uses the same model type as wifiInfo and is parceled right after it.
     */
    @JvmField
    var metaInfo: DeviceWifiModel? = null
    @JvmField
    var productInfo: ProductModel? = null
    @JvmField
    var rnPackage: String? = null

    fun getFeatureValues(): String {
        return if (featureValues != null) featureValues!! else "{}"
    }

    /**
     * Built from deviceType and version; for example "X" and "1.0" give "PV(productId=X,
     * version=1.0)", and a null value is rendered as "null".
     */
    val productPrimaryKey: String
        get() = "PV(productId=$deviceType, version=$version)"

    override fun primaryKey(): String {
        return deviceSerial
    }

    //Parcelable
    override fun describeContents(): Int {
        // 0 means no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceSerial)
        dest.writeString(name)
        dest.writeString(devicePicPrefix)
        dest.writeString(version)
        dest.writeInt(status)
        dest.writeString(deviceType)
        dest.writeString(deviceCategory)
        // writeValue records a type tag, so a null Boolean reads back as null rather than false.
        dest.writeValue(isExperience)
        dest.writeString(deviceSubCategory)
        dest.writeString(offlineTime)
        dest.writeLong(offlineTimestamp)
        dest.writeInt(offlineNotify)
        dest.writeString(instructionBook)
        // Stored as one byte, 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte((if (isSubDevice) 1 else 0).toByte())
        dest.writeString(featureValues)
        dest.writeString(supportExtShort)
        dest.writeString(fullSerial)
        dest.writeString(deviceCoverUrl)
        dest.writeString(userDeviceCreateTime)
        dest.writeString(riskLevel)
        dest.writeString(casIp)
        dest.writeValue(casPort)
        dest.writeString(customType)
        dest.writeString(buyLink)
        dest.writeString(configuredPermission)
        dest.writeString(isForceUpgrade)
        dest.writeInt(isRelated)
        dest.writeString(userId)
        dest.writeString(ezDeviceCapability)
        dest.writeInt(isSupportDetector)
        dest.writeString(firmwareCode)
        dest.writeValue(classify)
        dest.writeString(category)
        dest.writeValue(isNvrRelatedIpc)
        dest.writeString(channelNumber)
        dest.writeValue(isChild)
        dest.writeString(channelCapacity)
        dest.writeValue(isMP)
        dest.writeValue(dynamic)
        dest.writeString(backup1)
        dest.writeString(backup2)
        dest.writeString(backup3)
        dest.writeString(backup4)
        dest.writeString(backup5)
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(switchStatusInfos)
        // Each nested model is written with its class name, or as null; readParcelable below needs
        // that model's class loader to rebuild it.
        dest.writeParcelable(connectionInfo, flags)
        dest.writeParcelable(statusInfo, flags)
        dest.writeParcelable(statusExtInfo, flags)
        dest.writeParcelable(alarmNodisturbInfo, flags)
        dest.writeParcelable(wifiInfo, flags)
        dest.writeParcelable(metaInfo, flags)
        dest.writeParcelable(productInfo, flags)
        // isShared and rnPackage are written last, after the nested models, even though isShared
        // is declared before them; the constructor follows the same order.
        dest.writeString(isShared)
        dest.writeString(rnPackage)
    }

    constructor(parcel: Parcel) : this() {
        // deviceSerial is non-null on the writing side, so for parcels produced by writeToParcel
        // this assertion holds.
        deviceSerial = parcel.readString()!!
        name = parcel.readString()
        devicePicPrefix = parcel.readString()
        version = parcel.readString()
        status = parcel.readInt()
        deviceType = parcel.readString()
        deviceCategory = parcel.readString()
        // as? Boolean turns a null value into null instead of throwing.
        isExperience = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        deviceSubCategory = parcel.readString()
        offlineTime = parcel.readString()
        offlineTimestamp = parcel.readLong()
        offlineNotify = parcel.readInt()
        instructionBook = parcel.readString()
        // Mirrors the 1/0 byte written for isSubDevice.
        isSubDevice = parcel.readByte() != 0.toByte()
        featureValues = parcel.readString()
        supportExtShort = parcel.readString()
        fullSerial = parcel.readString()
        deviceCoverUrl = parcel.readString()
        userDeviceCreateTime = parcel.readString()
        riskLevel = parcel.readString()
        casIp = parcel.readString()
        casPort = parcel.readValue(Int::class.java.classLoader) as? Int
        customType = parcel.readString()
        buyLink = parcel.readString()
        configuredPermission = parcel.readString()
        isForceUpgrade = parcel.readString()
        isRelated = parcel.readInt()
        userId = parcel.readString()
        ezDeviceCapability = parcel.readString()
        isSupportDetector = parcel.readInt()
        firmwareCode = parcel.readString()
        classify = parcel.readValue(Int::class.java.classLoader) as? Int
        category = parcel.readString()
        isNvrRelatedIpc = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        channelNumber = parcel.readString()
        isChild = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        channelCapacity = parcel.readString()
        isMP = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        dynamic = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // toString() gives the non-null String the field needs. A null read would become the text
        // "null", but these fields are always written from non-null values.
        backup1 = parcel.readString().toString()
        backup2 = parcel.readString().toString()
        backup3 = parcel.readString().toString()
        backup4 = parcel.readString().toString()
        backup5 = parcel.readString().toString()
        // Uses DeviceSwitchStatusModel.CREATOR to rebuild each list element.
        switchStatusInfos = parcel.createTypedArrayList(DeviceSwitchStatusModel.CREATOR)
        connectionInfo = parcel.readParcelable(DeviceConnectionModel::class.java.classLoader)
        statusInfo = parcel.readParcelable(DeviceStatusModel::class.java.classLoader)
        statusExtInfo = parcel.readParcelable(DeviceStatusExtModel::class.java.classLoader)
        alarmNodisturbInfo = parcel.readParcelable(AlarmNoDisturbModel::class.java.classLoader)
        wifiInfo = parcel.readParcelable(DeviceWifiModel::class.java.classLoader)
        metaInfo = parcel.readParcelable(DeviceWifiModel::class.java.classLoader)
        productInfo = parcel.readParcelable(ProductModel::class.java.classLoader)
        isShared = parcel.readString()
        rnPackage = parcel.readString()
    }

    /**
     * Named CREATOR so Android finds it as the static creator field of this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<DeviceModel> {
        override fun createFromParcel(parcel: Parcel): DeviceModel {
            return DeviceModel(parcel)
        }

        /**
         * Returns an array of nulls that the Parcel fills in when reading arrays of devices.
         */
        override fun newArray(size: Int): Array<DeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
