/*
 * Forwards JavaScript calls to the host's UI controller implementation and passes the module's
 * current activity where the host needs one. The implementation is fetched anew from
 * EZReactContextManager on every call. Rotation changes run on the UI queue thread. The theme
 * query answers JS at once with the theme, its value map and the last colour mode.
 */
package com.videogo.ezhybridnativesdk.nativemodules;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface;

/**
 * JS access to the host's UI services (UIControllerModuleInterface) for the current page.
 */
public class UIControllerModule extends ReactContextBaseJavaModule {

    public UIControllerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UIControllerModule";
    }

    private UIControllerModuleInterface host() {
        return EZReactContextManager.getUIControllerModuleInterface();
    }

    @ReactMethod
    public void setShouldAutorotate(String address, boolean autorotate) {
        // Posted to the UI queue thread. The current activity is read there when the task runs and
        // can be null by then.
        getReactApplicationContext().runOnUiQueueThread(
                () -> host().setShouldAutorotate(address, autorotate, getCurrentActivity()));
    }

    @ReactMethod
    public void getAppTheme(Callback callback) {
        callback.invoke(host().getAppTheme(), host().getAppThemeValueMap(), host().getLastColorMode());
    }

    @ReactMethod
    public void nativeRouterHandler(String page, String fromBiz) {
        // Runs on the calling thread, unlike the rotation change.
        host().nativeRouterHandler(getCurrentActivity(), page, fromBiz);
    }
}
