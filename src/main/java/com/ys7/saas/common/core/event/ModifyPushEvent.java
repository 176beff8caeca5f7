/*
 * Carries a boolean pushOn flag, set through the constructor.
 */
package com.ys7.saas.common.core.event;

public class ModifyPushEvent {
    public boolean pushOn;

    public ModifyPushEvent(boolean pushOn) {
        this.pushOn = pushOn;
    }
}
