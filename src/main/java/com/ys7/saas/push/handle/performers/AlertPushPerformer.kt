/*
 * Handles alert pushes whose model carries a title, content, optional button labels and an action
 * URI. createPushNotifier posts a system notification only when the app has no live activity or is
 * not running, and in both cases then shows a dialog; executePushMsg shows only the dialog. The
 * dialog is built on the main thread over the current activity, and its positive button opens the
 * action URI inside this app when some activity handles it.
 */
package com.ys7.saas.push.handle.performers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import com.ys7.saas.common.core.application.LifecycleList
import com.ys7.saas.common.core.application.YsCoreSDK
import com.ys7.saas.common.core.router.ARouterServiceProvider
import com.ys7.saas.common.core.router.PushNavigator
import com.videogo.ysmp.widget.EzDialog
import com.ys7.saas.push.bean.MsgBean
import com.ys7.saas.push.bean.PushData
import com.ys7.saas.push.common.NotificationHelper
import com.ys7.saas.push.common.genericType
import com.ys7.saas.tools.JSONUtil

/**
 * @description 提示类，可点击，跳app
 */
class AlertPushPerformer(val context: Context, val msg: String) : AbstractPushPerformer<MsgBean<PushData>>(msg) {

    /**
     * 获取该类提示消息使用的通知类
     */
    override fun buildNotificationHelper(): NotificationHelper {
        return NotificationHelper(context,"ys_system","系统消息通知")
    }

    override fun createPushNotifier() {
        msgBean.data?.let {
            // When an activity is alive and the app is running, no notification is posted and the
            // dialog below is the only visible result.
            if (LifecycleList.getActivityCount() == 0 || !LifecycleList.isIsAppRunning()) {
                val intent  = Intent()
                intent.setPackage(YsCoreSDK.getInstance().context.packageName)
                if (!TextUtils.isEmpty(it.action)) {
                    // Without an action the notification intent carries only the package.
                    intent.data = Uri.parse(it.action)
                }

                val builder = buildNotificationHelper()
                builder.notify(builder.getNotification(it.title, it.content,intent))
            }
            executeAlertShow()
        }
    }

    override fun executePushMsg() {
        executeAlertShow()
    }

    private fun executeAlertShow() {
        if (msgBean.data == null){
            return
        }
        // Posting to the main looper lets this be called from any thread; if there is no current
        // activity when the runnable executes, nothing is shown.
        Handler(context.mainLooper).post(Runnable {
            val curActivity = LifecycleList.getCurrentActivity() ?: return@Runnable
            val builder = EzDialog.Builder(curActivity)
            builder.run {
                setTitle(msgBean.data.title)
                setMessage(msgBean.data.content)

                if (!TextUtils.isEmpty(msgBean.data.negativeBtn)){
                    setNegativeButton(msgBean.data.negativeBtn, null)
                }
                var positiveBtn = msgBean.data.positiveBtn
                if (TextUtils.isEmpty(positiveBtn)) {
                    // Default label when the message gives none, so the dialog always has a
                    // positive button.
                    positiveBtn = "确定"
                }
                setPositiveButton(positiveBtn, DialogInterface.OnClickListener { dialogInterface, _ ->
                    if (!TextUtils.isEmpty(msgBean.data.action)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setPackage(YsCoreSDK.getInstance().context.packageName)
                        intent.data = Uri.parse(msgBean.data.action)
                        // The intent is limited to this app's package and started only if some
                        // activity handles the URI, so unresolvable actions are ignored without
                        // feedback.
                        if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            if (TextUtils.equals(msgBean.data.action, "ezvizsaas://app/logout")) {
                                // For the logout URI, push is stopped through the routed push
                                // service before the target screen opens.
                                ARouterServiceProvider.provide(PushNavigator.PushModuleService::class.java,
                                        "/push/service").stopEzPush()
                            }
                            curActivity.startActivity(intent)
                        }
                    }
                })
                if (TextUtils.equals(msgBean.data.action, "ezvizsaas://app/logout")) {
                    setCancelable(false)
                }
                show()
            }
        })
    }


    override fun parseModel(json: String): MsgBean<PushData> {
        return JSONUtil.getGson().fromJson(json, genericType<MsgBean<PushData>>())
    }
}
