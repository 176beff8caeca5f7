/*
 * Carries one face URL string supplied to the constructor.
 */
package com.ys7.saas.common.core.event;

public class FaceRefreshEvent {
    public String faceUrl;

    public FaceRefreshEvent(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
