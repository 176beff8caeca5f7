/*
 * Builds app lifecycle and system events that all share the single event id
 * "app_saas_system_event". Each static factory passes its own name, such as "app_startup",
 * "user_login" or "net_switch", and that name is stored in the event field to tell the events
 * apart. No factory takes arguments.
 */
package com.ys7.saas.common.core.dclog.v2;

import androidx.annotation.Keep;

@Keep
public class DcSystemEvent extends DcCommonEvent {

    /**系统事件名称*/
    public String event;

    /**
     * The parameter is named eventId but is stored as the event name. The superclass always
     * receives the fixed id.
     */
    private DcSystemEvent(String eventId) {
        super("app_saas_system_event");
        this.event = eventId;
    }

    /**启动应用*/
    public static DcSystemEvent startupEvent(){
        return new DcSystemEvent("app_startup");
    }

    /**关闭应用*/
    public static DcSystemEvent appCloseEvent(){
        return new DcSystemEvent("app_close");
    }

    /**从后台唤醒应用*/
    public static DcSystemEvent appWakeupEvent(){
        return new DcSystemEvent("app_wakeup");
    }

    /**用户登陆*/
    public static DcSystemEvent userLoginEvent(){
        return new DcSystemEvent("user_login");
    }

    /**用户登出*/
    public static DcSystemEvent userLogoutEvent(){
        return new DcSystemEvent("user_logout");
    }

    /**应用进入后台*/
    public static DcSystemEvent appBackgroundEvent(){
        return new DcSystemEvent("app_background");
    }

    /**内存告警*/
    public static DcSystemEvent appMemoryWarningEvent(){
        return new DcSystemEvent("app_memorywarning");
    }

    /**网络切换*/
    public static DcSystemEvent netSwitchEvent(){
        return new DcSystemEvent("net_switch");
    }
}
