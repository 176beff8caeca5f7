/*
 * Carries an int progress value, set through the constructor.
 */
package com.ys7.saas.common.core.event;

public class UploadAppEvent {
    public int progress;

    public UploadAppEvent(int progress) {
        this.progress = progress;
    }
}
