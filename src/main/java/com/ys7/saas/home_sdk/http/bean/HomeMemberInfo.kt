/*
 * Describes one home member and the devices tied to them, stored as a Realm model with a nested
 * plain DeviceItem class.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.ArrayList

@RealmClass()
open class HomeMemberInfo : RealmModel, Serializable {

    var id: Long = -1L
    var memberStatus = 0
    /**
     * Unlike the other ids here, createBy is an Int defaulting to 18 rather than a Long defaulting
     * to -1.
     */
    var createBy = 18
    var userId: Long = -1L
    var homeId: Long = -1L
    var groupSerial: String = ""
    var nickName: String = ""
    var memberName: String = ""
    var headerImage: String = ""
    var memberPhone: String = ""
    var memberEmail: String = ""
    var memberContact: String = ""
    /**
     * Starts as an empty list but is nullable, so it may later hold null.
     */
    var devices: ArrayList<DeviceItem>? = ArrayList()

    class DeviceItem {
        var dvcGroupId: Long = -1L
        var deviceSerial: String = ""
        var name: String = ""
        var isShared: Int = 0
    }
}
