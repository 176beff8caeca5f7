/*
 * Fallback listener bodies for encryption and private-switch changes; both are empty, so these
 * notifications go nowhere.
 */
package com.videogo.ysmp.api;

public final class StateChangeListenerDefaults {
    public static void $default$onEncryptionStateChanged(VideoViewInterface.StateChangeListener _this, boolean encryption) {
    }

    public static void $default$onPrivateSwitchStateChanged(VideoViewInterface.StateChangeListener _this, boolean privateMode) {
    }
}
