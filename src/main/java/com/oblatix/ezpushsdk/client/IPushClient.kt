/*
 * Defines the contract each vendor push channel implements, plus default helpers that read the
 * app's manifest meta-data. A caller checks isSupport first, then calls initialize. After that it
 * can read getToken and getType, parse notification-click intents and switch push on or off.
 */
package com.oblatix.ezpushsdk.client

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.huawei.hms.common.ApiException
import com.vivo.push.util.VivoPushException

interface IPushClient {

    fun getMateDataInt(context: Context, key: String): Int? {
        var metaData: Int? = null
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Returns 0 when the key is absent. Returns null when the package lookup throws
            // NameNotFoundException, since metaData keeps its initial value.
            metaData = appInfo.metaData.getInt(key, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return metaData
    }

    fun getMateDataString(context: Context, key: String): String? {
        var metaData: String? = null
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Returns null both when the key is absent and when the package lookup fails.
            metaData = appInfo.metaData.getString(key, null)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return metaData
    }

    /**
     * Token retrieval may surface the HMS ApiException to the caller.
     */
    @Throws(ApiException::class)
    fun getToken(): String?

    fun getType(): Int

    /**
     * Vendor setup may surface VivoPushException to the caller.
     */
    @Throws(VivoPushException::class)
    fun initialize(context: Context, iPushOption: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener)

    fun isSupport(context: Context): Boolean

    fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo?

    fun turnOffPush()

    fun turnOnPush()
}
