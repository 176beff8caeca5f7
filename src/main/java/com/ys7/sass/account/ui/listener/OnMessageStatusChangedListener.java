/*
 * Callback that receives the current unread message count when message status changes.
 */
package com.ys7.sass.account.ui.listener;

/**
 * 消息状态变更回调通知
 */
public interface OnMessageStatusChangedListener {

    void onMessageStatusChanged(int unreadCount);

    void onMessageStatusUpdated(int unreadCount);
}
