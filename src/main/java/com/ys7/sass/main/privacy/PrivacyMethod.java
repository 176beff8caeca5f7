/*
 * Static gateway through which app code reaches device data, location, settings, clipboard and
 * package queries. Guarded calls go through checkAgreePrivacy, log the refused key, and return an
 * empty list, an empty string, null or false. The clipboard, build fields, external storage and
 * getPackageInfo calls pass straight to the system. Cached lists and package info share one
 * concurrent map, which callers fill with putCache and read back by key.
 */
package com.ys7.sass.main.privacy;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.ys7.saas.tools.MMKVUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Privacy-compliant wrappers for system calls that read device or user data. Until the user has
 * agreed to the privacy terms (MMKVUtil.isAgreeSuggests) they answer with empty values instead of
 * asking the system. Package lookups made through the hooked package manager are cached by key.
 */
public class PrivacyMethod {
    private static final String TAG = "PrivacyMethod";

    /**
     * One map holds both package info and lists. getCachePackageInfo checks the type, and the list
     * readers cast.
     */
    private static final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static boolean checkAgreePrivacy(String key) {
        // Consent is read again on every call. The key is used only in the log line.
        boolean agreed = MMKVUtil.isAgreeSuggests();
        if (!agreed) {
            Log.i(TAG, "refused before privacy consent: " + key);
        }
        return agreed;
    }

    public static void putCache(String key, Object data) {
        // A null key or null data is dropped here, because ConcurrentHashMap throws on nulls.
        if (key != null && data != null) {
            cache.put(key, data);
        }
    }

    /**
     * The cached package info for the key, if it describes packageName.
     */
    public static PackageInfo getCachePackageInfo(String key, String packageName) {
        Object data = cache.get(key);
        // packageName must be non-null. A missing key, an entry of another type or an entry for
        // another package gives null.
        if (data instanceof PackageInfo && packageName.equals(((PackageInfo) data).packageName)) {
            return (PackageInfo) data;
        }
        return null;
    }

    /**
     * An empty list before consent; otherwise the cached list, or null when the system must be asked.
     */
    @SuppressWarnings("unchecked")
    public static List<PackageInfo> getCacheInstalledPackages(String key) {
        if (!checkAgreePrivacy(key)) {
            return new ArrayList<>();
        }
        // A null result means nothing is cached under the key. A non-list value stored there would
        // fail the cast with ClassCastException.
        return (List<PackageInfo>) cache.get(key);
    }

    @SuppressWarnings("unchecked")
    public static List<ApplicationInfo> getCacheInstalledApplications(String key) {
        if (!checkAgreePrivacy(key)) {
            return new ArrayList<>();
        }
        return (List<ApplicationInfo>) cache.get(key);
    }

    @SuppressWarnings("deprecation")
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(ActivityManager manager, int maxNum) {
        if (!checkAgreePrivacy("getRunningTasks")) {
            return new ArrayList<>();
        }
        // After consent the call goes straight to the manager, and its result is not cached.
        return manager.getRunningTasks(maxNum);
    }

    public static void setPrimaryClip(ClipboardManager manager, ClipData clip) {
        manager.setPrimaryClip(clip);
    }

    public static void setText(ClipboardManager manager, String text) {
        // Wraps the text as a plain-text clip with no label.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static String getSystemString(ContentResolver resolver, String name) {
        if (!checkAgreePrivacy(name)) {
            // Before consent this returns an empty string, not null.
            return "";
        }
        return Settings.Secure.getString(resolver, name);
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // No consent check and no cache here, and NameNotFoundException propagates to the caller.
        return packageManager.getPackageInfo(packageName, flags);
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String fingerprint() {
        return Build.FINGERPRINT;
    }

    @SuppressWarnings("deprecation")
    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    @SuppressWarnings("MissingPermission")
    public static Location getLastKnownLocation(LocationManager manager, String provider) {
        // Before consent this returns null, the same value the manager gives when it has no last
        // location.
        if (!checkAgreePrivacy("getLastKnownLocation")) {
            return null;
        }
        return manager.getLastKnownLocation(provider);
    }

    public static boolean isWifiEnabled(WifiManager manager) {
        // Short-circuits: before consent the manager is never touched and the answer is false.
        return checkAgreePrivacy("isWifiEnabled") && manager.isWifiEnabled();
    }
}
