/*
 * Realm-persistable, serializable device record linked to a home and a group, holding identity,
 * status, display and security settings. Ids default to -1 and strings to empty, so unset values
 * show only through these sentinels. The companion gathers status codes, category names and date
 * format codes with their pattern strings. isIpc and isSwitch match category against the category
 * constants, and Props describes one resource property entry.
 */
package com.ys7.saas.home_sdk.http.bean

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class HomeDeviceInfo : RealmModel, Serializable {
    var id: Long = -1L
    var saasUserId: Long = -1L
    var deviceSerial: String = ""//序列号
    var deviceName: String = ""//设备名称
    var validateCode: String = ""//验证码
    var model: String = ""//设备型号
    var profile: ArrayList<String> = ArrayList()//设备属性列表
    /**
     * Values line up with the STATUS_* constants below, where both 0 and 2 are named offline and 1
     * online.
     */
    var status: Int = 0//设备状态
    var serviceStatus: Int = 0
    var onOfflineDateTime: String = ""//最新上下线时间
    var category: String = ""//设备大类
    var channelNo: Int = 1//通道号
    var captureUrl: String = ""//设备封面图地址
    var homeName: String = ""//家庭名称
    var groupName: String = ""//家庭分组名称
    var groupId: Long = -1//家庭分组ID
    var homeId: Long = -1//家庭ID
    var alarmSoundMode: Int = 0//告警提示音模式
    var defence: Int = 0//布防状态
    var isEncrypt: Int = 0//视频加密状态 0-不加密 1-加密
    var isNvr: Int = 0//是否为NVR（是否为存在通道的设备）
    var offlineNotify: Int = 0//离线通知
    /**
     * Null rather than empty when absent, so readers must null-check before iterating.
     */
    var props: ArrayList<Props>? = null//设备属性

    companion object {
        /**
         * These are plain vals, not const, so Java code reaches them through getters on
         * HomeDeviceInfo.Companion.
         */
        val STATUS_OFFLINE_0 = 0
        val STATUS_ONLINE = 1
        val STATUS_OFFLINE_2 = 2

        val CATEGORY_IPC = "IPC"
        val CATEGORY_SWITCH = "Switch"

        /**
         * Each DATE_FORMAT_n code pairs by its suffix with DATE_FORMAT_DESC_n; for example, 1 goes
         * with "MM-DD-YYYY".
         */
        val DATE_FORMAT_0 = 0
        val DATE_FORMAT_1 = 1
        val DATE_FORMAT_2 = 2

        val DATE_FORMAT_DESC_0 = "YYYY-MM-DD"
        val DATE_FORMAT_DESC_1 = "MM-DD-YYYY"
        val DATE_FORMAT_DESC_2 = "DD-MM-YYYY"
    }

    fun isIpc(): Boolean {
        // Exact, case-sensitive match, so a category of "ipc" returns false.
        return CATEGORY_IPC == category
    }

    fun isSwitch(): Boolean {
        return CATEGORY_SWITCH == category
    }

    /**
     * Nested rather than inner, so a Props holds no reference to its HomeDeviceInfo; localIndex
     * defaults to the string "-1".
     */
    class Props {
        var deviceSerial: String = ""
        var localIndex: String = "-1"
        var resourceCategory: String = ""
        var value: String = ""
    }
}
