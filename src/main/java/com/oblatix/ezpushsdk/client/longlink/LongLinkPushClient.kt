/*
 * Connects a native long-connection library, reached through EzLongLink.getInstance(), to the
 * IPushClient contract. initialize stores the options and registers one callback object that sends
 * log text, parsed push payloads and integer events to the supplied EzMsgReceiverListener.
 * turnOnPush reads connection settings from those stored options, then initialises and starts the
 * connection. turnOffPush stops it and then finalises it. initialize must run before turnOnPush or
 * any event callback, since both read the lateinit options. This client has no token and no click
 * parsing, so both of those return null.
 */
package com.oblatix.ezpushsdk.client.longlink

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.oblatix.ezpushsdk.client.IPushClient
import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.oblatix.ezpushsdk.utils.LogHelper
import com.oblatix.longlink.EzLongLink
import com.google.gson.Gson

class LongLinkPushClient : IPushClient {
    companion object {
        const val TAG = "EzPush_LongLinkClient"
    }

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var iPushOptions: IPushOptions

    override fun getType(): Int {
        return 99
    }

    override fun isSupport(context: Context): Boolean {
        return true
    }


    override fun getToken(): String? {
        return null
    }

    override fun initialize(
        context: Context,
        iPushOption: IPushOptions,
        ezMsgReceiverListener: EzMsgReceiverListener
    ) {
        this.iPushOptions = iPushOption
        // The listener passed to initialize is captured here, so every callback below goes to that
        // one listener.
        EzLongLink.getInstance().setEzLongLinkCallbackListener(object :
            EzLongLink.EzLongLinkCallbackListener {
            override fun logCallback(message: String?) {
                message?.let {
                    ezMsgReceiverListener.onLogReceiver(it)
                }
            }

            override fun dataCallback(data: String?) {
                LogHelper.i(
                    TAG, "dataCallback : $data"
                )
                // A null payload is logged but never forwarded; a non-null one is parsed by Gson
                // as JSON into EzPushReceiverInfo before it reaches the listener.
                data?.let {
                    val ezPushReceiverInfo = Gson().fromJson(it, EzPushReceiverInfo::class.java)
                    ezMsgReceiverListener.onEzPushReceiver(ezPushReceiverInfo)
                }
            }


            // The options are read when each event arrives, so the log shows the values current at
            // that moment, not the values at registration.
            override fun eventCallback(event: Int) {
                LogHelper.i(
                    TAG,
                    "eventCallback : $event address : ${iPushOptions.serverAddress} port : ${iPushOptions.serverPort} configPath : ${iPushOptions.configPath} appType : ${iPushOptions.appType} phoneId ${iPushOptions.phoneId} userId ${iPushOptions.userId}\""
                )
                //回调事件给上层应用
                ezMsgReceiverListener.onEventReceiver(event)
            }
        })
    }


    override fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        return null
    }

    override fun turnOffPush() {
        // The connection is stopped before fini is called, and both calls go to the same instance
        // from getInstance.
        EzLongLink.getInstance().stop()
        EzLongLink.getInstance().fini()
    }

    override fun turnOnPush() {
        val address = iPushOptions.serverAddress
        val port = iPushOptions.serverPort
        val configPath = iPushOptions.configPath
        val appType = iPushOptions.appType
        val phoneId = iPushOptions.phoneId
        val userId = iPushOptions.userId
        val session = iPushOptions.session
        // Logging enabled in the options becomes 0, and disabled becomes 1.
        val isOpen = if (!iPushOptions.isEnableLog) 1 else 0 // 0:开启 ; 1:关闭
        LogHelper.i(
            TAG,
            "turnOnPush address : $address port : $port configPath : $configPath  : appType : $appType phoneId $phoneId userId $userId isOpen : $isOpen"
        )

        // Any empty or null required string makes this a silent no-op, with nothing started and no
        // error reported; port is not checked.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(configPath) || TextUtils.isEmpty(appType) ||
            TextUtils.isEmpty(phoneId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(session)
        ) {
            return
        }

        EzLongLink.getInstance().initliaze(
            address, port, configPath, appType, phoneId, userId, session, isOpen
        )
        EzLongLink.getInstance().start()
    }
}
