/*
 * Turns the installed app version and the backend's version data into VersionInfo results. The two
 * query methods read the current version name once when called, ask the Retrofit service for
 * version data, and map each response through versionCompare, which compares dotted numeric
 * versions part by part. A missing meta, a non-200 code, missing data or any exception while
 * mapping yields a default VersionInfo instead of an error on the stream. queryGrayConfigInfos
 * forwards the package name to the service and returns its response unchanged.
 */
package com.ys7.user_sdk.http.api.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.ys7.saas.common.http.factory.YsRetrofit;
import com.ys7.saas.common.http.response.ys.GrayConfigInfoResp;
import com.ys7.saas.tools.LibToolsSDK;
import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.user_sdk.http.api.YsService;
import com.ys7.user_sdk.http.response.VersionInfo;
import com.ys7.user_sdk.http.upgrade.ys.YsVersionResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class YsApi {
    public static String getVersionName(Context context) {
        String versionName;
        try {
            // Reads the running app's own version name, looked up by its package name, through the
            // PrivacyMethod.getPackageInfo wrapper.
            versionName = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is printed and turned into an empty name, so the lookup failure
            // does not reach callers.
            e.printStackTrace();
            versionName = "";
        }

        return versionName;
    }

    public static Observable<GrayConfigInfoResp> queryGrayConfigInfos(String packageName) {
        // No mapping is applied here: the service's gray config response goes to the caller as is.
        return YsRetrofit.getInstance().getService(YsService.class).getGrayConfigInfo(packageName);
    }

    public static Observable<VersionInfo> queryGrayVersion(String appType) {
        // The version name is read when queryGrayVersion is called, not when the returned
        // Observable emits; the mapper below compares every response against this captured value.
        String currentVersionName = getVersionName(LibToolsSDK.getInstance().getContext());
        return YsRetrofit.getInstance().getService(YsService.class).queryGrayVersion(appType).map(new  Function<YsVersionResponse, VersionInfo>() {
            @Override
            public VersionInfo apply(@NonNull YsVersionResponse response) throws Exception {
                try {
                    // Each early return gives a default VersionInfo, with hasNewVersion false and
                    // isForceUpdate 0, so a bad response reads as no update instead of failing the
                    // stream.
                    if (response.meta == null) {
                        return new VersionInfo();
                    } else {
                        if (response.meta.code != 200) {
                            return new VersionInfo();
                        }

                        if (response.data == null) {
                            return new VersionInfo();
                        }

                        VersionInfo info = new VersionInfo();
                        // Example: limitVersion "2.1" against installed "2.0.5" splits to [2,1]
                        // and [2,0,5]; part 0 ties, part 1 gives 1 > 0, so isForceUpdate becomes
                        // 1.
                        if (versionCompare(response.data.limitVersion, currentVersionName) > 0) {
                            info.isForceUpdate = 1;
                        } else {
                            info.isForceUpdate = 0;
                        }
                        // hasNewVersion is decided apart from the force flag, against
                        // latestVersion; a null or empty latestVersion counts as not newer.
                        if (versionCompare(response.data.latestVersion, currentVersionName) > 0) {
                            info.hasNewVersion = true;
                        } else {
                            info.hasNewVersion = false;
                        }
                        // These fields are copied as the server sent them, even when latestVersion
                        // is not newer than the installed version.
                        info.ver = response.data.latestVersion;
                        info.packageUrl = response.data.updatePackageUrl;
                        info.updateContent = response.data.changeLog;
                        return info;
                    }
                } catch (Exception e) {
                    // Anything thrown above is printed and replaced by a default VersionInfo, so
                    // subscribers get a value rather than onError for mapping failures.
                    e.printStackTrace();
                    return new VersionInfo();
                }
            }
        });
    }

    public static Observable<VersionInfo> queryLastVersion(String packageName) {
        String currentVersionName = getVersionName(LibToolsSDK.getInstance().getContext());
        // Same flow as queryGrayVersion against the service's latest-version call; the mapper
        // below is a copy of that one, so a change to either must be mirrored in the other.
        return YsRetrofit.getInstance().getService(YsService.class).queryLastVersion().map(new Function<YsVersionResponse, VersionInfo>() {
            @Override
            public VersionInfo apply(@NonNull YsVersionResponse response) throws Exception {
                try {
                    if (response.meta == null) {
                        return new VersionInfo();
                    } else {
                        if (response.meta.code != 200) {
                            return new VersionInfo();
                        }

                        if (response.data == null) {
                            return new VersionInfo();
                        }

                        VersionInfo info = new VersionInfo();
                        if (versionCompare(response.data.limitVersion, currentVersionName) > 0) {
                            info.isForceUpdate = 1;
                        } else {
                            info.isForceUpdate = 0;
                        }
                        if (versionCompare(response.data.latestVersion, currentVersionName) > 0) {
                            info.hasNewVersion = true;
                        } else {
                            info.hasNewVersion = false;
                        }
                        info.ver = response.data.latestVersion;
                        info.packageUrl = response.data.updatePackageUrl;
                        info.updateContent = response.data.changeLog;
                        return info;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return new VersionInfo();
                }
            }
        });
    }

    /**
     * Returns 1 if targetVersion is newer than currentVersion, 0 if both strings are equal, else -1.
     */
    private static int versionCompare(String targetVersion, String currentVersion) {
        try {
            // A null or empty target is never newer, so -1 comes back before currentVersion is
            // touched.
            if (targetVersion == null) return -1;
            if (targetVersion.isEmpty()) return -1;
            // The string comparison only shortcuts exact equality; ordering comes from the numeric
            // walk below, since lexical order would put "1.10" before "1.9". Target "1.10" against
            // current "1.9" ties at part 0, then 10 > 9 gives 1.
            int result = currentVersion.compareTo(targetVersion);
            if (result == 0) {
                return 0;
            }
            String[] currentParts = currentVersion.split("\\.");
            String[] targetParts = targetVersion.split("\\.");
            if (currentParts.length != 0 && targetParts.length != 0) {
                // Indexes present in both versions are compared first; a non-zero extra target part
                // counts as newer. If they all match, as with "1.2" against "1.2.0", the result is -1, not 0.
                for (int i = 0; i < currentParts.length; ++i) {
                    // Current parts beyond the target's length are skipped, so target "1.2"
                    // against current "1.2.1" ties on both shared parts and falls through to -1.
                    if (targetParts.length > i) {
                        // A non-numeric part such as "3-beta" makes parseInt throw, and a null
                        // currentVersion fails at compareTo; both end in the catch and give -1.
                        int targetNumber = Integer.parseInt(targetParts[i]);
                        int currentNumber = Integer.parseInt(currentParts[i]);
                        if (targetNumber > currentNumber) {
                            return 1;
                        }

                        if (targetNumber < currentNumber) {
                            return -1;
                        }
                    }
                }
                // Example: current "1.2", target "1.2.3": the shared parts tie and the extra part
                // 3 is above 0, giving 1.
                for (int i = currentParts.length; i < targetParts.length; ++i) {
                    if (Integer.parseInt(targetParts[i]) > 0) {
                        return 1;
                    }
                }
            }

            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
