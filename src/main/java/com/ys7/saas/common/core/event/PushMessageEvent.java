/*
 * Carries one message string passed to the constructor.
 */
package com.ys7.saas.common.core.event;

public class PushMessageEvent {

    public String message;

    public PushMessageEvent(String message) {
        this.message = message;
    }
}
