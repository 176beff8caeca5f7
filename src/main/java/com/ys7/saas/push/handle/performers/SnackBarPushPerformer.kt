/*
 * Handles title-and-action pushes that can change the user's companies. createPushNotifier posts a
 * system notification only when the app is in the background, then always updates the cached
 * company entry, requests a company list refresh when applicable and shows a PushDialog;
 * executePushMsg does the same updates but opens the action URI instead of a dialog. Every step
 * runs only when the parsed data is present, which is why the helpers use !! on it.
 */
package com.ys7.saas.push.handle.performers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.ys7.saas.common.core.application.AppManager
import com.ys7.saas.common.core.application.LifecycleList
import com.ys7.saas.common.core.application.YsCoreSDK
import com.ys7.saas.common.core.event.CompanyListRefreshEvent
import com.ys7.saas.common.core.router.ARouterServiceProvider
import com.ys7.saas.common.core.router.mclient.MClientNavigator
import com.ys7.saas.common.core.util.CompanyListData
import com.ys7.saas.push.bean.MsgBean
import com.ys7.saas.push.bean.PushData
import com.ys7.saas.push.common.NotificationHelper
import com.ys7.saas.push.common.PushDialog
import com.ys7.saas.push.common.TransmissionHandler
import com.ys7.saas.push.common.genericType
import com.ys7.saas.tools.JSONUtil

import org.greenrobot.eventbus.EventBus

/**
 * @description 点击跳转，来回切租户
 */
class SnackBarPushPerformer(val context: Context, val msg: String): AbstractPushPerformer<MsgBean<PushData>>(msg) {
    override fun buildNotificationHelper(): NotificationHelper {
        return NotificationHelper(context,
            "ys_system","系统消息通知")
    }

    override fun createPushNotifier() {
        msgBean.data?.let {
            if (LifecycleList.getActivityCount() == 0 || !LifecycleList.isIsAppRunning()) {
                snackBarTypeNotification()
            }
            //通知中心动态产生的企业切换通知，也更改Cache
            companyChange()

            postCompanyListRefreshEvent()
            //表现一个title+action的推送消息提示，点击后跳转对应页面---dialog
            postPushDialogEvent()
        }
    }

    override fun executePushMsg() {
        //打开push消息直接打开action
        msgBean.data?.let {
            companyChange()
            postCompanyListRefreshEvent()
            executeAction()
        }
    }

    override fun parseModel(json: String): MsgBean<PushData> {
        return JSONUtil.getGson().fromJson(json, genericType<MsgBean<PushData>>())
    }

    /**
     * 企业转移通知时，把内容中对应企业的用户类型改为1
     */
    private fun companyChange() {
        // Content is expected to wrap the company name in five characters on each side. Example:
        // content of 14 characters keeps characters 5 to 8. Content shorter than 10 characters
        // makes substring throw, and nothing on this path catches it.
        if (TextUtils.equals(msgBean.data!!.title, "企业转移通知")) {
            val companyBeanList = CompanyListData.get()
            if (companyBeanList != null && companyBeanList.size > 0) {
                for (companyBean in companyBeanList) {
                    val tempName = msgBean.data!!.content
                    var name = tempName.substring(0, tempName.length - 5)
                    name = name.substring(5,name.length)
                    if (TextUtils.equals(companyBean.businessEntity, name)) {
                        // Changes the objects in the list returned by CompanyListData.get(); every
                        // entry whose businessEntity equals the extracted name is updated.
                        companyBean.userType = 1
                    }
                }
            }
        }
    }

    /**
     * 执行push action跳转操作
     */
    private fun executeAction(){
        try {
            val intent = Intent()
            intent.setPackage(YsCoreSDK.getInstance().context.packageName)
            intent.data = Uri.parse(msgBean.data!!.action)
            // If nothing resolves, nothing happens and the fallback below is not used; the
            // fallback runs only on a thrown error, such as a failed parse or a failed start.
            val resolveInfo = intent.resolveActivity(context.packageManager)
            if (null != resolveInfo) {
                context.startActivity(intent)
            }
        }catch (e:Throwable){
            // 解析异常跳首页
            try {
                if (!AppManager.isLogin()) {
                    // Not logged in goes to the login guide, otherwise to the main tab with
                    // EXTRA_IS_LOGIN set to true.
                    ARouter.getInstance().build("/LoginGuide/GuideMainActivity").navigation()
                } else {
                    ARouter.getInstance().build("/mclient/MainTabActivity")
                        .withBoolean("EXTRA_IS_LOGIN", true).navigation()
                }
            }catch (e:Throwable){
                e.printStackTrace()
            }
        }
    }

    /**
     * 邀请加入企业通知 需要刷新企业列表
     */
    private fun postCompanyListRefreshEvent(){
        val title = msgBean.data!!.title
        // Only invitation titles trigger the refresh; other titles post nothing.
        if(title.contains("邀请您加入")) {
            EventBus.getDefault().post(CompanyListRefreshEvent())
        }
    }

    private fun postPushDialogEvent() {
        // Despite the name, this shows the dialog directly on the main thread instead of posting
        // an event.
        Handler(context.mainLooper).post(Runnable {
            val pushDialog = PushDialog(msgBean.data)
            pushDialog.show()
        })
    }

    private fun snackBarTypeNotification() {
        val intent = Intent()
        intent.setPackage(YsCoreSDK.getInstance().context.packageName)
        intent.data = Uri.parse(msgBean.data!!.action)
        val builder = buildNotificationHelper()
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // When the action URI has no handler in this app, the notification opens the main tab
        // screen obtained from the mclient router service instead.
        if (info == null) {
            val mainActivityIntent = ARouterServiceProvider.provide(
                MClientNavigator.MClientService::class.java, "/mclient/service"
            ).getMainTabActivityIntent(context)

            builder.notify(builder.getNotification(msgBean.data!!.title, msgBean.data!!.content, mainActivityIntent))

        } else {
            builder.notify(builder.getNotification(msgBean.data!!.title, msgBean.data!!.content, intent))
        }
        // Runs after either branch, using the application context from YsCoreSDK.
        TransmissionHandler.wakeUpAndUnlock(YsCoreSDK.getInstance().context)
    }
}
