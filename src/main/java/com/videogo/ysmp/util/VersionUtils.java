/*
 * Compares dotted version strings and reads the app's version name. compareVersion walks the
 * shared segments, ordering each pair first by length and then by characters. getAppVersion tries
 * the package manager through PrivacyMethod, then a static BuildConfig.VERSION_NAME field read by
 * reflection, then a fixed default. A name found by either lookup is trimmed to its first x.y.z
 * run of digits.
 */
package com.videogo.ysmp.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ys7.sass.main.privacy.PrivacyMethod;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description : App版本工具
 */
public class VersionUtils {
    /**
     * @param version1 :
     * @param version2 :
     * @return int : 如果version1 大于 version2 返回值大于0, 反之小于0
     * @Description : 版本对比
     */
    public static int compareVersion(String version1, String version2) {
        // A null on either side counts as equal.
        if (version1 == null || version2 == null) return 0;
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // A longer segment wins before any characters are compared, so for digit-only segments
        // "10" beats "9". Comparing "1.2.10" with "1.2.9" stops at index 2 with diff 1.
        while (idx < minLength
                && (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {
            ++idx;
        }
        // When all shared segments match, the version with more segments is larger: "1.2" against
        // "1.2.0" gives 2 - 3 = -1.
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    /**
     * @param context :
     * @return String
     * @Description : 获取App版本号
     */
    public static String getAppVersion(Context context) {
        String version = null;
        try {
            PackageInfo pkgInfo = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            version = pkgInfo.versionName;
        } catch (Exception e) {
            version = null;
        }

        // 获取不到时，反射 BuildConfig 获取版本号
        if (version == null) {
            try {
                Class<?> clz = Class.forName(context.getPackageName() + ".BuildConfig");
                Field field = clz.getDeclaredField("VERSION_NAME");
                // For a static field, the object argument to get is ignored.
                version = (String) field.get(clz);
            } catch (Exception e) {
                //ignore
            }
        }

        // 仍然获取不到，使用默认版本号
        if (version == null) {
            LogUtil.e(VersionUtils.class.getSimpleName(), "get app version fail. use 9.9.9 as default");
            version = "9.9.9";
        } else {
            // For example, "3.5.1-beta" becomes "3.5.1"; a name without three dot-separated
            // numbers is returned unchanged.
            Pattern pattern = Pattern.compile("(\\d+\\.\\d+\\.\\d+)");
            Matcher matcher = pattern.matcher(version);
            if (matcher.find()) {
                version = matcher.group(0);
            }
        }

        return version;
    }
}
