/*
 * Turns a system push message into an in-app dialog and, when the app is in the background, a
 * notification that opens the main tab screen. parseModel reads the JSON into
 * MsgBean<SysPushMessageBean>. createPushNotifier stores the message data in messageBean, queues
 * the dialog on the main thread, and then either stops or builds the notification. executePushMsg
 * only stores the data and starts the main tab screen. postPushDialogEvent needs messageBean set
 * before it is called, and every path logs and swallows its exceptions.
 */
package com.ys7.saas.push.handle.performers

import android.content.Context
import android.os.Handler
import com.google.gson.reflect.TypeToken
import com.ys7.saas.common.core.application.LifecycleList
import com.ys7.saas.common.core.router.ARouterServiceProvider
import com.ys7.saas.common.core.router.mclient.MClientNavigator
import com.ys7.saas.common.http.response.app.SysPushMessageBean
import com.ys7.saas.push.bean.MsgBean
import com.ys7.saas.push.bean.PushData
import com.ys7.saas.push.common.NotificationHelper
import com.ys7.saas.push.common.PushDialog
import com.ys7.saas.tools.JSONUtil
import org.json.JSONObject

class SystemMessagePushPerformer(val context: Context, val msg: String) :
    AbstractPushPerformer<MsgBean<SysPushMessageBean>>(msg) {


    /**
     * Set from msgBean.data at the start of createPushNotifier and executePushMsg, and stays null
     * until one of them runs.
     */
    private var messageBean: SysPushMessageBean? = null

    /**
     * 发送弹窗事件
     */
    private fun postPushDialogEvent() {
        try {
            // The posted block runs later on the main thread, outside this try. Exceptions thrown
            // there are not caught here.
            val bean = messageBean ?: return
            Handler(context.mainLooper).post {
                val data = PushData()
                data.action = ""
                data.title = bean.msgTitle
                data.content = bean.msgContent
                data.msgType = PushData.SYS_MSG
                // The raw msg string is parsed again here because the share fields are read from
                // the raw JSON, not from SysPushMessageBean.
                val msgObj = JSONObject(msg)
                val msgType = msgObj.optString("msgType")
                // shareType is set only when all of these hold: the top-level msgType is
                // "yszx_sysPush", data has an extension, the extension's shareType equals
                // SHARE_TYPE_KEY or SHARE_TYPE_FAMILY, and data's own msgType is "share". In every
                // other case it keeps PushData's default.
                if ("yszx_sysPush" == msgType) {
                    if (msgObj.has("data")) {
                        val dataObj = msgObj.getJSONObject("data")
                        if (dataObj.has("extension")) {
                            // extension holds JSON encoded as a string, so it is read with
                            // getString and parsed a second time.
                            val extensionObj = JSONObject(dataObj.getString("extension"))
                            if (extensionObj.has("shareType") && extensionObj.getInt("shareType") == PushData.SHARE_TYPE_KEY && "share" == dataObj.optString(
                                    "msgType"
                                )
                            ) {
                                data.shareType = PushData.SHARE_TYPE_KEY
                            } else if (extensionObj.has("shareType") && extensionObj.getInt("shareType") == PushData.SHARE_TYPE_FAMILY && "share" == dataObj.optString(
                                    "msgType"
                                )
                            ) {
                                data.shareType = PushData.SHARE_TYPE_FAMILY
                            }
                        }
                    }
                }
                val pushDialog = PushDialog(data)
                pushDialog.show()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun buildNotificationHelper(): NotificationHelper {
        return NotificationHelper(context, "yszx_sysPush", "系统消息")
    }

    override fun createPushNotifier() {
        try {
            messageBean = msgBean.data
            // The dialog is queued before the foreground check, so it is requested whether the app
            // is in the foreground or the background.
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
                notify(
                    getNotification(messageBean!!.msgTitle, messageBean!!.msgContent, jump)
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens the main tab screen directly, with no dialog and no notification.
     */
    override fun executePushMsg() {
        try {
            messageBean = msgBean.data
            //跳转首页
            val jump = ARouterServiceProvider.provide(
                MClientNavigator.MClientService::class.java,
                "/mclient/service"
            ).getMainTabActivityIntent(context)
            context.startActivity(jump)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun parseModel(json: String): MsgBean<SysPushMessageBean> {
        // The anonymous TypeToken subclass keeps the generic arguments that erasure would drop, so
        // Gson fills data as a SysPushMessageBean.
        val type = object : TypeToken<MsgBean<SysPushMessageBean>>() {}.type
        return JSONUtil.getGson().fromJson<MsgBean<SysPushMessageBean>>(json, type)
    }

}
