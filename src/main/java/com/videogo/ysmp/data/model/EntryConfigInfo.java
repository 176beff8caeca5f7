/*
 * Parses a mini-program entry configuration from JSON into public fields and checks whether the
 * host app is new enough to use it. parse reads the name, an optional tablet block, the card,
 * settings, after and detail entries with their eib flags, and a minimum version that is either a
 * dotted name or an integer code. matchVersion compares that minimum against a configured base
 * version name, else a configured base version code, else the installed package's own version, and
 * uses versionCompare for dotted names.
 */
package com.videogo.ysmp.data.model;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.ys7.sass.main.privacy.PrivacyMethod;

import org.json.JSONObject;

public class EntryConfigInfo {

    /**
     * parse sets only one of minVersion and minVersionName, chosen by whether aVer contains a dot.
     * The defaults 0 and null let every version match.
     */
    public int minVersion = 0;
    public String minVersionName = null;
    public String afterEntry;
    public String detailEntry;
    public String biz;
    public boolean useEibAfter;
    public boolean useEibDetail;
    public String customCardEntry;
    public boolean useEibCard;
    public String settingsEntry;
    public boolean useEibSetting;
    /**
     * Stays true when the config has no detail block; otherwise it is true only when detail.type
     * is "mp" or absent.
     */
    public boolean isDetailMp = true;

    private EntryConfigInfo() {

    }

    /**
     * 获取App Versin Name
     */
    private static String getAppVersionName() {
        // Reads the version name of the application held by YsmpConfig. Any failure gives "0.0.0",
        // which compares below every version that has a non-zero part.
        try {
            Application application = YsmpConfig.getInstance().getApplication();
            String packageName = application.getPackageName();
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = PrivacyMethod.getPackageInfo(packageManager, packageName, 16384);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "0.0.0";
        }
    }

    /**
     * 版本处理
     */
    public static boolean matchVersion(Context context, EntryConfigInfo info) {
        try {
            // Example: base name "3.2.0" against minVersionName "3.10" compares 3 = 3, then 2 <
            // 10, so the entry does not match. When a base name is set but the config gave only an
            // integer minVersion, minVersionName is null and the result is true.
            if (YsmpConfig.getInstance().getBaseAppVersionName() != null) {
                return info.minVersionName == null
                        || versionCompare(YsmpConfig.getInstance().getBaseAppVersionName(), info.minVersionName) >= 0;
            } else if (YsmpConfig.getInstance().getBaseAppVersionCode() != -1) {
                return YsmpConfig.getInstance().getBaseAppVersionCode() >= info.minVersion;
            } else {
                if (info.minVersionName != null) {
                    return EntryConfigInfo.versionCompare(EntryConfigInfo.getAppVersionName(), info.minVersionName) >= 0;
                } else {
                    // This path uses the installed package's integer version code. API 28 and
                    // later expose it as a long through getLongVersionCode; older releases expose
                    // only versionCode.
                    PackageInfo packageInfo = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return packageInfo.getLongVersionCode() >= info.minVersion;
                    }
                    return packageInfo.versionCode >= info.minVersion;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the entry is treated as compatible.
            return true;
        }

    }

    /**
     * 版本比较
     *
     * @param v1 版本
     * @param v2 版本
     * @return 0相同, 1：v1大于v2, -1:v1小于v2
     */
    public static int versionCompare(String v1, String v2) {
        // split takes a regex, so the dot is escaped. Example: "1.10.2" against "1.9.9" gives 1 =
        // 1, then 10 > 9, and returns 1. A missing part counts as 0, so "2.3" equals "2.3.0".
        String[] array1 = v1.split("\\.");
        String[] array2 = v2.split("\\.");

        final int cmpCount = 3;
        for (int i = 0; i < cmpCount; i++) {
            int n1 = i < array1.length ? Integer.parseInt(array1[i]) : 0;
            int n2 = i < array2.length ? Integer.parseInt(array2[i]) : 0;
            if (n1 > n2) return 1;
            else if (n1 < n2) return -1;
        }
        return 0;
    }

    /**
     * 数据解析
     *
     * @param data string数据
     */
    public static EntryConfigInfo parse(String data) {
        EntryConfigInfo info = new EntryConfigInfo();
        try {
            JSONObject jsonObject = new JSONObject(data);
            info.biz = jsonObject.getString("rn_name");
            // The "config" value is a string that holds JSON itself, so it is parsed a second
            // time.
            JSONObject configObj = new JSONObject(jsonObject.getString("config"));

            // On tablets that have a padInfo block, biz and every field below are read from
            // padInfo instead of from the top-level config.
            if (YsmpConfig.getInstance().getPubParams().isPad() && !configObj.isNull("padInfo")) {
                //平板适配
                configObj = configObj.getJSONObject("padInfo");
                info.biz = configObj.getString("biz");
            }

            if (!configObj.isNull("card")) {
                info.customCardEntry = configObj.getJSONObject("card").optString("entry");
                info.useEibCard = configObj.getJSONObject("card").optBoolean("eib");
            }

            if (!configObj.isNull("settings")) {
                info.settingsEntry = configObj.getJSONObject("settings").optString("entry");
                info.useEibSetting = configObj.getJSONObject("settings").optBoolean("eib");
            }

            if (!configObj.isNull("after")) {
                info.afterEntry = configObj.getJSONObject("after").optString("entry");
                info.useEibAfter = configObj.getJSONObject("after").optBoolean("eib");
            }

            if (!configObj.isNull("detail")) {
                info.detailEntry = configObj.getJSONObject("detail").optString("entry");
                info.useEibDetail = configObj.getJSONObject("detail").optBoolean("eib");
                // A missing type counts as "mp", so isDetailMp becomes false only when another
                // type is given explicitly.
                String detailType = configObj.getJSONObject("detail").optString("type", "mp");
                info.isDetailMp = "mp".equals(detailType);
            }

            if (!configObj.isNull("aVer")) {
                try {
                    String aVer = configObj.getString("aVer");
                    // Example: "3.5.0" is kept as minVersionName, and "520" becomes minVersion
                    // 520. A value that fails to parse leaves both defaults in place.
                    if (aVer.contains(".")) {
                        info.minVersionName = aVer;
                    } else {
                        info.minVersion = Integer.parseInt(aVer);
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            // A parse error is reported, and the partly filled object is still returned, never
            // null. Fields read before the error keep their values.
            ExceptionHandler.handleException(e);
        }
        return info;
    }
}
