package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

/**
 * Receives the notifications RN pages post to the host.
 */
public interface NotificationModuleInterface {
    void notificationHandler(String content);
}
