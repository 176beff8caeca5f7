package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;

/**
 * Host UI services for RN pages: rotation, theme and native routes.
 */
public interface UIControllerModuleInterface {
    void setShouldAutorotate(String address, Boolean autorotate, Activity activity);

    String getAppTheme();

    String getAppThemeValueMap();

    void nativeRouterHandler(Activity activity, String page, String fromBiz);

    String getLastColorMode();
}
