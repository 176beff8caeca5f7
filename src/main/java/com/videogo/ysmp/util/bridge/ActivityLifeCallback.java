package com.videogo.ysmp.util.bridge;

import android.content.Intent;

/**
 * What the caller of a BridgeActivity wants done in its lifecycle; every step does nothing unless
 * overridden.
 */
public abstract class ActivityLifeCallback {
    public void onCreate(BridgeActivity activity) {
    }

    public void onResume(BridgeActivity activity) {
    }

    public void onPause(BridgeActivity activity) {
    }

    public void onDestroy(BridgeActivity activity) {
    }

    /**
     * @param resultCode the result code of the activity the bridge started
     */
    public void onActivityResult(BridgeActivity activity, int resultCode, Intent data) {
    }
}
