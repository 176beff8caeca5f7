/*
 * Builds RxJava chains that fetch update information, subscribes them on the I/O scheduler and
 * delivers results to the caller's observer on the Android main thread. The normal check may chain
 * two requests, where the first reply decides whether the second one is made. The gray check makes
 * a single YsApi request with no fallback. Both public methods return void, so the caller's
 * Observer, with the Disposable it gets in onSubscribe, is its only handle on the request.
 */
package com.ys7.user_sdk.http.upgrade;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.ys7.saas.tools.LibToolsSDK;
import com.ys7.user_sdk.http.api.impl.YsApi;
import com.ys7.user_sdk.http.response.VersionInfo;
import com.ys7.user_sdk.http.upgrade.hik.HikVersionApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取app版本信息：企业版应用优先查询自有版本接口，无新版本时再查询分享码中心；其他应用直接查询分享码中心
 */
public class VersionApi {

    /**
     * 查询新版版本信息
     *
     */
    private static Observable<VersionInfo> getQueryVersionObservable(String phoneId) {
        // The package-name test runs on every call, and outside the enterprise package phoneId is
        // not used at all.
        if(!LibToolsSDK.getInstance().getContext().getPackageName().equals("com.ys7.enterprise")){
            return HikVersionApi.query();
        }
        return YsApi.queryLastVersion(phoneId)
                .flatMap(new Function<VersionInfo, ObservableSource<VersionInfo>>() {

                    @Override
                    public ObservableSource<VersionInfo> apply(@NonNull VersionInfo versionInfo) throws Exception {
                        // An error from queryLastVersion never reaches this function and goes
                        // straight to the observer; only a successful reply without a new version
                        // triggers the second query.
                        if (!versionInfo.hasNewVersion) {
                            return HikVersionApi.query();
                        }
                        return Observable.just(versionInfo);
                    }
                });
    }

    /**
     * 查询灰度版版本信息
     *
     */
    private static Observable<VersionInfo> getQueryGrayVersionObservable(String appType) {
        return YsApi.queryGrayVersion(appType);
    }

    /**
     * 查询新版版本信息
     *
     */
    @SuppressLint("CheckResult")
    public static void queryVersion(String phoneId, Observer<VersionInfo> observer) {
        getQueryVersionObservable(phoneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询灰度版本信息
     *
     */
    @SuppressLint("CheckResult")
    public static void queryGrayVersion(String appType, Observer<VersionInfo> observer) {
        getQueryGrayVersionObservable(appType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
