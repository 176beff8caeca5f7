/*
 * Registers this app's native modules and view managers with React Native. createNativeModules
 * returns eleven modules in a fixed order, and createViewManagers tries to load a single map view
 * manager by class name.
 */
package com.ys7.saas.iot_program.ezrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNBusinessMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNCommonMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNDeviceAddMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNDeviceDataMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNDeviceUIMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNSweepRobotV3Module;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNSweepingRobotModule;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNUtilMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZSaaSMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.YsmpInnerExtendModule;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SaasRnPackage implements ReactPackage {
    /**
     * Named as a string and loaded by reflection, so this package has no compile-time reference to
     * the class; if the class is absent, the view manager list is empty.
     */
    private static final String RN_CAR_MAP_COMPONENT = "com.ys7.saas.iot_program.ezrn.map.RNCarMapContainViewManager";

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Zero is only the initial capacity; the list grows as the eleven modules are added.
        List<NativeModule> modules = new ArrayList<>(0);
        // The modules come from their getInstance and are not constructed here.
        modules.add(OblatixRNManager.getInstance(reactApplicationContext));
        modules.add(EZRNCommonMoudle.getInstance(reactApplicationContext));
        modules.add(EZSaaSMoudle.getInstance(reactApplicationContext));
        modules.add(EZRNDeviceDataMoudle.getInstance(reactApplicationContext));
        modules.add(EZRNDeviceUIMoudle.getInstance(reactApplicationContext));
        modules.add(EZRNBusinessMoudle.getInstance(reactApplicationContext));
        modules.add(EZRNUtilMoudle.getInstance(reactApplicationContext));
        modules.add(EZRNDeviceAddMoudle.getInstance(reactApplicationContext));
        modules.add(EZRNSweepingRobotModule.getInstance(reactApplicationContext));
        modules.add(EZRNSweepRobotV3Module.getInstance(reactApplicationContext));
        // Unlike the others, this module is constructed here on every call, so each
        // createNativeModules call yields a new instance of it.
        modules.add(new YsmpInnerExtendModule(reactApplicationContext));
        return modules;
    }

    @NotNull
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        try {
            // Class.forName followed by newInstance needs an accessible no-argument constructor;
            // any failure, such as ClassNotFoundException, is printed and leaves the list empty.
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
