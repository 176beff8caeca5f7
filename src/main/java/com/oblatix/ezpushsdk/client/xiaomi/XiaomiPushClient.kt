/*
 * Adapts the Xiaomi MiPush SDK to the IPushClient interface so the push core can register, query
 * and toggle push through one type. initialize must run first: it stores the context that
 * getToken, turnOnPush and turnOffPush later read. It then looks up an app id and key through
 * getMateDataString and registers with MiPush only when both are found. parseIntentFromClick turns
 * a notification click's extras into an EzPushReceiverInfo, and isSupport defers to MiPush's own
 * check for MIUI push.
 */
package com.oblatix.ezpushsdk.client.xiaomi

import android.content.Context
import android.content.Intent
import com.oblatix.ezpushsdk.client.IPushClient
import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.xiaomi.mipush.sdk.MiPushClient

class XiaomiPushClient : IPushClient {

    companion object {
        const val TAG = "EzPush_XM_Client"
    }

    /**
     * Set only by initialize; reading it earlier, as getToken or the toggle methods do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun initialize(
        context: Context,
        iPushOption: IPushOptions,
        ezMsgReceiverListener: EzMsgReceiverListener
    ) {
        this.context = context
        //申请推送
        val appId = getMateDataString(context, "MIPUSH_APPID")
        val appKey = getMateDataString(context, "MIPUSH_APPKEY")
        // If either lookup yields null, no registration is attempted and nothing is reported to
        // the caller.
        if (appId != null && appKey != null) {
            MiPushClient.registerPush(
                context,
                appId.replace("XM_", ""),
                appKey.replace("XM_", "")
            )
        }
    }


    override fun isSupport(context: Context): Boolean {
        return MiPushClient.shouldUseMIUIPush(context)
    }

    override fun getToken(): String? {
        return MiPushClient.getRegId(context)
    }

    override fun getType(): Int {
        return 11
    }

    override fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        // 通过获取intent携带的数据获得消息参数
        val bundle = intent.extras
        val id = bundle?.getString("id")
        val userName = bundle?.getString("username")
        val ext = bundle?.getString("ext")
        val alert = bundle?.getString("alert")
        val pushTime = bundle?.getString("pushTime")
        var messageBean: EzPushReceiverInfo? = null
        // A message is built only when all five extras are present; any missing key, or missing
        // extras, makes the result null.
        if (id != null && userName != null && ext != null && alert != null && pushTime != null) {
            messageBean = EzPushReceiverInfo()
            // toLong throws NumberFormatException for a non-numeric pushTime, and that exception
            // reaches the caller.
            messageBean.pushTime = pushTime.toLong()
            messageBean.username = userName
            messageBean.id = id
            messageBean.ext = ext
            messageBean.alert = alert
        }
        return messageBean
    }




    override fun turnOffPush() {
        // The empty lambda discards MiPush's completion callback, so the outcome of the toggle is
        // not observed.
        MiPushClient.turnOffPush(context) { }
    }

    override fun turnOnPush() {
        MiPushClient.turnOnPush(context) { }
    }
}
