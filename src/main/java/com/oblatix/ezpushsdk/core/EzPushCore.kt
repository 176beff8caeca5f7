/*
 * Serves as the entry point that sets up logging and a PushClientManager from the caller's options
 * and listener, then forwards push operations to that manager. init must be called before any
 * other method, because every other method dereferences the lateinit manager. turnOnPush,
 * turnOffPush and getRegisterTokenJson catch and print any Exception, including access before
 * init, so callers never see their failures. parseIntentFromClick has no such catch, so its
 * exceptions propagate.
 */
package com.oblatix.ezpushsdk.core

import android.content.Context
import android.content.Intent
import com.oblatix.ezpushsdk.client.PushClientManager
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo
import com.oblatix.ezpushsdk.utils.LogHelper

class EzPushCore {
    private lateinit var iPushOptions: IPushOptions
    private lateinit var ezMsgReceiverListener: EzMsgReceiverListener
    private lateinit var pushClientManager: PushClientManager

    fun init(
        context: Context,
        iPushOptions: IPushOptions,
        ezMsgReceiverListener: EzMsgReceiverListener
    ) {
        this.iPushOptions = iPushOptions
        this.ezMsgReceiverListener = ezMsgReceiverListener
        // LogHelper settings are process-wide, so a later init overwrites them for every user of
        // LogHelper.
        LogHelper.isLoggable = iPushOptions.isEnableLog
        LogHelper.fileUrl = iPushOptions.configPath
        // Each init builds a fresh manager, replacing any earlier one along with its state.
        pushClientManager = PushClientManager(
            context, iPushOptions, ezMsgReceiverListener
        )
    }

    fun parseIntentFromClick(intent: Intent): EzPushReceiverInfo? {
        // Unlike the toggle methods, exceptions here, including a call before init, reach the
        // caller.
        return pushClientManager.parseIntentFromClick(intent)
    }

    fun turnOnPush() {
        try {
            pushClientManager.turnOnPush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getRegisterTokenJson(): String {
        try {
            return pushClientManager.getRegisterTokenJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty string stands for failure, including a call made before init.
        return ""
    }

    fun turnOffPush() {
        try {
            pushClientManager.turnOffPush()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
