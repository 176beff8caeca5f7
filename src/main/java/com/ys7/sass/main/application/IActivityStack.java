package com.ys7.sass.main.application;

/**
 * Contract for closing every open activity and for telling whether the app is in the foreground.
 */
interface IActivityStack {
    void finishAllActivities();
    boolean isAppInForeground();
}
