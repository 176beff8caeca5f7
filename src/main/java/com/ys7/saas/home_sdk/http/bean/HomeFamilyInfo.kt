/*
 * Describes one family as a Realm model that can also be Java-serialized; unknown ids and statuses
 * default to -1, and the group list stays null until filled.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.ArrayList

@RealmClass()
open class HomeFamilyInfo : RealmModel, Serializable {

    var id: Long = -1L
    var name: String = ""
    var createBy: Long = -1L
    /**
     * The default 0 equals SHARE_STATUS_NORMAL.
     */
    var isShared: Int = 0

    /**
     * [MEMBER_STATUS_CREATER],[MEMBER_STATUS_MEMBER],[MEMBER_STATUS_WAITING]
     */
    var memberStatus: Int = -1
    var defaultGroup: Int = -1
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Null until assigned, so readers must check for null.
     */
    var homeGroups: ArrayList<HomeGroupInfo>? = null

    companion object {
        val MEMBER_STATUS_CREATER = 0
        val MEMBER_STATUS_MEMBER = 1
        val MEMBER_STATUS_WAITING = 2

        val SHARE_STATUS_NORMAL = 0
        val SHARE_STATUS_SHARING = 1
        val SHARE_STATUS_FROM_FRIEND = 2
    }
}
