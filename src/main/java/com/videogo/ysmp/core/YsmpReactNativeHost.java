package com.videogo.ysmp.core;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.videogo.ezhybridnativesdk.nativemodules.update.RNFileConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini-program React host, one per process: the packages YsmpConfig lists, starting from the
 * "PubMini" bundle in the assets.
 */
public class YsmpReactNativeHost extends ReactNativeHost {
    private static YsmpReactNativeHost sInstance;
    private final List<ReactPackage> mPackages;
    private final boolean mDebug;

    private YsmpReactNativeHost(Application application, List<ReactPackage> packages, boolean debug) {
        super(application);
        mPackages = new ArrayList<>(packages);
        mDebug = debug;
    }

    /**
     * Creates the host, routes RN's network client through the mini-program interceptors and, in
     * debug, adds the debug tools to the developer menu.
     */
    public static void init(Application application, List<ReactPackage> packages, boolean debug) {
        sInstance = new YsmpReactNativeHost(application, packages, debug);
        YsmpHttpRequestController.setup();
        if (debug) {
            YsmpDebugSupportManager.init(sInstance);
        }
    }

    public static YsmpReactNativeHost getInstance() {
        return sInstance;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return mDebug;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return mPackages;
    }

    @Override
    protected String getJSBundleFile() {
        return "assets://" + RNFileConstants.BUNDLE_FOLDER_NAME + "/PubMini";
    }
}
