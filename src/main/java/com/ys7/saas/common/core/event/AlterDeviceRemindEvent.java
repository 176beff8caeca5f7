/*
 * Carries one int sound type, stored by the constructor in a public field.
 */
package com.ys7.saas.common.core.event;

public class AlterDeviceRemindEvent {

    public int soundType;

    public AlterDeviceRemindEvent(int soundType){
        this.soundType = soundType;
    }
}
