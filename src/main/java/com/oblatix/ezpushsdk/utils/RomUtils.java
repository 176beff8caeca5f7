/*
 * Identifies the device's vendor build and whether a vendor push service is usable. It reads
 * manufacturer, brand, fingerprint and model once into static fields, fetches system properties by
 * running getprop, and inspects installed-package version codes and manifest meta-data. The check*
 * methods combine a brand test with a minimum version of a vendor package. The is*Rom methods look
 * only at identity strings or properties, and isDomesticSpecialRom ORs eleven of them together.
 * Lookup failures mostly turn into false, null or 0.
 */
package com.oblatix.ezpushsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ys7.sass.main.privacy.PrivacyMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    private static final String TAG = "RomUtils";

    /**
     * isHuaweiRom, isMeizuRom, isOppoRom and isSamsungRom call a case-sensitive contains on
     * manufacturer, so the letter case of these values matters there. Other checks lowercase the
     * input or use equalsIgnoreCase.
     */
    static final String MANUFACTURER_HUAWEI = "HUAWEI";//华为
    static final String MANUFACTURER_MEIZU = "Meizu";//魅族
    static final String MANUFACTURER_XIAOMI = "XIAOMI";//小米
    static final String MANUFACTURER_OPPO = "OPPO";
    static final String MANUFACTURER_360 = "360";
    static final String MANUFACTURER_SAMSUNG = "samsung";
    static final String MANUFACTURER_NUBIA = "nubia";
    static final String MANUFACTURER_HONOR = "honor";
    static final String MANUFACTURER_SMARTISAN = "smartisan";
    static final String MANUFACTURER_VIVO = "vivo";
    static final String MANUFACTURER_ZTE = "zte";
    static final String MANUFACTURER_COOLPAD = "coolpad";
    static final String MANUFACTURER_QIKU = "qiku";

    static final String SYSTEM_VERSION_MIUI = "ro.miui.ui.version.name";
    static final String SYSTEM_VERSION_EMUI = "ro.build.version.emui";
    static final String SYSTEM_VERSION_FLYME = "ro.build.display.id";
    static final String SYSTEM_VERSION_OPPO = "ro.build.version.opporom";
    static final String SYSTEM_VERSION_SMARTISAN = "ro.smartisan.version";
    static final String SYSTEM_VERSION_VIVO = "ro.vivo.os.version";
    static final String SYSTEM_VERSION_LETV = "ro.letv.eui";
    static final String SYSTEM_VERSION_LENOVO = "ro.lenovo.lvp.version";

    /**
     * Captured once at class initialisation and never refreshed, so every check in the class sees
     * the same values for the life of the process.
     */
    final static String manufacturer = Build.MANUFACTURER;
    final static String brand = PrivacyMethod.brand();
    final static String fingerPrint = PrivacyMethod.fingerprint();
    final static String model = PrivacyMethod.model();

    /**
     * Needs all three of: a Huawei or Honor brand, the com.huawei.hwid package at version code
     * 20401300 or higher, and an EMUI API level above 9. For example, level "10" with version
     * 20401300 returns true.
     */
    public static boolean checkHWDevice(Context context) {
        try {
            if (!MANUFACTURER_HUAWEI.equalsIgnoreCase(brand) && !MANUFACTURER_HONOR.equalsIgnoreCase(brand)) {
                return false;
            }
            PackageInfo packageInfo = PrivacyMethod.getPackageInfo(context.getPackageManager(), "com.huawei.hwid", 0);
            int emuiApiLevel = 0;
            try {
                // A missing property makes getSystemProperty return null, so parseInt throws. The
                // inner catch leaves emuiApiLevel at 0, and the device then fails the level check
                // instead of the whole method aborting.
                emuiApiLevel = Integer.parseInt(getSystemProperty("ro.build.hw_emui_api_level"));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (packageInfo == null || packageInfo.versionCode < 20401300 || emuiApiLevel <= 9) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Lowercases manufacturer, so "QIKU" or "360" anywhere in it matches.
     */
    public static boolean checkIs360Rom() {
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase().contains(MANUFACTURER_QIKU) || manufacturer.toLowerCase().contains(MANUFACTURER_360);
        }
        return false;
    }

    public static boolean checkMZDevice(Context context) {
        try {
            if (!isBrandMeizu()) {
                return false;
            }
            String d = Build.DISPLAY;
            if (!TextUtils.isEmpty(d) && (d.startsWith("Flyme OS") || d.startsWith("Flyme"))) {
                try {
                    // "Flyme OS" is stripped before "Flyme"; the reverse order would leave "OS 4"
                    // and break parsing. Only the text before the first dot is parsed.
                    return Integer.valueOf(d.replaceAll("Flyme OS", "")
                            .replaceAll("Flyme", "")
                            .trim()
                            .split("\\.")[0]) >= 5;
                } catch (Throwable e) {
                    e.printStackTrace();
                    // A Flyme display string whose version can't be parsed is treated as
                    // supported.
                    return true;
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    //check Oppo Push
    public static boolean checkOPDevice(Context context) {
        // The && chain short-circuits, so the version code and meta-data are read only when the
        // package exists. getVersionCode's failure value of 0 can never reach 1012.
        return isExistPackage(context, "com.coloros.mcs")
                && getVersionCode(context, "com.coloros.mcs") >= 1012
                && isSupportPush(context, "com.coloros.mcs", "supportOpenPush");
    }

    /**
     * Requires a Xiaomi brand and com.xiaomi.xmsf at version code 105 or higher. Any throwable,
     * including a missing package, yields false.
     */
    public static boolean checkXMDevice(Context context) {
        try {
            if (!MANUFACTURER_XIAOMI.equalsIgnoreCase(brand)) {
                return false;
            }
            PackageInfo pi = PrivacyMethod.getPackageInfo(context.getPackageManager(), "com.xiaomi.xmsf", 0);
            if (pi == null || pi.versionCode < 105) {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public static boolean isBrandMeizu() {
        // Any non-empty Meizu model property is enough on its own; otherwise brand must equal one
        // of the two literals, ignoring case.
        return !TextUtils.isEmpty(getSystemProperty("ro.meizu.product.model"))
                || MANUFACTURER_MEIZU.equalsIgnoreCase(brand)
                || "22c4185e".equalsIgnoreCase(brand);

    }

    public static boolean isCoolPadRom() {
        // && binds tighter than ||, so this reads as (model non-empty and containing "coolpad") or
        // (fingerprint non-empty and containing it), both lowercased.
        return !TextUtils.isEmpty(model)
                && model.toLowerCase().contains(MANUFACTURER_COOLPAD)
                || !TextUtils.isEmpty(fingerPrint)
                && fingerPrint.toLowerCase().contains(MANUFACTURER_COOLPAD);
    }

    public static boolean isDomesticSpecialRom() {
        // Evaluation stops at the first true. Several of these checks start a getprop process, so
        // order affects cost but not the result.
        return isMiuiRom()
                || isHuaweiRom()
                || isMeizuRom()
                || checkIs360Rom()
                || isOppoRom()
                || isVivoRom()
                || isLetvRom()
                || isZTERom()
                || isLenovoRom()
                || isCoolPadRom()
                || isSmartisanRom();
    }

    public static boolean isExistPackage(Context context, String packageName) {
        try {
            // Only NameNotFoundException is caught and mapped to false; any other exception from
            // the lookup propagates to the caller.
            PrivacyMethod.getPackageInfo(context.getPackageManager(), packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
           Log.d(TAG, "isExistPackage NameNotFoundException:" +e.getMessage());
            return false;
        }
    }

    public static boolean isFlymeRom() {
        // equalsIgnoreCase(null) is false, so an unreadable property simply means not Flyme.
        return "flyme".equalsIgnoreCase(getSystemProperty("ro.build.user"));
    }

    public static boolean isHuaweiRom() {
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.contains(MANUFACTURER_HUAWEI);
        }

        return false;
    }

    public static boolean isLenovoRom() {
        // When fingerprint is non-empty it alone decides the result, and the incremental property
        // is read only when fingerprint is empty.
        if (!TextUtils.isEmpty(fingerPrint)) {
            return fingerPrint.contains("VIBEUI_V2");
        }
        String incremental = getSystemProperty("ro.build.version.incremental");
        if (!TextUtils.isEmpty(incremental)) {
            return incremental.contains("VIBEUI_V2");
        }
        return false;
    }

    public static boolean isLetvRom() {
        return !TextUtils.isEmpty(getSystemProperty("ro.letv.eui"));
    }

    public static boolean isMeizuRom() {
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.contains(MANUFACTURER_MEIZU);
        }

        return false;
    }

    public static boolean isMiuiRom() {
        return !TextUtils.isEmpty(getSystemProperty(SYSTEM_VERSION_MIUI));
    }

    public static boolean isOppoRom() {
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.contains(MANUFACTURER_OPPO);
        }

        return false;
    }

    public static boolean isSamsungRom() {
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.contains(MANUFACTURER_SAMSUNG);
        }

        return false;
    }

    public static boolean isSmartisanRom() {

        // Manufacturer is compared whole and ignoring case, and the property is queried only if
        // that fails.
        if (MANUFACTURER_SMARTISAN.equalsIgnoreCase(manufacturer)) {
            return true;
        }

        if (!TextUtils.isEmpty(getSystemProperty(SYSTEM_VERSION_SMARTISAN))) {
            return true;
        }

        return false;
    }

    public static boolean isSupportPush(Context context, String pkg, String deviceKey) {
        ApplicationInfo mInfo = null;
        try {
            // GET_META_DATA fills ApplicationInfo.metaData from the package manifest's application
            // meta-data entries. A missing package leaves mInfo null and the method returns false.
            mInfo = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "isSupportPush NameNotFoundException:" + e.getMessage());
        }
        if (mInfo != null) {
            Bundle metaData = mInfo.metaData;
            // No meta-data bundle, an absent key, or a non-boolean value all give the default
            // false.
            return metaData != null && metaData.getBoolean(deviceKey, false);
        } else {
            return false;
        }
    }

    public static boolean isVivoRom() {
        // Three independent signals are tried in turn: "funtouch" in the OS name (lowercased),
        // "vivo" in manufacturer (case-sensitive), then any non-empty vivo version property.
        String vrom = getSystemProperty("ro.vivo.os.name");
        if (!TextUtils.isEmpty(vrom) && vrom.toLowerCase().contains("funtouch")) {
            return true;
        }

        if (!TextUtils.isEmpty(manufacturer) && manufacturer.contains(MANUFACTURER_VIVO)) {
            return true;
        }

        if (!TextUtils.isEmpty(getSystemProperty(SYSTEM_VERSION_VIVO))) {
            return true;
        }
        return false;
    }

    public static boolean isZTERom() {
        // When manufacturer is non-empty it alone decides, and fingerprint is consulted only when
        // manufacturer is empty.
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase().contains(MANUFACTURER_NUBIA) || manufacturer.toLowerCase().contains(MANUFACTURER_ZTE);
        }
        if (!TextUtils.isEmpty(fingerPrint)) {
            return fingerPrint.toLowerCase().contains(MANUFACTURER_NUBIA) || fingerPrint.toLowerCase().contains(MANUFACTURER_ZTE);
        }
        return false;
    }

    // Reads a system property via the "getprop" shell command; null if it cannot be read
    private static String getSystemProperty(String propName) {
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            // Only the first output line is returned, and callers test it with TextUtils.isEmpty,
            // so a null and an empty result are handled alike.
            process = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            return bufferedReader.readLine();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read sysprop " + propName, ex);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e(TAG, "Exception while closing InputStream", e);
                }
            }
            if (process != null) {
                try {
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                } catch (IOException e) {
                    Log.e(TAG, "Exception while closing process streams", e);
                }
                process.destroy();
            }
        }
        // Reached only after an IOException from starting or reading the process.
        return null;
    }

    public static int getVersionCode(Context context, String pkName) {
        try {
            PackageInfo info = PrivacyMethod.getPackageInfo(context.getPackageManager(), pkName, 0);
            // A null info throws here and is caught along with lookup failures, so every failure
            // returns 0, which fails any positive minimum version a caller checks.
            return info.versionCode;
        } catch (Exception e) {
            Log.d(TAG, "getVersionCode--Exception:" + e.getMessage());
        }
        return 0;
    }
}
