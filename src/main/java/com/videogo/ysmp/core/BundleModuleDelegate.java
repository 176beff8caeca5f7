/*
 * Exposes the bundle module's bridge methods to React Native JavaScript, mostly by passing calls
 * through to BundleModule. It changes three things. Both load methods go through BundleManager
 * with the YsmpReactNativeHost singleton. The constants gain pubName and appType. A reported
 * bundle load success also clears PreviewManager's last MD5, so the next preview poll resends its
 * data.
 */
package com.videogo.ysmp.core;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleModule;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * rn本地模块加载类
 */
public class BundleModuleDelegate extends BundleModule {

    public BundleModuleDelegate(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    @Override
    public void downloadDebugBizModule(String moduleName, String entryKey, String url, Callback callback) {
        super.downloadDebugBizModule(moduleName, entryKey, url, callback);
    }

    @ReactMethod
    @Override
    public void getAllBundleVersions(Callback callback) {
        super.getAllBundleVersions(callback);
    }

    @ReactMethod
    @Override
    public void getBundleVersion(String biz, Callback callback) {
        super.getBundleVersion(biz, callback);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = super.getConstants();
        // These entries are put on the map the superclass returns, so that map must be non-null
        // and mutable.
        constants.put("pubName", "PubMini");
        constants.put("appType", YsmpConfig.getInstance().getAppType());
        return constants;
    }


    @ReactMethod
    @Override
    public void loadBizModule(String biz, Promise promise) {
        // Version and entry are passed as null, which leaves BundleManager to pick them for this
        // biz.
        BundleManager.loadBizModule(getReactApplicationContext(), YsmpReactNativeHost.getInstance(), biz, null, null, true, promise);
    }

    @ReactMethod
    @Override
    public void loadBizModuleWithVersion(String biz, String entry, String version, Promise promise) {
        // The JavaScript order is (entry, version), but BundleManager takes version before entry,
        // so the two are swapped here on purpose.
        BundleManager.loadBizModule(getReactApplicationContext(), YsmpReactNativeHost.getInstance(), biz, version, entry, true, promise);
    }

    @ReactMethod
    @Override
    public void loadBundleSuccess(String executorName, String entryName) {
        super.loadBundleSuccess(executorName, entryName);
        // With sLastMd5 cleared, PreviewManager.sendEibDataToRn accepts the next preview response
        // even if its md5 is unchanged. A freshly loaded bundle therefore receives the current
        // preview data instead of waiting for it to change.
        PreviewManager.updateLastMd5();
    }

    @ReactMethod
    @Override
    public void updateBizModule(String biz) {
        super.updateBizModule(biz);
    }
}
