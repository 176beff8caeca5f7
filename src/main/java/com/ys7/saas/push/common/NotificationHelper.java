/*
 * Builds and posts system notifications through one channel that is fixed when the helper is
 * constructed. The constructor registers that channel on Android O and later. getNotification
 * returns a builder bound to the channel, with a tap intent that opens an activity, and either
 * notify overload posts the built result. Calls go in the order construct, getNotification,
 * notify, and the NotificationManager is fetched lazily and then cached.
 */
package com.ys7.saas.push.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import com.ys7.saas.push.R;

public class NotificationHelper extends ContextWrapper {
    public static final String CHANNEL_SYSTEM_PUSH = "系统消息通知";
    public static final String CHANNEL_VIDEO_PUSH = "告警消息通知";
    private static final String CHANNEL_DESCRIPTION = "this is default channel!";
    public static final String CHANNEL_ID = "default";
    public static final String SECONDARY_CHANNEL = "second";
    public static final String CHANNEL_ID_VIDEO = "ys_video";
    public static final String CHANNEL_ID_SYSTEM = "ys_system";
    public static final String CHANNEL_ID_SYS_PUSH = "yszx_sysPush";
    public static final String CHANNEL_ID_VEHICLE = "yszx_vehiclePush";
    public static final String CHANNEL_NAME_SYS_PUSH = "系统消息";
    public static final String CHANNEL_NAME_VEHICLE_PUSH = "车辆消息";


    /**
     * Channel id that every builder from getNotification is bound to on Android O and later; older
     * versions ignore it.
     */
    private String channelId;
    private NotificationManager manager;

    /**
     * Channels exist only from Android O, so older versions skip registration and rely on the
     * builder defaults in getNotification.
     */
    public NotificationHelper(Context base, String channel_id, String channel_name) {
        super(base);
        channelId = channel_id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_HIGH);//修改NotificationManager的重要性为此IMPORTANCE_HIGH即可全局显示悬浮了
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Fetches the system NotificationManager on first use and caches it in the field.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used there;
     * earlier versions use FLAG_UPDATE_CURRENT, which refreshes the extras of an existing matching
     * PendingIntent.
     */
    private PendingIntent getPendingIntent(Context context, int requestCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private int getSmallIcon() {
        return R.mipmap.app_logo;
    }

    public Notification.Builder getNotification(String title, String message, Intent intent) {
        // Random request code in 0..65534, so notifications with equal intents mostly get separate
        // PendingIntents instead of sharing one.
        int requestCode = (int) (Math.random() * 65535);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(getApplicationContext(), channelId)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(getSmallIcon())
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(getPendingIntent(getBaseContext(), requestCode, intent));
        } else {
            // The pre-O builder has no channel; DEFAULT_ALL turns on the default sound, vibration
            // and lights.
            return new Notification.Builder(getApplicationContext())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(getSmallIcon())
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(getPendingIntent(getBaseContext(), requestCode, intent));
        }
    }

    /**
     * Posting with an id that is already shown replaces that notification.
     */
    public void notify(int id, Notification.Builder builder) {
        getManager().notify(id, builder.build());
    }

    public void notify(Notification.Builder builder) {
        // Casting the millisecond clock to int keeps only its low 32 bits, so the id can be
        // negative; two posts in the same millisecond share an id, and the second replaces the
        // first.
        int id = (int) System.currentTimeMillis();
        notify(id, builder);
    }
}
