/*
 * Holds one product record that is stored under a primary key and passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must keep the same field order
 * and types, and the CREATOR companion rebuilds instances through that constructor. isMiniProgram
 * reads a flag from JSON kept as text in rnPackage.
 */
package com.ys7.saas.iot_program.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class ProductModel() : BaseDbModel, Parcelable {
    var id = ""
    var productId = ""
    var productName: String? = null
    var productModel: String? = null
    var rnPackage: String? = null
    var mainCatId: Long = 0
    var mainCategory: String? = null
    var catId: Long = 0
    var category: String? = null
    var channelNo: Int = 0
    var isHik: Boolean = false
    var profile: String? = null
    var pext: String? = null
    var version: String? = null
    var backup1 = ""
    var backup2 = ""
    var backup3 = ""
    var backup4 = ""
    var backup5 = ""


    /**
     * Returns false only when rnPackage parses as a JSON object whose "config" value parses again
     * as JSON with isMiniProgram set to false. For example, {"config":"{\"isMiniProgram\":false}"}
     * gives false. A null rnPackage, a missing key or any parse exception all give true.
     */
    fun isMiniProgram(): Boolean {
        return try {
            if (this.rnPackage != null) {
                val packageValue = JSONObject(this.rnPackage!!)
                val configValue = JSONObject(packageValue.getString("config"))
                configValue.optBoolean("isMiniProgram", true)
            } else {
                true
            }
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Two instances with the same id share a key, and a fresh instance's key is the empty string.
     */
    override fun primaryKey(): String {
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productModel)
        parcel.writeString(rnPackage)
        parcel.writeLong(mainCatId)
        parcel.writeString(mainCategory)
        parcel.writeLong(catId)
        parcel.writeString(category)
        parcel.writeInt(channelNo)
        // The boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(if (isHik) 1 else 0)
        parcel.writeString(profile)
        parcel.writeString(pext)
        parcel.writeString(version)
        parcel.writeString(backup1)
        parcel.writeString(backup2)
        parcel.writeString(backup3)
        parcel.writeString(backup4)
        parcel.writeString(backup5)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // The !! throws if the parcel holds null here; writeToParcel writes these slots from
        // non-null properties, so a matching parcel never does.
        id = parcel.readString()!!
        productId = parcel.readString()!!
        productName = parcel.readString()
        productModel = parcel.readString()
        rnPackage = parcel.readString()
        mainCatId = parcel.readLong()
        mainCategory = parcel.readString()
        catId = parcel.readLong()
        category = parcel.readString()
        channelNo = parcel.readInt()
        isHik = parcel.readByte() != 0.toByte()
        profile = parcel.readString()
        pext = parcel.readString()
        version = parcel.readString()
        backup1 = parcel.readString()!!
        backup2 = parcel.readString()!!
        backup3 = parcel.readString()!!
        backup4 = parcel.readString()!!
        backup5 = parcel.readString()!!

    }

    /**
     * Parcelable looks up a static field named CREATOR, and naming the companion this way provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
