/*
 * Carries an int work mode; the sole constructor always overwrites the -1 initializer.
 */
package com.ys7.saas.common.core.event;

public class WorkModeChangedEvent {

    public int workModeType = -1;


    public WorkModeChangedEvent(int type){
        this.workModeType = type;
    }
}
