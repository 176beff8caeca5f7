/*
 * Holds one message record as a Realm model; ids default to -1, timestamps to 0, and isRead is an
 * Int flag starting at 0.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass()
open class HomeMessage : RealmModel, Serializable{

    var id: Long = -1L
    var msgType = 1
    var saasUserId: Long = -1L
    var inviteId: Long = -1L
    var groupId: Long = -1L
    var groupName: String = ""
    var fromId: Long = -1L
    var fromName: String = ""
    var msgStatus = -1
    var isRead = 0
    var createTime = 0L
    var updateTime = 0L

}
