/*
 * Wraps framework services in dynamic proxies so that selected calls can be gated or observed.
 * hookWifiService replaces the binder inside the context's WifiManager, so that four Wi-Fi queries
 * get a zero or null answer until PrivacyMethod reports consent for the call. hookServiceFetchers
 * replaces the location entry in SystemServiceRegistry, so that each LocationManager it hands out
 * is wrapped by HookHelper. Both rely on private framework fields, and both print and swallow any
 * failure.
 */
package com.ys7.sass.main.privacy;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import android.util.ArrayMap;


import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class HookUtils {
    private static final String TAG = "HookUtils";

    private static String buildCacheKey(String methodName, Object[] args) {
        StringBuilder key = new StringBuilder();
        String param = args != null ? Arrays.toString(args) : "";
        key.append(methodName).append("-").append(param);
        return key.toString();
    }

    private static Object defaultReturnValue(Method method) {
        Class<?> type = method.getReturnType();
        // Gives the value a blocked call returns. A one-element array of a primitive type holds
        // that type's zero, so boolean methods such as isWifiEnabled get false and int methods
        // such as getWifiState get 0. Object results such as getScanResults and getConnectionInfo,
        // and void methods, get null.
        if (type.isPrimitive() && type != void.class) {
            return Array.get(Array.newInstance(type, 1), 0);
        }
        return null;
    }

    private static final void hookServiceFetchers(final Context context) {
        try {
            Class<?> SystemServiceRegistryClass = Class.forName("android.app.SystemServiceRegistry");
            final Field SYSTEM_SERVICE_FETCHERS = SystemServiceRegistryClass.getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            SYSTEM_SERVICE_FETCHERS.setAccessible(true);
            final Object oldMap = SYSTEM_SERVICE_FETCHERS.get(null);
            // Only runs when the registry map is a framework ArrayMap; any other map type leaves
            // the registry untouched.
            if (oldMap instanceof ArrayMap) {
                final Object locationFetcher = ((ArrayMap) oldMap).get(Context.LOCATION_SERVICE);
                Class<?> fetcherClz = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
                final Object locationProxy = Proxy.newProxyInstance(
                        Thread.currentThread().getContextClassLoader(), new Class[]{fetcherClz},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                String methodName = method.getName();
                                if (methodName.equals("getService")) {
                                    // The original fetcher builds or returns the LocationManager,
                                    // and its binder is wrapped before the manager is handed back,
                                    // so callers asking for the location service receive a hooked
                                    // manager.
                                    Object locationManager = method.invoke(locationFetcher, args);
                                    HookHelper.hookLocationManager((LocationManager) locationManager);
                                    return locationManager;
                                }
                                return method.invoke(locationFetcher, args);
                            }
                        });
                // put swaps the original fetcher out of the live registry map; reading the entry
                // back confirms the swap before logging.
                Object retval = ((ArrayMap) oldMap).put(Context.LOCATION_SERVICE, locationProxy);
                if (((ArrayMap) oldMap).get(Context.LOCATION_SERVICE) == locationProxy) {
                    Log.i("xxxxx", "service hook success");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static final void hookWifiService(final Context context) {
        try {
            // Only this WifiManager instance gets the proxy, and the handler forwards to the
            // binder read from it here.
            WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
            Field mServiceField = Class.forName("android.net.wifi.WifiManager").getDeclaredField("mService");
            mServiceField.setAccessible(true);
            final Object oldMService = mServiceField.get(wifiManager);
            Class iWifiManager = Class.forName("android.net.wifi.IWifiManager");

            final String methodNames = "getScanResults,getConnectionInfo,isWifiEnabled,getWifiState";
            mServiceField.set(wifiManager, Proxy.newProxyInstance(ClassLoader.getSystemClassLoader(), new Class[]{iWifiManager}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    String methodName = method.getName();
                    // Matching is a substring test on the comma-joined list, so a method name that
                    // appears inside one of the four names also counts as monitored.
                    if (methodNames.contains(methodName)) {
                        String key = buildCacheKey(methodName, args);
                        // Consent is checked on each call with a key built from the method name
                        // and arguments; when consent is not granted, the real service is not
                        // reached.
                        boolean agreePrivacy = PrivacyMethod.checkAgreePrivacy(key);
                        if (!agreePrivacy) {
                            return defaultReturnValue(method);
                        }
                        return method.invoke(oldMService, args);
                    }

                    return method.invoke(oldMService, args);
                }
            }));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
