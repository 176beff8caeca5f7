/*
 * Connects the app to the EzPush channel. init gives the SDK an options object and a listener. The
 * SDK reads the options for logging, the config folder, the server, the phone, the user and the
 * session. The listener passes each delivered message's extension payload to TransmissionHandler
 * and only writes log lines and event codes to YLog under the push type. turnOnPush and
 * turnOffPush forward to the same EzPush singleton that init configured.
 */
package com.ys7.saas.push;

import android.content.Context;

import com.oblatix.ezpushsdk.EzPush;
import com.oblatix.ezpushsdk.core.IPushOptions;
import com.oblatix.ezpushsdk.receiver.EzMsgReceiverListener;
import com.oblatix.ezpushsdk.receiver.EzPushReceiverInfo;
import com.ys7.saas.common.core.util.FileUtil;
import com.ys7.saas.push.common.TransmissionHandler;
import com.ys7.saas.tools.HardwareUtil;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sdk.devops.log.YLog;

/**
 * Starts EzPush with the user's push settings and hands every message a channel delivers to
 * TransmissionHandler.
 */
public class EzPushManager {

    private static final String TAG = "EzPushManager";

    public static void init(Context context) {
        // The application context is captured because the listener lives as long as the SDK keeps
        // it and hands this context to TransmissionHandler on every message. Capturing an activity
        // here would keep that activity alive.
        final Context appContext = context.getApplicationContext();
        EzPush.INSTANCE.init(appContext, new PushOptions(), new EzMsgReceiverListener() {
            @Override
            public void onLogReceiver(String message) {
                YLog.info(YLog.TYPE_PUSH, TAG, message);
            }

            @Override
            public void onEzPushReceiver(EzPushReceiverInfo info) {
                YLog.info(YLog.TYPE_PUSH, TAG, "onEzPushReceiver " + info);
                // A null info is still logged above but is not forwarded, so TransmissionHandler
                // never receives a null payload from here.
                if (info != null) {
                    TransmissionHandler.handlePush(appContext, info.getExt());
                }
            }

            @Override
            public void onEventReceiver(int event) {
                YLog.info(YLog.TYPE_PUSH, TAG, "onEventReceiver " + event);
            }
        });
    }

    public static void turnOnPush() {
        EzPush.INSTANCE.turnOnPush();
    }

    public static void turnOffPush() {
        EzPush.INSTANCE.turnOffPush();
    }

    /**
     * Read when a channel starts, so it sees the server, user and session that PushApi stored.
     */
    private static class PushOptions implements IPushOptions {
        @Override
        public boolean isEnableLog() {
            // Each getter reads MMKVUtil at the moment the SDK calls it, not once at init. A
            // session, user or server stored later is therefore seen the next time the SDK asks.
            return MMKVUtil.isPushSdkLogDebug();
        }

        @Override
        public String getConfigPath() {
            return FileUtil.getLogDir();
        }

        @Override
        public String getServerAddress() {
            return MMKVUtil.getHost();
        }

        @Override
        public int getServerPort() {
            return MMKVUtil.getPort();
        }

        @Override
        public String getAppType() {
            // A fixed string, unlike the other options, which are all read from stored settings or
            // the device.
            return "your_iot_app_id";
        }

        @Override
        public String getPhoneId() {
            return HardwareUtil.getHardwareCode();
        }

        @Override
        public String getUserId() {
            return MMKVUtil.getUserId();
        }

        @Override
        public String getSession() {
            return MMKVUtil.getSessionId();
        }
    }
}
