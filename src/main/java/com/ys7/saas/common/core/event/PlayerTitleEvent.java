/*
 * Carries one title string, set by the constructor.
 */
package com.ys7.saas.common.core.event;

public class PlayerTitleEvent {

    public String title;

    public PlayerTitleEvent(String title) {
        this.title = title;
    }
}
