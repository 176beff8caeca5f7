/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which the registry does not serve and which
 * renders with native code: a plain map that draws nothing but keeps its status and overlays.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** As in the SDK, initialising before the user agreed to the privacy terms fails. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("Please call setAgreePrivacy(context, true) first");
        }
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
