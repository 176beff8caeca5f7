/*
 * Carries a long app id passed to the constructor, exposed as a public field.
 */
package com.ys7.saas.common.core.event;

public class AppDataRefreshEvent {
    public long appId;

    public AppDataRefreshEvent(long appId) {
        this.appId = appId;
    }
}
