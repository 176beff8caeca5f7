/*
 * Realm-persistable, serializable summary of a device's place in a home. Ids default to -1 and
 * strings to empty, and isShared is an Int flag starting at 0.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class HomeDeviceInfoItem : RealmModel, Serializable {

    var dvcGroupId: Long = -1
    var isShared: Int = 0
    var deviceSerial: String = ""
    var name: String = ""
    var groupId: Long = -1L
    var category: String = ""
    var model: String = ""
}
