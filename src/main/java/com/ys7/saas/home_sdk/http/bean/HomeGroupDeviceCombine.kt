/*
 * Pairs one group with its devices; the device list starts empty and is never null, while the
 * group may be null.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.ArrayList

@RealmClass()
open class HomeGroupDeviceCombine : RealmModel, Serializable {
    var deviceList: ArrayList<HomeDeviceInfo> = ArrayList()
    var groupInfo: HomeGroupInfo? = null
}
