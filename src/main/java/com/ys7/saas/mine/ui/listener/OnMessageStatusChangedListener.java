package com.ys7.saas.mine.ui.listener;

/**
* @ClassName: OnMessageStatusChangedListener
* @Description: //消息状态监听
*/
public interface OnMessageStatusChangedListener {
    /**
     * 更新消息数量
     *
     * @param msgNum 消息数量
     */
    void onMessageStatusUpdated(int msgNum);

    /**
     * 清除消息数量
     *
     * @param msgNum 消息数量
     */
    void onMessageStatusCleared(int msgNum);
}
