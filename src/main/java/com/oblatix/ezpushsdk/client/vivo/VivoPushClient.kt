/*
 * Connects the vivo PushClient singleton to the IPushClient contract. isSupport checks the
 * manifest first and reports false when that check throws VivoPushException. initialize stores the
 * context, initialises the client and turns push on. The turnOnPush callback writes regId into a
 * cached token, and getToken refreshes that cache only when regId is non-empty. Click intents need
 * the five string extras id, username, ext, alert and pushTime, like the other clients.
 */
package com.oblatix.ezpushsdk.client.vivo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.oblatix.ezpushsdk.client.IPushClient
import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.vivo.push.util.VivoPushException

class VivoPushClient : IPushClient {

    companion object {
        const val TAG = "EzPush_Vivo_Client"
    }

    private lateinit var context: Context
    /**
     * Caches the last regId seen, so getToken can return an earlier value when the client's
     * current regId is empty.
     */
    private var token: String? = null

    override fun getType(): Int {
        return 15
    }

    override fun isSupport(context: Context): Boolean {
        return try {
            // checkManifest runs first; if it throws, isSupport is never queried and the result is
            // false.
            PushClient.getInstance(context).checkManifest()
            PushClient.getInstance(context).isSupport
        } catch (e: VivoPushException) {
            e.printStackTrace()
            false
        }
    }

    override fun getToken(): String? {
        // Overwrites the cache only with a non-empty regId; null or "" leaves the earlier token in
        // place.
        if (!TextUtils.isEmpty(PushClient.getInstance(context).regId)) {
            token = PushClient.getInstance(context).regId
        }
        return token
    }

    /**
     * An exception from initialize() propagates to the caller, and turnOnPush is then never
     * reached.
     */
    @Throws(VivoPushException::class)
    override fun initialize(
        context: Context,
        iPushOption: IPushOptions,
        ezMsgReceiverListener: EzMsgReceiverListener
    ) {
        this.context = context

        PushClient.getInstance(context).initialize()


        turnOnPush()
    }


    override fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        val extras = intent.extras
        val id = extras?.getString("id")
        val userName = extras?.getString("username")
        val ext = extras?.getString("ext")
        val alert = extras?.getString("alert")
        val pushTime = extras?.getString("pushTime")
        // If any extra is missing, no partial info object is returned.
        if (id == null || userName == null || ext == null || alert == null || pushTime == null) {
            return null
        }
        return EzPushReceiverInfo().apply {
            // A non-numeric pushTime string throws NumberFormatException here.
            this.pushTime = pushTime.toLong()
            username = userName
            this.id = id
            this.ext = ext
            this.alert = alert
        }
    }

    override fun turnOffPush() {
        PushClient.getInstance(context)
            .turnOffPush(object : IPushActionListener {
                override fun onStateChanged(status: Int) {
                    Log.d(TAG, "turnOffPush status : $status")
                }
            })
    }

    override fun turnOnPush() {
        PushClient.getInstance(context)
            .turnOnPush(object : IPushActionListener {
                override fun onStateChanged(status: Int) {
                    Log.d(TAG, "turnOnPush status : $status")
                    // The cache is refreshed for every status, so unlike getToken this can store a
                    // null or empty regId.
                    token = PushClient.getInstance(context).regId
                }
            })
    }
}
