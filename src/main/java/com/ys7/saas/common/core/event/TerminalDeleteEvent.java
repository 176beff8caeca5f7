/*
 * Carries one sign string, stored by the constructor.
 */
package com.ys7.saas.common.core.event;

public class TerminalDeleteEvent {
    public String sign;

    public TerminalDeleteEvent(String sign) {
        this.sign = sign;
    }
}
