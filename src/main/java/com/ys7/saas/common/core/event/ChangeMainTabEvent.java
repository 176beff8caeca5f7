/*
 * Carries one boolean show flag, set by the constructor and publicly writable.
 */
package com.ys7.saas.common.core.event;

public class ChangeMainTabEvent {
    public boolean show;

    public ChangeMainTabEvent(boolean show) {
        this.show = show;
    }
}
