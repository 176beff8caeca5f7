/*
 * Defines the two ways a push message can be handled, posting a notification or acting on it
 * directly, and a factory that maps a raw JSON message to the matching performer by its msgType
 * field. Each performer receives the context and the unmodified JSON string and parses its own
 * model.
 */
package com.ys7.saas.push.handle

import android.content.Context

import com.ys7.saas.common.core.event.PushMessageEvent
import com.ys7.saas.push.handle.performers.AlertPushPerformer
import com.ys7.saas.push.handle.performers.MultiLoginPushPerformer
import com.ys7.saas.push.handle.performers.SnackBarPushPerformer
import com.ys7.saas.push.handle.performers.SystemMessagePushPerformer
import com.ys7.saas.push.handle.performers.VehicleMessagePushPerformer
import com.ys7.saas.push.handle.performers.VideoPushPerformer

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * @description 推送消息任务执行器
 * 各类型push消息通知任务或执行任务执行器
 */
interface PushPerformer {
    /**
     * 推送通知
     */
    fun createPushNotifier()

    /**
     * 执行推送的消息内容等，不创建通知
     */
    fun executePushMsg()

    object PerformerFactory {

        /**
         * 根据消息类型创建相应任务handler
         * @param data String 该条消息
         * @return PushPerformer? handler
         */
        fun createPerformer(context: Context, data: String) : PushPerformer? {
            try {
                // The broadcast happens before any parsing, so subscribers get every message,
                // including ones with unknown types or invalid JSON.
                EventBus.getDefault().post(PushMessageEvent(data))
                // Invalid JSON, a missing msgType, or a failure while a performer parses the
                // message in its constructor all throw and end in the catch, giving null; an
                // unrecognised msgType also gives null.
                return when(JSONObject(data).getString("msgType")){
                    "yszx_sysPush" -> SystemMessagePushPerformer(context,data)
                    "alert" -> AlertPushPerformer(context,data)
                    "snackBar" -> SnackBarPushPerformer(context,data)
                    "multiLogin" -> MultiLoginPushPerformer(context,data)
                    "videoPush" -> VideoPushPerformer(context,data)
                    "yszx_vehiclePush" -> VehicleMessagePushPerformer(context, data)
                    else -> null
                }
            }catch (ignore:Exception){}
            return null
        }
    }



}
