/*
 * Asks the share center for the latest release of the running app, keyed by its package name, and
 * turns the XML reply into a VersionInfo by comparing it with the installed version code. newQuery
 * subscribes by itself with I/O and main-thread schedulers, while query returns an unsubscribed
 * Observable for the caller to schedule and combine. Both carry identical mapping code, so a
 * change to the comparison rules has to be made in both. Network and XML parse failures never
 * reach the mapping function and go to the subscriber's onError.
 */
package com.ys7.user_sdk.http.upgrade.hik;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ys7.saas.tools.LibToolsSDK;
import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.user_sdk.http.response.VersionInfo;
import com.ys7.user_sdk.http.upgrade.hik.response.VersionBody;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本升级相关接口，处理返回结果、判断新老版本.
 */
public class HikVersionApi {

    /**
     * From API 28 the long version code is read, which also holds any major version in its upper
     * bits; older systems give the int versionCode widened to long. A missing package raises
     * NameNotFoundException, which the callers catch.
     */
    private static long getVersionCodeNow() throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return PrivacyMethod.getPackageInfo(LibToolsSDK.getInstance().getContext().getPackageManager(),
                            LibToolsSDK.getInstance().getContext().getPackageName(), 0)
                    .getLongVersionCode();
        } else {
            return PrivacyMethod.getPackageInfo(LibToolsSDK.getInstance().getContext().getPackageManager(),
                    LibToolsSDK.getInstance().getContext().getPackageName(), 0).versionCode;
        }
    }

    /**
     * check  new version
     *
     */
    public static void newQuery(Observer<VersionInfo> observer) {
        String appId = LibToolsSDK.getInstance().getContext().getPackageName();
        HikRetrofitXml.getInstance()
                .getService(HikVersionService.class)
                .query(appId)
                .map(new Function<VersionBody, VersionInfo>() {
                    @Override
                    public VersionInfo apply(@NonNull VersionBody versionBody) throws Exception {
                        VersionInfo info = new VersionInfo();
                        // Any status other than 200, or a reply without Params or AppInfo, yields
                        // a VersionInfo on which nothing has been set.
                        if (versionBody.status == 200) {
                            if (versionBody.versionParams != null && versionBody.versionParams.versionAppInfo != null) {
                                try {
                                    long versionCodeNow = getVersionCodeNow();
                                    // minVersionCode is optional and stays 0 when absent, so it
                                    // forces an update only when it exceeds the installed code: a
                                    // minimum of 120 with 115 installed gives 1, and a minimum of
                                    // 0 gives 0.
                                    info.isForceUpdate = versionBody.versionParams.versionAppInfo.minVersionCode > versionCodeNow ? 1 : 0;
                                    info.packageUrl = versionBody.versionParams.versionAppInfo.address;
                                    info.updateContent = versionBody.versionParams.versionAppInfo.updateInfo;
                                    info.ver = versionBody.versionParams.versionAppInfo.versionName;
                                    // A new version needs a positive installed code below the
                                    // remote one: 115 installed against a remote 120 gives true,
                                    // while 120 against 120 gives false.
                                    info.hasNewVersion = versionCodeNow > 0 && versionCodeNow < versionBody.versionParams.versionAppInfo.versionCode;
                                } catch (Exception e) {
                                    // Only getVersionCodeNow can throw here and it runs first, so
                                    // on failure none of the fields above have been assigned.
                                    e.printStackTrace();
                                    info.hasNewVersion = false;
                                }
                            }
                        }
                        return info;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * check  new version
     *
     */
    public static Observable<VersionInfo> query() {
        String appId = LibToolsSDK.getInstance().getContext().getPackageName();
        return HikRetrofitXml.getInstance()
                .getService(HikVersionService.class)
                .query(appId)
                .map(new Function<VersionBody, VersionInfo>() {
                    @Override
                    public VersionInfo apply(@NonNull VersionBody versionBody) throws Exception {
                        VersionInfo info = new VersionInfo();
                        if (versionBody.status == 200) {
                            if (versionBody.versionParams != null && versionBody.versionParams.versionAppInfo != null) {
                                try {
                                    long versionCodeNow = getVersionCodeNow();
                                    info.isForceUpdate = versionBody.versionParams.versionAppInfo.minVersionCode > versionCodeNow ? 1 : 0;
                                    info.packageUrl = versionBody.versionParams.versionAppInfo.address;
                                    info.updateContent = versionBody.versionParams.versionAppInfo.updateInfo;
                                    info.ver = versionBody.versionParams.versionAppInfo.versionName;
                                    info.hasNewVersion = versionCodeNow > 0 && versionCodeNow < versionBody.versionParams.versionAppInfo.versionCode;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    info.hasNewVersion = false;
                                }
                            }
                        }
                        return info;
                    }
                });
    }

}
