/*
 * Handles a login-from-another-device push by clearing the saved video monitor selection and
 * broadcasting a forced logout with the login record. Both entry points do the same thing, so no
 * notification is built here.
 */
package com.ys7.saas.push.handle.performers

import android.content.Context

import com.ys7.saas.common.core.event.ForceLogoutEvent
import com.ys7.saas.common.http.response.app.LoginRecord
import com.ys7.saas.push.bean.MsgBean
import com.ys7.saas.push.common.NotificationHelper
import com.ys7.saas.push.common.genericType
import com.ys7.saas.tools.JSONUtil
import com.ys7.saas.tools.SPUtil

import org.greenrobot.eventbus.EventBus

class MultiLoginPushPerformer(val context: Context, val msg: String) : AbstractPushPerformer<MsgBean<LoginRecord>>(msg) {
    override fun buildNotificationHelper(): NotificationHelper {
        return NotificationHelper(context,"ys_video","告警消息通知")
    }

    override fun createPushNotifier() {
        executePushMsg()
    }

    override fun executePushMsg() {
        // These preferences are reset even when the record is missing; only the event depends on
        // data being present.
        SPUtil.put("key_video_monitor_type",1)
        SPUtil.put("key_video_monitor_group_serial","")
        SPUtil.put("key_video_monitor_group_name","")
        msgBean.data?.also {
            EventBus.getDefault().post(ForceLogoutEvent(it))
        }
    }

    override fun parseModel(json: String): MsgBean<LoginRecord> {
        return JSONUtil.getGson().fromJson(json, genericType<MsgBean<LoginRecord>>())
    }
}
