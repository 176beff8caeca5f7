package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

/**
 * Drops notifications until the host sets its own handler.
 */
public class NotificationModuleInterfaceDef implements NotificationModuleInterface {
    @Override
    public void notificationHandler(String content) {
    }
}
