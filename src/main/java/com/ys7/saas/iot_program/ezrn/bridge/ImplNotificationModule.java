/*
 * Satisfies NotificationModuleInterface with a handler that ignores the notification content.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.NotificationModuleInterface;

public class ImplNotificationModule implements NotificationModuleInterface {
    @Override
    public void notificationHandler(String content) {
    }
}
