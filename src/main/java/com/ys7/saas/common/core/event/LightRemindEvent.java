/*
 * Carries a boolean status passed to the constructor.
 */
package com.ys7.saas.common.core.event;

public class LightRemindEvent {
    public boolean status;


    public LightRemindEvent(boolean status){
        this.status = status;
    }
}
