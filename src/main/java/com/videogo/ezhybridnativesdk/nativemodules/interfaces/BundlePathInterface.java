package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Application;

/**
 * Where the host keeps its downloaded bundles, and the bundle the React host starts from.
 */
public interface BundlePathInterface {
    String getBundleLocalPath(Application application);

    String getBundleAssetsPath();
}
