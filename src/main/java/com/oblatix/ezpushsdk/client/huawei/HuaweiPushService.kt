package com.oblatix.ezpushsdk.client.huawei

import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.oblatix.ezpushsdk.utils.LogHelper

/**
 * HMS messaging service: keeps the token HMS hands out and passes data messages, parsed like the
 * long-link payload, to the listener that HuaweiPushClient set.
 */
class HuaweiPushService : HmsMessageService() {

    companion object {
        const val TAG = "EzPush_HW_Service"
        var token: String? = null
        var ezMsgReceiverListener: EzMsgReceiverListener? = null
    }

    override fun onNewToken(newToken: String?) {
        LogHelper.i(TAG, "onNewToken : $newToken")
        token = newToken
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        val data = message?.data ?: return
        LogHelper.i(TAG, "onMessageReceived : $data")
        ezMsgReceiverListener?.onEzPushReceiver(Gson().fromJson(data, EzPushReceiverInfo::class.java))
    }
}
