/*
 * Gets the device location and reports it to a Callback, optionally reverse-geocoded into an
 * address. getLocation checks that the GPS or network provider is on; if neither is, it shows a
 * settings dialog and fails. Otherwise it requests fine and coarse permission. Once granted, it
 * reuses a passive fix younger than 30 s or asks a provider for one update. geoLocation then
 * either builds a result holding only latitude and longitude, or queries a reverse-geocoding HTTP
 * endpoint through the React Native OkHttp client and parses the JSON with Gson. Results from
 * geoLocation are posted to the main thread.
 */
package com.videogo.ysmp.util.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.common.SystemClock;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.Gson;
import com.oblatix.ezdesign.utils.location.Callback;
import com.oblatix.ezdesign.utils.location.LocationResult;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.PermissionUtil;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.sass.main.privacy.PrivacyMethod;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class LocationUtil {

    /**
     * At most one prompt is tracked; its dismiss listener clears this field only while it still
     * holds the same instance.
     */
    private static EzDialog locationEnableDialog;

    /**
     * 利用百度地图获取地址信息
     */
    private static void geoLocation(final boolean geoLocation, Location location, final Callback callback) {
        // Network path: OkHttp runs its callbacks on a background thread, so every outcome is
        // posted to the main thread.
        if (geoLocation) {
            // Coordinates go out as WGS-84 (what Android Location reports) in "latitude,longitude"
            // order, and the response is asked for in bd09ll.
            String requestUrl = "https://api.map.baidu.com/reverse_geocoding/v3/?"
                    + "ak=YOUR_BAIDU_AK&output=json&coordtype=wgs84ll&ret_coordtype=bd09ll&location="
                    + location.getLatitude() + "," + location.getLongitude();

            Request request = new Request.Builder().get().addHeader("Referer", "app.example").url(requestUrl).build();
            OkHttpClientProvider.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // The callback gets the IOException's message; the exception itself goes to
                    // ExceptionHandler.
                    post(() -> callback.onFail(e.getMessage()));
                    ExceptionHandler.handleException(e);
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {
                        // A null body or unparsable JSON lands in the catch below and is reported
                        // through onFail.
                        String s = response.body().string();
                        LogUtil.i(s);
                        final LocationResult locationBean = new Gson().fromJson(s, LocationResult.class);
                        // Only the parsed response's result field reaches the callback.
                        post(() -> callback.onSuccess(locationBean.result));
                    } catch (Exception e) {
                        ExceptionHandler.handleException(e);
                        post(() -> callback.onFail(e.getMessage()));
                    }
                }
            });
        } else {
            // Without geocoding, only the lat/lng fields are filled and the rest keep their
            // defaults. The result is still posted, so both branches report on the main thread.
            LocationResult.ResultBean result = new LocationResult.ResultBean();
            result.location = new LocationResult.ResultBean.LocationBean();
            result.location.lat = location.getLatitude();
            result.location.lng = location.getLongitude();
            post(() -> callback.onSuccess(result));
        }
    }


    @Deprecated
    public static void getLoaction(boolean geoLocation, String rationale, Context context, Callback callback) {
        // Forwards its arguments unchanged to getLocation.
        getLocation(geoLocation, rationale, context, callback);
    }

    /**
     * 获取位置信息
     *
     * @param geoLocation 是否利用百度地图获取地址信息
     * @param rationale   原因
     * @param context     上下文
     * @param callback    结果回调
     */
    @SuppressLint("MissingPermission")
    public static void getLocation(boolean geoLocation, String rationale, Context context, Callback callback) {
        // This failure, and those from the permission callbacks, are reported on the calling
        // thread rather than posted.
        if (!isLocationServiceEnabled()) {
            showLocationEnableDialog(context);
            // The dialog is shown before the failure is reported.
            callback.onFail("位置服务未开");
            return;
        }

        PermissionUtil.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                rationale, new PermissionUtil.OnPermissionsCallback() {
                    @Override
                    public void onGranted() {
                        final LocationManager locationManager = (LocationManager) context.getSystemService(Service.LOCATION_SERVICE);
                        try {
                            // The passive provider returns the last fix any provider obtained,
                            // without starting a new one.
                            Location lastKnownLocation = PrivacyMethod.getLastKnownLocation(locationManager, LocationManager.PASSIVE_PROVIDER);
                            // 接受过去30s内的位置
                            if (lastKnownLocation != null && SystemClock.currentTimeMillis() - lastKnownLocation.getTime() < 30 * 1000) {
                                // Example: a fix stamped 25,000 ms before now is reused, while one
                                // 31,000 ms old falls through to a fresh single update.
                                geoLocation(geoLocation, lastKnownLocation, callback);
                            } else {
                                // A fresh fix is taken from the network provider, or from GPS when
                                // the network provider is off; the listener fires once, on the main looper.
                                String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                                        ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
                                locationManager.requestSingleUpdate(provider, new LocationListener() {
                                    @Override
                                    public void onLocationChanged(final Location location) {
                                        // A fresh fix goes through the same geocoding step as a
                                        // reused one.
                                        geoLocation(geoLocation, location, callback);
                                    }

                                    @Override
                                    public void onStatusChanged(String s, int i, Bundle bundle) {

                                    }

                                    @Override
                                    public void onProviderEnabled(String s) {

                                    }

                                    @Override
                                    public void onProviderDisabled(String s) {

                                    }
                                }, Looper.getMainLooper());
                            }

                        } catch (SecurityException e) {
                            // Raised when location permission is missing at the moment of the
                            // call.
                            callback.onFail("用户授权异常，");
                        }
                    }


                    @Override
                    public void onDenied(List<String> permissions) {
                        // Fails when any requested permission is denied.
                        if (!permissions.isEmpty()) {
                            // An empty denial list produces no callback at all, so the caller gets
                            // neither success nor failure.
                            callback.onFail("用户拒绝授权位置信息");
                        }
                    }
                });
    }


    /**
     * Uses the Application context from YsmpConfig rather than the caller's context; the passive
     * provider is not counted, only GPS or network.
     */
    private static boolean isLocationServiceEnabled() {
        Context context = YsmpConfig.getInstance().getApplication();
        LocationManager locationManager = (LocationManager) context.getSystemService(Service.LOCATION_SERVICE);
        //gps定位
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsEnabled || isNetworkEnabled;
    }

    private static void post(Runnable runnable) {
        // A new main-looper Handler for each call, so every posted callback runs on the main
        // thread whatever thread calls post.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void showLocationEnableDialog(Context context) {
        // Built with the current caller's context unless a dialog is already showing, so the
        // settings screen is started from that context.
        if (locationEnableDialog == null || !locationEnableDialog.isShowing()) {
            String title = context.getString(R.string.ysmp_tips_loc_service);
            String message = context.getString(R.string.ysmp_tips_access_location);
            locationEnableDialog = new EzDialog.Builder(context)
                    .setMessage(message)
                    .setTitle(title)
                    .setNegativeButton(R.string.ysmp_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ysmp_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Opens the system location settings; the catch covers devices
                                // with no activity for that action.
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .create();
            locationEnableDialog.setOnDismissListener(d -> {
                // The identity check keeps the dismissal of an older dialog from clearing a newer
                // one stored here.
                if (locationEnableDialog == d) {
                    locationEnableDialog = null;
                }
            });
        }

        // A dialog reused while already visible is not shown a second time.
        if (!locationEnableDialog.isShowing()) {
            locationEnableDialog.show();
        }
    }
}
