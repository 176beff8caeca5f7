/*
 * Carries a boolean isOnline flag given to the constructor.
 */
package com.ys7.saas.common.core.event;

//在线状态检测
public class OnlineCheckEvent {
    public boolean isOnline;

    public OnlineCheckEvent(boolean isOnline) {
        this.isOnline = isOnline;
    }
}
