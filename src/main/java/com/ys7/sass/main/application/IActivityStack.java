package com.ys7.sass.main.application;

/**
 * Contract for closing every open activity and for deciding whether logging is on.
 */
interface IActivityStack {
    void finishAllActivities();
    boolean isLoggingEnabled();
}
