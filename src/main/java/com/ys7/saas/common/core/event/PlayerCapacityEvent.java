/*
 * Carries an int capacity value, set through the constructor.
 */
package com.ys7.saas.common.core.event;

public class PlayerCapacityEvent {

    public int capacity;

    public PlayerCapacityEvent(int capacity) {
        this.capacity = capacity;
    }
}
