package com.ys7.saas.iot_program.ezrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNCommonMoudle;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SaasRnPackage implements ReactPackage {
    /**
     * This class is loaded by name at runtime, so the package still builds its view managers when
     * the map class is absent.
     */
    private static final String RN_CAR_MAP_COMPONENT = "com.ys7.saas.iot_program.ezrn.map.RNCarMapContainViewManager";

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>(0);
        // Both modules come from getInstance and are not constructed here.
        modules.add(OblatixRNManager.getInstance(reactApplicationContext));
        modules.add(EZRNCommonMoudle.getInstance(reactApplicationContext));
        return modules;
    }

    @NotNull
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        // If loading or instantiation fails, the error is printed and an empty list is returned.
        // The package then exposes no custom views.
        try {
            ViewManager rnCarMapViewMgr = (ViewManager) Class.forName(RN_CAR_MAP_COMPONENT).newInstance();
            if (rnCarMapViewMgr != null) {
                viewManagers.add(rnCarMapViewMgr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewManagers;
    }
}
