/*
 * Holds the simulation settings in one process-wide instance. Its fields are volatile, so a value
 * written by the settings screen is seen by network threads on their next read.
 */
package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

/**
 * Settings of the weak-network simulation: whether it is active and its type, offline
 * ({@link #TYPE_OFFLINE}), time-out after {@link #getTimeout()} ms ({@link #TYPE_TIMEOUT}) or
 * limited speed in KB/s ({@link #TYPE_SPEED_LIMIT}).
 */
public class WeakNetworkManager {

    /**
     * Codes stored in type; setType stores any int without checking it against these three.
     */
    public static final int TYPE_OFFLINE = 0;
    public static final int TYPE_TIMEOUT = 1;
    public static final int TYPE_SPEED_LIMIT = 2;

    private static final WeakNetworkManager INSTANCE = new WeakNetworkManager();

    /**
     * Starts false; the settings screen reads and writes it.
     */
    private volatile boolean active;
    private volatile int type = TYPE_OFFLINE;
    /**
     * Defaults are 2000 ms for the time-out and 1 KB/s for each speed; a speed of 0 or below gives
     * no delay in the interceptor.
     */
    private volatile long timeout = 2000;
    private volatile long requestSpeed = 1;
    private volatile long responseSpeed = 1;

    public static WeakNetworkManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getRequestSpeed() {
        return requestSpeed;
    }

    public void setRequestSpeed(long requestSpeed) {
        this.requestSpeed = requestSpeed;
    }

    public long getResponseSpeed() {
        return responseSpeed;
    }

    public void setResponseSpeed(long responseSpeed) {
        this.responseSpeed = responseSpeed;
    }
}
