/*
 * Connects HeytapPushManager to the IPushClient contract. initialize looks up an app key and
 * secret under two metadata keys, strips "OP_" from both, initialises the manager and registers at
 * once through turnOnPush. The registration callbacks are empty, so the register ID is only
 * available by polling getToken. parseIntentFromClick rebuilds an EzPushReceiverInfo from the
 * string extras of a notification click. turnOffPush does nothing.
 */
package com.oblatix.ezpushsdk.client.oppo

import android.content.Context
import android.content.Intent

import com.oblatix.ezpushsdk.client.IPushClient
import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService

class OppoPushClient : IPushClient {

    companion object {
        const val TAG = "EzPush_Oppo_Client"
    }

    /**
     * Assigned in initialize; turnOnPush before that throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var appKey: String? = null
    private var appSecret: String? = null

    override fun getType(): Int {
        return 14
    }

    override fun isSupport(context: Context): Boolean {
        // The manager is initialised before isSupportPush is asked.
        HeytapPushManager.init(context, true)
        return HeytapPushManager.isSupportPush()
    }

    override fun getToken(): String? {
        return HeytapPushManager.getRegisterID()
    }

    override fun initialize(
        context: Context,
        iPushOption: IPushOptions,
        ezMsgReceiverListener: EzMsgReceiverListener
    ) {
        this.context = context
        appKey = getMateDataString(context, "OPPOPUSH_APPKEY")
        appSecret = getMateDataString(context, "OPPOPUSH_APPSECRET")
        // If either value is missing, the manager is never initialised or registered.
        if (appKey == null || appSecret == null) {
            return
        }

        // replace removes every "OP_", not only a leading one: "OP_abc" becomes "abc" and "xOP_y"
        // becomes "xy".
        appKey = appKey!!.replace("OP_", "")
        appSecret = appSecret!!.replace("OP_", "")
        HeytapPushManager.init(context, true)
        turnOnPush()
    }


    override fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        val extras = intent.extras
        val id = extras?.getString("id")
        val userName = extras?.getString("username")
        val ext = extras?.getString("ext")
        val alert = extras?.getString("alert")
        val pushTime = extras?.getString("pushTime")
        // All five extras must be present strings; any one missing gives null.
        if (id == null || userName == null || ext == null || alert == null || pushTime == null) {
            return null
        }
        return EzPushReceiverInfo().apply {
            // pushTime arrives as a string: "12345" becomes 12345L, and a non-numeric value throws
            // NumberFormatException.
            this.pushTime = pushTime.toLong()
            username = userName
            this.id = id
            this.ext = ext
            this.alert = alert
        }
    }

    override fun turnOffPush() {

    }

    override fun turnOnPush() {
        // appKey and appSecret are the stripped values from initialize.
        HeytapPushManager.register(context, appKey, appSecret, object : ICallBackResultService {
            override fun onRegister(responseCode: Int, registerID: String?) {
            }

            override fun onUnRegister(responseCode: Int) {
            }

            override fun onSetPushTime(responseCode: Int, pushTime: String?) {
            }

            override fun onGetPushStatus(responseCode: Int, status: Int) {
            }

            override fun onGetNotificationStatus(responseCode: Int, status: Int) {
            }
        })
    }
}
