/*
 * Stand-in for Huawei Mobile Services push (com.huawei.hms), which the registry does not serve and
 * whose service runs only on Huawei phones. The app's subclass is started with an intent whose
 * extra "token" is a new push token (onNewToken) or whose extra "data" is a data message
 * (onMessageReceived, while push is on), as HMS hands them to it.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_DATA = "data";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        }
        if (intent != null && intent.hasExtra(EXTRA_DATA) && HmsMessaging.isPushOn()) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_DATA)));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
