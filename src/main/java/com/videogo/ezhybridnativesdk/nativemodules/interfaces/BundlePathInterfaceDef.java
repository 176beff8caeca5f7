package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Application;

import com.videogo.ezhybridnativesdk.nativemodules.update.RNFileConstants;

/**
 * Downloaded bundles live in "<filesDir>/bundle_android"; the host starts from the "Pub" bundle in
 * the assets.
 */
public class BundlePathInterfaceDef implements BundlePathInterface {
    @Override
    public String getBundleLocalPath(Application application) {
        return application.getFilesDir().getAbsolutePath() + "/" + RNFileConstants.BUNDLE_FOLDER_NAME;
    }

    @Override
    public String getBundleAssetsPath() {
        return "assets://" + RNFileConstants.BUNDLE_FOLDER_NAME + "/Pub";
    }
}
