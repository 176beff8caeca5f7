/*
 * Runs the long-link channel and picks at most one vendor channel. Construction initializes the
 * long-link client, registers the vendor candidates in priority order, then keeps the first one
 * whose isSupport is true and initializes it. Token export, click parsing and on/off toggling then
 * go through the long-link client, the chosen vendor client, or both. The selection is fixed for
 * this manager's lifetime.
 */
package com.oblatix.ezpushsdk.client

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.oblatix.ezpushsdk.client.huawei.HuaweiPushClient
import com.oblatix.ezpushsdk.client.longlink.LongLinkPushClient
import com.oblatix.ezpushsdk.client.oppo.OppoPushClient
import com.oblatix.ezpushsdk.client.vivo.VivoPushClient
import com.oblatix.ezpushsdk.client.xiaomi.XiaomiPushClient
import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.oblatix.ezpushsdk.utils.LogHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.ArrayList

class PushClientManager(private val context: Context, private val iPushOptions: IPushOptions, private val ezMsgReceiverListener: EzMsgReceiverListener) {

    companion object {
        const val TAG = "EzPush_PushClientMag"
    }

    /**
     * List order is the dispatch priority: on a device where several clients report support, the
     * earliest one wins.
     */
    private var pushClientList = ArrayList<IPushClient>()
    /**
     * The long-link client is always initialized, whether or not a vendor channel is found.
     */
    private var longPushClient:LongLinkPushClient = LongLinkPushClient()
    /**
     * Stays null when no candidate supports the device, which makes the vendor-only paths return
     * null or do nothing.
     */
    private var currentThirdPartPushClient: IPushClient? = null

    init {
        longPushClient.initialize(context, iPushOptions, ezMsgReceiverListener)
        pushClientList.add(VivoPushClient())
        pushClientList.add(OppoPushClient())
        pushClientList.add(XiaomiPushClient())
        pushClientList.add(HuaweiPushClient())

        startDispatchClient()
    }

    private fun startDispatchClient() {
        LogHelper.i(TAG, "startDispatchClient")
        // Guards against re-selection once a vendor client has been chosen.
        if (currentThirdPartPushClient != null) {
            LogHelper.i("EzPush_LongLinkClient", "startDispatchClient currentThirdPartPushClient : ${currentThirdPartPushClient!!::class.java.name}")
            return
        }
        for (client in pushClientList) {
            var isSupport = false
            // An exception from isSupport counts as unsupported, and the loop moves on to the next
            // candidate.
            try {
                isSupport = client.isSupport(context)
            } catch (e: Exception) {
                LogHelper.i("EzPush_LongLinkClient", "startDispatchClient isSupport Exception ")
                e.printStackTrace()
            }
            LogHelper.i(TAG, "dispatch : ${client::class.java.name} isSupport : $isSupport")
            if (isSupport) {
                // The client is kept even if its initialize throws below, and no later candidate
                // is tried.
                currentThirdPartPushClient = client
                try {
                    currentThirdPartPushClient!!.initialize(context, iPushOptions, ezMsgReceiverListener)
                } catch (e: Exception) {
                    LogHelper.i("EzPush_LongLinkClient", "startDispatchClient init Exception ")
                    e.printStackTrace()
                }
                return
            }
        }
    }

    fun getEzMsgReceiverListener(): EzMsgReceiverListener {
        return ezMsgReceiverListener
    }

    /**
     * Builds a JSON array whose first entry is always the long-link channel. For example, a Huawei
     * device with token "abc" also gets
     * {"channel":10,"channelRegisterJson":"{\"token\":\"abc\"}"}, with the token nested as a
     * string.
     */
    fun getRegisterTokenJson(): String {
        val result = JsonArray()

        val longLinkObject = JsonObject()
        longLinkObject.addProperty("channel", longPushClient.getType())
        result.add(longLinkObject)

        // 存在第三方通道
        try {
            // getToken is called twice, once here and once below. If either call throws, the
            // vendor entry is dropped, but the long-link entry is still returned.
            if (currentThirdPartPushClient != null && !TextUtils.isEmpty(currentThirdPartPushClient!!.getToken())) {
                val channelRegisterJsonObject = JsonObject()
                channelRegisterJsonObject.addProperty("token", currentThirdPartPushClient!!.getToken())
                val channelObject = JsonObject()
                channelObject.addProperty("channel", currentThirdPartPushClient!!.getType())
                channelObject.addProperty("channelRegisterJson", channelRegisterJsonObject.toString())
                result.add(channelObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        LogHelper.i(TAG, "getRegisterTokenJson : $result")
        return result.toString()
    }

    /**
     * Only the vendor client parses clicks; the long-link client is not consulted.
     */
    fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? = currentThirdPartPushClient?.parseIntentFromClick(intent)

    /**
     * Both the long-link channel and the vendor channel are toggled together.
     */
    fun turnOffPush() {
        LogHelper.i(TAG,"turnOffPush")
        longPushClient.turnOffPush()
        currentThirdPartPushClient?.turnOffPush()
    }

    fun turnOnPush() {
        LogHelper.i(TAG,"turnOnPush")
        longPushClient.turnOnPush()
        currentThirdPartPushClient?.turnOnPush()
    }
}
