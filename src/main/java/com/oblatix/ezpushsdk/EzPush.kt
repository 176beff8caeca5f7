/*
 * Holds a single EzPushCore, created by init, and forwards token, click-parsing and push on/off
 * calls to it. Before init, getRegisterTokenJson returns an empty string, parseIntentFromClick
 * returns null and the toggles do nothing.
 */
package com.oblatix.ezpushsdk

import android.content.Context
import android.content.Intent

import com.oblatix.ezpushsdk.core.EzPushCore
import com.oblatix.ezpushsdk.core.IPushOptions
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo

object EzPush {

    private var ezPushCore: EzPushCore? = null

    fun getRegisterTokenJson(): String = if (ezPushCore != null) (ezPushCore!!.getRegisterTokenJson()
            ?: "") else ""

    fun init(context: Context, iPushOptions: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener) {
        // Each init call replaces any earlier core with a new one.
        ezPushCore = EzPushCore()
        ezPushCore!!.init(context, iPushOptions, ezMsgReceiverListener)
    }

    fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? = ezPushCore?.parseIntentFromClick(intent)

    fun turnOffPush() {
        ezPushCore?.turnOffPush()
    }

    fun turnOnPush() {
        ezPushCore?.turnOnPush()
    }
}
