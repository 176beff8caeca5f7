/*
 * Carries an int defence status given to the constructor.
 */
package com.ys7.saas.common.core.event;

public class DeviceDefenceChangedEvent {
    public int defenceStatus;

    public DeviceDefenceChangedEvent(int defenceStatus) {
        this.defenceStatus = defenceStatus;
    }
}
