/*
 * Handles vehicle alarm pushes by showing an in-app dialog for each valid message and, only in the
 * background, a notification that opens the main tab screen. createPushNotifier and executePushMsg
 * both first drop messages whose data is null or fails available(). They then copy the data into
 * messageBean, which the posted dialog block later reads. Every method except parseModel logs and
 * swallows its exceptions.
 */
package com.ys7.saas.push.handle.performers

import android.content.Context
import android.os.Handler
import com.google.gson.reflect.TypeToken
import com.ys7.saas.common.core.application.LifecycleList
import com.ys7.saas.common.core.router.ARouterServiceProvider
import com.ys7.saas.common.core.router.mclient.MClientNavigator
import com.ys7.saas.common.http.response.app.MessageBean
import com.ys7.saas.push.bean.MsgBean
import com.ys7.saas.push.bean.PushData
import com.ys7.saas.push.common.NotificationHelper
import com.ys7.saas.push.common.PushDialog
import com.ys7.saas.tools.DateTimeUtil
import com.ys7.saas.tools.JSONUtil

class VehicleMessagePushPerformer(val context: Context, val msg: String) :
    AbstractPushPerformer<MsgBean<MessageBean>>(msg) {

    private var messageBean: MessageBean? = null

    /**
     * 发送弹窗事件
     */
    private fun postPushDialogEvent() {
        try {
            // The block reads messageBean when it runs, not when it is posted; createPushNotifier
            // sets the field just before calling this.
            Handler(context.mainLooper).post {
                val pushData = PushData()
                pushData.action = ""
                // The dialog title is the alarm type name and its content is the device name;
                // alarmType is copied as well.
                pushData.title = messageBean!!.alarmTypeName
                pushData.content = messageBean!!.deviceName
                pushData.alarmType = messageBean!!.alarmType
                pushData.msgType = PushData.CAR_MSG
                val pushDialog = PushDialog(pushData)
                pushDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun buildNotificationHelper(): NotificationHelper {
        return NotificationHelper(context, "yszx_vehiclePush", "车辆消息")
    }

    override fun createPushNotifier() {
        try {

            // A message without data, or whose data fails available(), produces neither a dialog
            // nor a notification.
            if (msgBean.data == null || !msgBean.data!!.available()) {
                return
            }

            messageBean = msgBean.data
            postPushDialogEvent()
            //在后台时才发送通知
            if (LifecycleList.getActivityCount() != 0 && LifecycleList.isIsAppRunning()) {
                return
            }

            //跳转首页
            val jump = ARouterServiceProvider.provide(
                MClientNavigator.MClientService::class.java,
                "/mclient/service"
            ).getMainTabActivityIntent(context)

            buildNotificationHelper().run {
                this.notify(
                    this.getNotification(
                        messageBean!!.alarmTypeName,
                        "来自:${messageBean!!.deviceName} ${DateTimeUtil.formatDate(
                            messageBean!!.alarmTime,
                            "yyyy-MM-dd HH:mm:ss"
                        )}",
                        jump
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun executePushMsg() {
        try {

            // Same validity check as createPushNotifier, so an invalid message opens nothing.
            if (msgBean.data == null || !msgBean.data!!.available()) {
                return
            }

            messageBean = msgBean.data
            //跳转首页
            val jump = ARouterServiceProvider.provide(
                MClientNavigator.MClientService::class.java,
                "/mclient/service"
            ).getMainTabActivityIntent(context)
            // Starts the main tab activity directly, without showing the dialog.
            context.startActivity(jump)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun parseModel(json: String): MsgBean<MessageBean> {
        // TypeToken keeps MsgBean's generic argument so that Gson builds a MessageBean for data.
        val type = object : TypeToken<MsgBean<MessageBean>>() {}.type
        return JSONUtil.getGson().fromJson<MsgBean<MessageBean>>(json, type)
    }

}
