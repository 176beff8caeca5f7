/*
 * Carries one title string supplied to the constructor.
 */
package com.ys7.saas.common.core.event;

public class RequestInstallPermissionEvent {
    public String title;

    public RequestInstallPermissionEvent(String title) {
        this.title = title;
    }
}
