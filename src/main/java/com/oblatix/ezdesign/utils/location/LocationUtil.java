/*
 * Chooses an enabled location provider in a fixed order of preference and posts work onto the
 * Android main thread.
 */
package com.oblatix.ezdesign.utils.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public class LocationUtil {
    public static void geoLocation(boolean isHttps, Location location, Callback callback) {
    }

    public static void getLocation(boolean isHttps, String language, Context context, Callback callback) {
    }

    @Nullable
    public static String getValidProvider(LocationManager locationManager) {
        // Network is preferred over GPS; if neither is enabled, "passive" is returned without a
        // check, so this method never returns null.
        if (locationManager.isProviderEnabled("network")) {
            return "network";
        }
        if (locationManager.isProviderEnabled("gps")) {
            return "gps";
        }
        return "passive";
    }

    public static void post(Runnable runnable) {
        // A Handler bound to the main looper is created on each call, so the runnable runs later
        // on the UI thread, even when posted from a background thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
