/*
 * Describes a home-page data change through an action, a device serial, a new name and a biz
 * scope, all public fields that also have plain getters and setters. No constructor is declared,
 * so every field starts null until a setter or direct write fills it; ACTION_MODIFY_DEVICE_NAME
 * and BIZ are constant values a sender can store in action and biz.
 */
package com.ys7.saas.common.core.event;

public class HomeDataChangedEvent {
    public static final String ACTION_MODIFY_DEVICE_NAME = "ACTION_MODIFY_DEVICE_NAME";

    public static final String BIZ = "HomePage";

    public String action;
    /** 修改设备名称时：设备序列号 */
    public String deviceSerial;
    /** 修改的设备名称 */
    public String nameNew;
    /** 适用范围 */
    public String biz;

    public String getAction() {
        return action;
    }

    public String getBiz() {
        return biz;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getNameNew() {
        return nameNew;
    }

    public void setAction(String pAction) {
        this.action = pAction;
    }

    public void setBiz(String pBiz) {
        this.biz = pBiz;
    }

    public void setDeviceSerial(String pDeviceSerial) {
        this.deviceSerial = pDeviceSerial;
    }

    public void setNameNew(String pNameNew) {
        this.nameNew = pNameNew;
    }
}
