/*
 * Tells the hybrid SDK where React bundles live: a bundle_android folder under the app's internal
 * files directory, and a fixed ModuleSmart path inside the packaged assets.
 */
package com.ys7.saas.iot_program.ezrn.ysmp;

import android.app.Application;

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterface;

public class BundlePathImpl implements BundlePathInterface {

    @Override
    public String getBundleLocalPath(Application application) {
        return application.getFilesDir().getAbsolutePath()+"/bundle_android";
    }

    @Override
    public String getBundleAssetsPath() {
        return "assets://bundle_android/ModuleSmart";
    }
}
