/*
 * Host-independent UI controller. Only rotation has an effect; theme and color-mode queries return
 * fixed values, and native routes are ignored.
 */
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Used until the host sets its own: rotation off locks the page to portrait; light theme.
 */
public class UIControllerModuleInterfaceDef implements UIControllerModuleInterface {
    @Override
    public void setShouldAutorotate(String address, Boolean autorotate, Activity activity) {
        if (activity != null) {
            // Only an explicit TRUE unlocks rotation; false and null both lock the page to
            // portrait.
            activity.setRequestedOrientation(Boolean.TRUE.equals(autorotate)
                    ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public String getAppTheme() {
        return "";
    }

    @Override
    public String getAppThemeValueMap() {
        // An empty JSON object rather than an empty string.
        return "{}";
    }

    @Override
    public void nativeRouterHandler(Activity activity, String page, String fromBiz) {
    }

    @Override
    public String getLastColorMode() {
        return "light";
    }
}
