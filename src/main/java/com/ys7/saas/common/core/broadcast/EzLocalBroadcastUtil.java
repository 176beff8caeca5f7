/*
 * Sends in-app broadcasts through LocalBroadcastManager, using the context held by YsCoreSDK. The
 * string overload ignores a null or empty action and wraps the action in an Intent.
 */
package com.ys7.saas.common.core.broadcast;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ys7.saas.common.core.application.YsCoreSDK;

/**
 * Description：本地广播发送工具类
 */
public class EzLocalBroadcastUtil {
    /**
     * 发送本地广播
     * @param action
     */
    public static void sendBroadcast(String action) {
        if(TextUtils.isEmpty(action)){
            return;
        }
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    public static void sendBroadcast(Intent intent) {
        // Any exception, such as from a null context before YsCoreSDK is initialised, is printed
        // and swallowed, so the broadcast is silently lost.
        try {
            intent.setPackage(YsCoreSDK.getInstance().getContext().getPackageName());
            LocalBroadcastManager.getInstance(YsCoreSDK.getInstance().getContext()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
