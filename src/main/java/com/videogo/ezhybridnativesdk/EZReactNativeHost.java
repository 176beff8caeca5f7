/*
 * Configures the React Native host for the hybrid SDK: whether developer support is on, which
 * packages the instance loads and which JS bundle file it starts from. The package list begins
 * with an inline package holding the bundle, util and UI controller modules. The business packages
 * follow in the order given. The bundle path is taken from the BundlePathInterface when the host
 * asks for it.
 */
package com.videogo.ezhybridnativesdk;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleModule;
import com.videogo.ezhybridnativesdk.nativemodules.UIControllerModule;
import com.videogo.ezhybridnativesdk.nativemodules.UtilModule;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The hybrid host: the SDK's own modules (bundles, util, UI controller) first, then the business
 * packages, starting from the bundle the host's BundlePathInterface names.
 */
public class EZReactNativeHost extends ReactNativeHost {
    private final BundlePathInterface mBundlePathInterface;
    private final List<ReactPackage> mBizPackages;
    private final boolean mUseDeveloperSupport;

    public EZReactNativeHost(Application application, BundlePathInterface bundlePathInterface,
            List<ReactPackage> bizPackages, boolean useDeveloperSupport) {
        super(application);
        mBundlePathInterface = bundlePathInterface;
        // A null list is treated as no business packages, so getPackages never has to check for
        // null.
        mBizPackages = bizPackages == null ? Collections.<ReactPackage>emptyList() : bizPackages;
        mUseDeveloperSupport = useDeveloperSupport;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return mUseDeveloperSupport;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        // The SDK's own package comes first, ahead of the business packages; it supplies three
        // native modules and no view managers.
        packages.add(new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // A new set of modules is created each time the package is asked for a React
                // context's modules.
                return Arrays.<NativeModule>asList(new BundleModule(reactContext), new UtilModule(reactContext),
                        new UIControllerModule(reactContext));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return Collections.emptyList();
            }
        });
        packages.addAll(mBizPackages);
        return packages;
    }

    @Override
    protected String getJSBundleFile() {
        // A non-null path returned here is loaded in place of the default asset bundle.
        return mBundlePathInterface.getBundleAssetsPath();
    }
}
