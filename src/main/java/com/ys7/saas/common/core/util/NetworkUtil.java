/*
 * Reports whether the active network is connected, treating a missing connectivity service or no
 * active network as offline; isNetConnected gives the same answer as isNetworkAvailable.
 */
package com.ys7.saas.common.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service and a null active network both end in false, so callers never see a
        // NullPointerException from this step.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
