/*
 * Represents one resource on a device, identified by its device serial plus local index, and
 * carries a nested DeviceModel. update overwrites an instance in place from another one.
 * writeToParcel and the Parcel constructor mirror each other slot by slot and end with the nested
 * device, so a field added to one must be added to the other at the same position. @JvmField
 * exposes most properties to Java as plain fields.
 */
package com.ys7.saas.iot_program.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class ResourceModel() : BaseDbModel, Parcelable {
    @JvmField
    var resourceId = ""
    @JvmField
    var resourceName: String? = null
    var category: String? = null
    @JvmField
    var deviceSerial = ""
    @JvmField
    var superDeviceSerial: String? = null
    @JvmField
    var localIndex = ""

    @JvmField
    var resourceCategory: String = ""
    @JvmField
    var shareType: Int = 0
    @JvmField
    var resourceIdentifier: String? = null
    @JvmField
    var isShared: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var setTagName: String? = null
    @JvmField
    var groupId: String? = null
    @JvmField
    var groupName: String? = null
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

    /**
     * Starts as an empty DeviceModel rather than null, but the Parcel constructor can still set it
     * to null.
     */
    @JvmField
    var device: DeviceModel? = DeviceModel()


    /**
     * Combines serial and index with an underscore, so serial "ABC" with index "1" gives "ABC_1".
     * Two resources with the same pair collide whatever their resourceId.
     */
    override fun primaryKey(): String {
        return "${deviceSerial}_${localIndex}"
    }

    /**
     * Copies every field except backup1 to backup5. The device is replaced only when the source
     * has one, and then by reference, so both instances share the same DeviceModel.
     */
    fun update(eibResourceInfo: ResourceModel) {
        this.resourceId = eibResourceInfo.resourceId
        this.resourceName = eibResourceInfo.resourceName
        this.category = eibResourceInfo.category
        this.deviceSerial = eibResourceInfo.deviceSerial
        this.superDeviceSerial = eibResourceInfo.superDeviceSerial
        this.localIndex = eibResourceInfo.localIndex

        this.resourceCategory = eibResourceInfo.resourceCategory
        this.shareType = eibResourceInfo.shareType
        this.resourceIdentifier = eibResourceInfo.resourceIdentifier
        this.isShared = eibResourceInfo.isShared
        this.name = eibResourceInfo.name
        this.setTagName = eibResourceInfo.setTagName
        this.groupId = eibResourceInfo.groupId
        this.groupName = eibResourceInfo.groupName

        eibResourceInfo.device?.let {
            this.device = it
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(resourceName)
        parcel.writeString(category)
        parcel.writeString(deviceSerial)
        parcel.writeString(superDeviceSerial)
        parcel.writeString(localIndex)
        parcel.writeString(resourceCategory)
        parcel.writeInt(shareType)
        parcel.writeString(resourceIdentifier)
        parcel.writeString(isShared)
        parcel.writeString(name)
        parcel.writeString(setTagName)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(backup1)
        parcel.writeString(backup2)
        parcel.writeString(backup3)
        parcel.writeString(backup4)
        parcel.writeString(backup5)
        // Written last, so the constructor must read it last. A null device is written as a null
        // marker, and reading that marker gives null back.
        parcel.writeParcelable(device, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // For a null slot, toString() stores the text "null" instead of throwing, so these
        // non-null properties always receive a string.
        resourceId = parcel.readString().toString()
        resourceName = parcel.readString()
        category = parcel.readString()
        deviceSerial = parcel.readString().toString()
        superDeviceSerial = parcel.readString()
        localIndex = parcel.readString().toString()
        resourceCategory = parcel.readString().toString()
        shareType = parcel.readInt()
        resourceIdentifier = parcel.readString()
        isShared = parcel.readString()
        name = parcel.readString()
        setTagName = parcel.readString()
        groupId = parcel.readString()
        groupName = parcel.readString()
        backup1 = parcel.readString().toString()
        backup2 = parcel.readString().toString()
        backup3 = parcel.readString().toString()
        backup4 = parcel.readString().toString()
        backup5 = parcel.readString().toString()
        // Passing DeviceModel's class loader lets the nested parcelable class be resolved when it
        // is read.
        device = parcel.readParcelable(DeviceModel::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<ResourceModel> {
        override fun createFromParcel(parcel: Parcel): ResourceModel {
            return ResourceModel(parcel)
        }

        override fun newArray(size: Int): Array<ResourceModel?> {
            return arrayOfNulls(size)
        }
    }
}
