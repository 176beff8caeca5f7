/*
 * Carries an int state passed to the constructor.
 */
package com.ys7.saas.common.core.event;

public class TerminalAlterEvent {
    public int state;

    public TerminalAlterEvent(int state) {
        this.state = state;
    }
}
