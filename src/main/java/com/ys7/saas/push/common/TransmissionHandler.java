/*
 * Routes a raw pass-through push payload. handlePush first forwards the string to the React Native
 * module through a router-provided service. It then parses the payload and, unless it is a
 * share-type system message, asks the PushPerformer factory for a performer that creates the
 * notification. A failure during parsing still leads to a notification attempt from the catch
 * block. wakeUpAndUnlock separately turns the screen on and briefly lifts the keyguard.
 */
package com.ys7.saas.push.common;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.push.handle.PushPerformer;

import org.json.JSONObject;

public class TransmissionHandler {

    /**
     * Values of the payload's top-level msgType field; of these, only TYPE_YSZX_SYS_PUSH is
     * checked in this class.
     */
    public static final String TYPE_ALERT = "alert"; //告警推送
    public static final String TYPE_YSZX_SYS_PUSH = "yszx_sysPush";
    public static final String TYPE_SNACK_BAR = "snackBar";
    public static final String TYPE_VIDEO_PUSH = "videoPush";
    public static final String TYPE_YSZX_VEHICLE_PUSH = "yszx_vehiclePush"; //车辆服务推送
    public static final String TYPE_MULTI_LOGIN = "multiLogin";

    /**
     * 处理透传消息：先转发给 RN，再生成通知
     */
    public static void handlePush(Context context, String content){
        // Stays null until the factory returns, so the catch block can tell whether a performer
        // was already created.
        PushPerformer performer = null;
        try {
            // Forwarding happens before any parsing, so a payload reaches RN even when it is a
            // share message or malformed JSON that throws next.
            sendPushMessageToRn(content);
            JSONObject contentJson = new JSONObject(content);
            // getString throws when msgType is absent, which sends the message down the catch
            // path.
            String msgType = contentJson.getString("msgType");
            if(TransmissionHandler.TYPE_YSZX_SYS_PUSH.equals(msgType)
                    && contentJson.has("data")){
                JSONObject data = contentJson.getJSONObject("data");
                if (data.has("extension")){
                    // extension is itself a JSON object stored as a string, so it is parsed a
                    // second time.
                    JSONObject extension = new JSONObject(data.getString("extension"));
                    // Example: msgType yszx_sysPush with extension type 3 and data.msgType "share"
                    // returns here with no notification; any other subType goes on to the factory.
                    if (extension.getInt("type") == 3) {
                        String subType = data.getString("msgType");
                        // 分享类系统消息不生成通知
                        if ("share".equals(subType)) {
                            return;
                        }
                    }
                }
            }
            performer = PushPerformer.PerformerFactory.INSTANCE.createPerformer(context, content);
            if (performer != null) {
                performer.createPushNotifier();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a message that failed before its performer ran gets one here.
            if (performer == null) {
                // The factory receives the same raw string, so a payload this method could not
                // parse may still produce a notification.
                performer = PushPerformer.PerformerFactory.INSTANCE.createPerformer(context, content);
                if (performer != null) {
                    performer.createPushNotifier();
                }
            }
        }
    }

    private static void sendPushMessageToRn(String message) {
        // Looks up the RN module service by its router path and hands it the unmodified payload.
        IoTProgramNavigator.IoTProgramModuleService ioTProgramModuleService =
                ARouterServiceProvider.
                        provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn");
        ioTProgramModuleService.sendEventToRn(message);
    }


    /**
     * The keyguard is disabled and re-enabled again once the screen is on. The wake lock is
     * released right after acquiring it, and ACQUIRE_CAUSES_WAKEUP turns the screen on at the
     * moment of acquire.
     */
    public static void wakeUpAndUnlock(Context context) {
        //解锁
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        //获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        wl.acquire();
        wl.release();
        kl.reenableKeyguard();
    }

}
