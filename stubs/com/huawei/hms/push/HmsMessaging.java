/*
 * Stand-in for Huawei Mobile Services push (com.huawei.hms), which the registry does not serve and
 * whose service runs only on Huawei phones: keeps the auto-init and on/off switches.
 */
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();
    private boolean autoInitEnabled;
    private boolean pushOn = true;

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public void turnOnPush() {
        pushOn = true;
    }

    public void turnOffPush() {
        pushOn = false;
    }

    /** Messages reach the app's HmsMessageService only while push is on. */
    static boolean isPushOn() {
        return INSTANCE.pushOn;
    }
}
