/*
 * Handles video alarm pushes by forwarding each valid message to the message module and pointing
 * the user at the alarm detail screen. createPushNotifier posts the event and, only in the
 * background, shows a notification whose intent opens the detail screen with the message id.
 * executePushMsg posts the same event and opens that screen directly. No method here catches
 * exceptions, so any that are thrown reach the caller.
 */
package com.ys7.saas.push.handle.performers

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ys7.saas.common.core.application.LifecycleList
import com.ys7.saas.common.core.router.ARouterServiceProvider
import com.ys7.saas.common.core.router.MessageNavigator
import com.ys7.saas.common.http.response.app.MessageBean
import com.ys7.saas.push.bean.MsgBean
import com.ys7.saas.push.common.NotificationHelper
import com.ys7.saas.tools.DateTimeUtil
import com.ys7.saas.tools.JSONUtil

class VideoPushPerformer(val context: Context, val msg: String) :
    AbstractPushPerformer<MsgBean<MessageBean>>(msg) {

    private var messageBean: MessageBean? = null

    /**
     * 发送事件
     */
    private fun postEvent() {
        // Hands the whole msgBean.data to the message module service at "/message/service"; both
        // entry points call this once for each valid message.
        ARouterServiceProvider.provide(
            MessageNavigator.MessageModuleService::class.java,
            "/message/service"
        ).postPushEvent(
            msgBean.data
        )
    }

    override fun buildNotificationHelper(): NotificationHelper {
        return NotificationHelper(context, "ys_video", "告警消息通知")
    }

    override fun createPushNotifier() {
        // Null or unavailable data ends handling before any event is posted.
        if (msgBean.data == null || !msgBean.data!!.available()) {
            return
        }
        postEvent()

        messageBean = msgBean.data

        //在后台时才发送通知
        if (LifecycleList.getActivityCount() != 0 && LifecycleList.isIsAppRunning()) {
            return
        }

        //跳转告警详情
        val jump = ARouterServiceProvider.provide(
            MessageNavigator.MessageModuleService::class.java,
            "/message/service"
        ).getYsMessageDetailActivityIntent(context)
        // The detail screen receives the alarm id under the "id" extra.
        jump.putExtra("id", messageBean!!.id)

        buildNotificationHelper().run {
            this.notify(
                this.getNotification(
                    messageBean!!.alarmType,
                    "来自:${messageBean!!.deviceName} ${DateTimeUtil.formatDate(
                        messageBean!!.alarmTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )}",
                    jump
                )
            )
        }
    }

    override fun executePushMsg() {
        if (msgBean.data == null || !msgBean.data!!.available()) {
            return
        }
        postEvent()

        messageBean = msgBean.data

        //跳转告警详情
        val jump = ARouterServiceProvider.provide(
            MessageNavigator.MessageModuleService::class.java,
            "/message/service"
        ).getYsMessageDetailActivityIntent(context)
        jump.putExtra("id", messageBean!!.id)
        context.startActivity(jump)
    }

    override fun parseModel(json: String): MsgBean<MessageBean> {
        val type = object : TypeToken<MsgBean<MessageBean>>() {}.type
        return JSONUtil.getGson().fromJson<MsgBean<MessageBean>>(json, type)
    }

}
