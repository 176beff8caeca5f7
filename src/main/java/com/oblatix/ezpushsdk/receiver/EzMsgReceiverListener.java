package com.oblatix.ezpushsdk.receiver;

/**
 * Receives what the push channels deliver: their log lines, the messages and the long-link events.
 */
public interface EzMsgReceiverListener {

    void onLogReceiver(String message);

    void onEzPushReceiver(EzPushReceiverInfo info);

    void onEventReceiver(int event);
}
