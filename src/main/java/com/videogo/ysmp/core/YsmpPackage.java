/*
 * Supplies this package's native modules and view managers to React Native. Modules from the
 * configured extend packages are handed to the bridge module as extras instead of being
 * registered, so JS reaches them only through callMethod. The view managers of those packages are
 * added to the list directly.
 */
package com.videogo.ysmp.core;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.widget.BlurViewManager;
import com.videogo.ysmp.widget.NativePickerViewManager;
import com.videogo.ysmp.widget.VideoViewManager;

import java.util.ArrayList;
import java.util.List;

public class YsmpPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        YsmpBridgeModule ysrnBridgeModule = new YsmpBridgeModule(reactContext);
        //内侧接口拓展
        ReactPackage[] extendReactPackages = YsmpConfig.getInstance().getExtendReactPackages();
        // With no extend packages, the bridge module keeps its empty extra list.
        if (extendReactPackages != null) {
            ArrayList<NativeModule> extraModules = new ArrayList<>(extendReactPackages.length);
            for (int i = 0; i < extendReactPackages.length; i++) {
                // Modules from every package are merged into one list. When two share a name, the
                // bridge's lookup returns the one added first.
                extraModules.addAll(extendReactPackages[i].createNativeModules(reactContext));
            }
            ysrnBridgeModule.setExtraModules(extraModules);
        }

        modules.add(ysrnBridgeModule);
        modules.add(new BundleModuleDelegate(reactContext));
        modules.add(new UIControllerModuleDelegate(reactContext));
        modules.add(new UtilModuleDelegate(reactContext));
        // VideoViewManager is registered here as a native module under an explicit name, and again
        // below as a view manager.
        modules.add(new VideoViewManager(reactContext, "YSMPRealPlayViewManager"));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> result = new ArrayList<>();
        result.add(new NativePickerViewManager(reactContext));
        result.add(new VideoViewManager(reactContext));
        result.add(new BlurViewManager(reactContext));
        // The config is read again here, so the packages used for view managers are whatever is
        // configured at this call.
        ReactPackage[] extendReactPackages = YsmpConfig.getInstance().getExtendReactPackages();
        if (extendReactPackages != null) {
            for (int i = 0; i < extendReactPackages.length; i++) {
                result.addAll(extendReactPackages[i].createViewManagers(reactContext));
            }
        }
        return result;
    }
}
