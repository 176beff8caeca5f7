/*
 * Describes one group as a Realm model.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass()
open class HomeGroupInfo : RealmModel, Serializable {

    /**
     * 1 marks the default group.
     */
    var defaultGroup = 0
    /**
     * True only when defaultGroup is exactly 1; 0 or any other value reads as not default.
     */
    val isDefaultGroup: Boolean get() = defaultGroup == 1
    var id: Long = -1L
    var name: String = ""
}
