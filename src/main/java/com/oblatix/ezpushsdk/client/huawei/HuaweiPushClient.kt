/*
 * Implements the Huawei channel using HMS Messaging and HmsInstanceId. It is chosen only when
 * RomUtils detects a Huawei device. initialize stores the context and hands the listener to
 * HuaweiPushService. getToken first uses the token held by HuaweiPushService and otherwise asks
 * HMS directly; on the main thread it only starts a background request and returns null. Click
 * intents are turned into EzPushReceiverInfo from string extras.
 */
package com.oblatix.ezpushsdk.client.huawei

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.TextUtils

import com.oblatix.ezpushsdk.client.IPushClient
import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.oblatix.ezpushsdk.utils.RomUtils
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging

class HuaweiPushClient : IPushClient {

    /**
     * Set only by initialize. Calling getToken or the push toggles before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    @Throws(ApiException::class)
    override fun getToken(): String? {
        var token = HuaweiPushService.token
        // The HMS fetch runs only when HuaweiPushService has no non-empty token.
        if (TextUtils.isEmpty(token)) {
            // You cannot invoke this method in the UI thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // The token returned on this thread is discarded. The caller gets null now and
                // must ask again later.
                object : Thread(){
                    override fun run() {
                        try {
                            // read from agconnect-services.json
                            val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                            HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.start()
                token = null
            } else {
                // read from agconnect-services.json
                val appId: String = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                val pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                token = pushToken
            }
        }
        return token
    }

    override fun getType(): Int {
        // The channel number written into the registration JSON.
        return 10
    }

    override fun initialize(context: Context, iPushOption: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener) {
        this.context = context
        val instance = HmsMessaging.getInstance(context)
        instance.isAutoInitEnabled = true
        // The listener is shared through HuaweiPushService rather than kept in this instance.
        HuaweiPushService.ezMsgReceiverListener = ezMsgReceiverListener
    }

    override fun isSupport(context: Context): Boolean {
        return RomUtils.checkHWDevice(context)
    }

    override fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        val extras = intent.extras
        val messageId = extras?.getString("id")
        val username = extras?.getString("username")
        val ext = extras?.getString("ext")
        val alert = extras?.getString("alert")
        val pushTime = extras?.getString("pushTime")
        // All five extras must be present, otherwise null is returned. pushTime is parsed with
        // toLong, so "1700000000000" becomes 1700000000000L, while a non-numeric value throws
        // NumberFormatException.
        return if (messageId != null && username != null && ext != null && alert != null && pushTime != null) {
            EzPushReceiverInfo().apply {
                setPushTime(pushTime.toLong())
                setUsername(username)
                setId(messageId)
                setExt(ext)
                setAlert(alert)
            }
        } else {
            null
        }
    }

    /**
     * Uses the context stored by initialize.
     */
    override fun turnOffPush() {
        val instance = HmsMessaging.getInstance(context)
        instance.turnOffPush()
    }

    override fun turnOnPush() {
        val instance = HmsMessaging.getInstance(context)
        instance.turnOnPush()
    }
}
