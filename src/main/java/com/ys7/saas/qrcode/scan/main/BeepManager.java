package com.ys7.saas.qrcode.scan.main;

import android.app.Activity;
import android.media.AudioManager;

/**
 * While the scanner is open its volume keys set the media volume, the stream its notice sound
 * plays on.
 */
public final class BeepManager {

    private final Activity activity;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void prepare() {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public void close() {
        activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }
}
