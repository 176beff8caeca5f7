/*
 * Realm-persistable, serializable record of home-related caps, each starting at 8 or 15 until
 * overwritten.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class HomeConfig : RealmModel, Serializable {

    var homeLimit: Int = 8//家庭数量上限
    var joinHomeLimit: Int = 8//加入家庭数上限
    var homeGroupLimit: Int = 15//家庭分组数上限
    var homeMemberLimit: Int = 15//家庭成员数上限

}
