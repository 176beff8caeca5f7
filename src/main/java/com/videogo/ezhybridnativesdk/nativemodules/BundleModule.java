/*
 * Exposes the bundle manager to JavaScript under the name BundleModule. Each method forwards to a
 * static BundleManager method and passes the application context. Load calls also pass the shared
 * host from EZReactContextManager. Results go back through the callback or promise that JS passed
 * in. JS also gets a constant pubName with the value Pub.
 */
package com.videogo.ezhybridnativesdk.nativemodules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BidInfo;
import com.videogo.ezhybridnativesdk.nativemodules.update.BidVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * JS access to the bundles on disk: their versions, loading a business bundle into the running
 * context, and updating it.
 */
public class BundleModule extends ReactContextBaseJavaModule {

    public BundleModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // This is the name JavaScript reaches the module by.
        return "BundleModule";
    }

    /**
     * A new map on every call, so subclasses may add to it.
     */
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("pubName", "Pub");
        return constants;
    }

    /**
     * Downloads the bundle at url as a test copy of moduleName; the callback gets 1 on success and
     * 0 on failure.
     */
    @ReactMethod
    public void downloadDebugBizModule(String moduleName, String entryKey, String url, Callback callback) {
        // The request and the bundle info both name moduleName with version 0; only the info
        // carries the download url and the flag.
        BidVersion bidVersion = new BidVersion();
        bidVersion.bid = moduleName;
        bidVersion.version = "0";
        BidInfo bidInfo = new BidInfo();
        bidInfo.setBid(moduleName);
        bidInfo.setVersion("0");
        bidInfo.setFlag(1);
        bidInfo.setDownloadUrl(url);
        BundleManager.downloadRemoteBundle(getReactApplicationContext(), bidVersion, bidInfo, callback);
    }

    @ReactMethod
    public void getAllBundleVersions(Callback callback) {
        WritableMap versions = Arguments.createMap();
        // BundleManager's map is read raw, so each entry is cast. Keys are turned into strings,
        // but a value that is not a String makes the cast throw.
        for (Object entry : BundleManager.getAllBundleVersions().entrySet()) {
            Map.Entry bundle = (Map.Entry) entry;
            versions.putString(String.valueOf(bundle.getKey()), (String) bundle.getValue());
        }
        // An empty map reaches JS as an empty object.
        callback.invoke(versions);
    }

    @ReactMethod
    public void getBundleVersion(String biz, Callback callback) {
        callback.invoke(BundleManager.getBundleVersion(biz));
    }

    @ReactMethod
    public void loadBizModule(String biz, Promise promise) {
        // This overload passes no version or entry to BundleManager.
        BundleManager.loadBizModule(getReactApplicationContext(), EZReactContextManager.getReactNativeHost(), biz, promise);
    }

    @ReactMethod
    public void loadBizModuleWithVersion(String biz, String entry, String version, Promise promise) {
        // BundleManager takes the version before the entry, the reverse of this method's order,
        // plus a fixed false flag.
        BundleManager.loadBizModule(getReactApplicationContext(), EZReactContextManager.getReactNativeHost(), biz, version, entry, false, promise);
    }

    @ReactMethod
    public void loadBundleSuccess(String executorName, String entryName) {
        BundleManager.loadBundleSuccess(getReactApplicationContext(), executorName);
    }

    @ReactMethod
    public void updateBizModule(String biz) {
        // Passes no callback or promise, so JS gets no result from the update.
        BundleManager.updateBizModule(getReactApplicationContext(), biz);
    }
}
