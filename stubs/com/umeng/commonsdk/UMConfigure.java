/*
 * Stand-in for the Umeng analytics SDK (com.umeng), which the registry does not serve (an
 * analytics service, not rebuilt here): it keeps the consent and the set-up, and collects and
 * sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean policyGranted;
    private static boolean initialized;
    private static String appKey;

    public static void preInit(Context context, String appkey, String channel) {
        appKey = appkey;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** As in the SDK, set-up takes effect only after the user granted the privacy policy. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
        initialized = policyGranted;
    }
}
