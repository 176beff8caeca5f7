/*
 * Holds only a system name, for events with no other fields.
 */
package com.ys7.saas.common.core.dclog;

public class CommonEvent {
    public String systemName;

    public CommonEvent(String systemName) {
        this.systemName = systemName;
    }
}
