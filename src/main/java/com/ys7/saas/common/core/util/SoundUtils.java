/*
 * Plays one raw sound resource with a MediaPlayer made from the SDK's application context and
 * releases the player once playback finishes.
 */
package com.ys7.saas.common.core.util;

import android.media.MediaPlayer;

import com.ys7.saas.common.core.application.YsCoreSDK;

/**
 * Plays a short sound from res/raw.
 */
public class SoundUtils {
    public static void playSound(int rawId) {
        MediaPlayer player = MediaPlayer.create(YsCoreSDK.getInstance().getContext(), rawId);
        // MediaPlayer.create returns null when the resource cannot be prepared, and the sound is
        // then skipped without any error.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each call makes its own player, so each one is released here; a player that
                // never completes is not released by this code.
                mp.release();
            }
        });
        player.start();
    }
}
