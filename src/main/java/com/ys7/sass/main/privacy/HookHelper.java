/*
 * Uses reflection to replace the binder field inside a LocationManager with a dynamic proxy driven
 * by ILocationManagerProxy. hookLocationManager returns early when the current field value is a
 * proxy it installed, so repeated calls on one manager do not stack wrappers. Failures, such as a
 * missing field, are printed and leave the manager as it was.
 */
package com.ys7.sass.main.privacy;

import android.location.LocationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

public class HookHelper {
    private static final String TAG = "HookHelper";

    private static final Set<Object> hookedProxies = new HashSet<Object>();

    public static void hookLocationManager(LocationManager locationManager) {
        try {
            Class<?> LocationManagerClass = Class.forName("android.location.LocationManager");
            Object mService = getFieldValue(LocationManagerClass, locationManager, "mService");
            if (hookedProxies.contains(mService)) {
                return;
            }
            Class<?> iLocationManagerClass = Class.forName("android.location.ILocationManager");
            Object newInstance = Proxy.newProxyInstance(
                    Thread.currentThread().getContextClassLoader(), new Class[]{iLocationManagerClass},
                    new ILocationManagerProxy(mService));
            setFieldValue(LocationManagerClass, locationManager, "mService", newInstance);
            // The proxy is recorded rather than the original service, because the contains check
            // above compares against the field's current value.
            hookedProxies.add(newInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getFieldValue(Class clz, Object owner, String name) throws Exception {
        Field field = clz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static void setFieldValue(Class clz, Object owner, String name, Object value) throws Exception {
        Field field = clz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
