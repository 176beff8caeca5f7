/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which the registry does not serve and which
 * renders with native code: a plain map that draws nothing but keeps its status and overlays.
 */
package com.baidu.mapapi.animation;

import android.os.Handler;
import android.os.Looper;

/**
 * Nothing is drawn, but the animation keeps its timing: once started, the listener hears the
 * start, each repeat after one duration, and the end after (repeatCount + 1) durations, on the
 * main thread.
 */
public abstract class Animation {
    public enum RepeatMode {
        RESTART,
        REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private long duration;
    private int repeatCount;
    private RepeatMode repeatMode = RepeatMode.RESTART;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAnimationStart);
        for (int i = 1; i <= repeatCount; i++) {
            handler.postDelayed(listener::onAnimationRepeat, duration * i);
        }
        handler.postDelayed(listener::onAnimationEnd, duration * (repeatCount + 1));
    }
}
