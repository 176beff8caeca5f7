/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve and
 * which locates through native code and Baidu servers: it reports the last location Android's
 * LocationManager has (GPS first, then network), as given (no datum conversion, no address).
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates on the main thread. start() posts a scan that reads the last known fix. While the client
 * is started and the scan span is at least 1000 ms, the scan posts itself again after that span,
 * so a span of 0 gives a single fix. Each scan only reports what LocationManager already holds,
 * and every scan before setAgreePrivacy(true) reports TypeServerError.
 */
public final class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            locate();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one fix; it reaches the listeners on the main thread. Does nothing until start(). */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(this::locate);
        return 0;
    }

    private void locate() {
        BDLocation result;
        int diagnosticType = 0;
        String diagnostic = null;
        if (!agreePrivacy) {
            result = new BDLocation(BDLocation.TypeServerError, "privacy not agreed", null, false);
        } else {
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location network = gps == null ? manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
                if (gps != null) {
                    result = new BDLocation(BDLocation.TypeGpsLocation, "GPS location successful!", gps, option.isNeedAltitude);
                } else if (network != null) {
                    result = new BDLocation(BDLocation.TypeNetWorkLocation, "NetWork location successful!", network, option.isNeedAltitude);
                } else {
                    result = new BDLocation(BDLocation.TypeCriteriaException, "no location provider has a fix", null, false);
                    diagnosticType = 4;
                    diagnostic = "no location provider has a fix";
                }
            } catch (SecurityException e) {
                result = new BDLocation(BDLocation.TypeServerError, "no location permission", null, false);
                diagnosticType = 8;
                diagnostic = "no location permission";
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(result);
            if (diagnostic != null) {
                listener.onLocDiagnosticMessage(result.getLocType(), diagnosticType, diagnostic);
            }
        }
    }
}
