/*
 * Reports whether location is on. Either the network or the GPS provider being enabled counts as
 * on, and a missing LocationManager counts as off.
 */
package com.ys7.saas.common.core.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {

    public static boolean isOpenLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isNetworkEnabled || isGPSEnabled) {
            return true;
        }
        return false;
    }
}
