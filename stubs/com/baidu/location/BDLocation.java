/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve and
 * which locates through native code and Baidu servers: it reports the last location Android's
 * LocationManager has (GPS first, then network), as given (no datum conversion, no address).
 */
package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wraps one Android Location and answers the SDK's getters from it. With no Location, the
 * coordinates and altitude fall back to Double.MIN_VALUE, radius and speed to 0, and direction to
 * -1. Speed is scaled from the m/s Android gives, so 10 m/s reads 36 km/h. The indoor, operator,
 * address and POI getters return fixed values whatever the option asked for.
 */
public final class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String locTypeDescription;
    private final Location location;
    private final boolean withAltitude;

    BDLocation(int locType, String locTypeDescription, Location location, boolean withAltitude) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
        this.location = location;
        this.withAltitude = withAltitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public String getTime() {
        long time = location != null ? location.getTime() : System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : Double.MIN_VALUE;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : Double.MIN_VALUE;
    }

    public float getRadius() {
        return location != null ? location.getAccuracy() : 0f;
    }

    public float getDirection() {
        return location != null && location.hasBearing() ? location.getBearing() : -1f;
    }

    /** In km/h, as the SDK gives it. */
    public float getSpeed() {
        return location != null ? location.getSpeed() * 3.6f : 0f;
    }

    public boolean hasAltitude() {
        return withAltitude && location != null && location.hasAltitude();
    }

    public double getAltitude() {
        return hasAltitude() ? location.getAltitude() : Double.MIN_VALUE;
    }

    public int getSatelliteNumber() {
        return location != null && location.getExtras() != null ? location.getExtras().getInt("satellites", -1) : -1;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getUserIndoorState() {
        return -1;
    }

    public int getOperators() {
        return 0;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    public PoiRegion getPoiRegion() {
        return null;
    }
}
