/*
 * Reads and toggles the enabled state of a single activity component through PackageManager, using
 * the context from DevOps.getContext. The changes pass DONT_KILL_APP so the running process keeps
 * going, and any exception is logged under the "YLOG" tag and swallowed.
 */
package com.ys7.sdk.devops.util;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

public class MdpIconLauncherUtil {
    /**
     * Fully qualified class name, resolved against this app's package by ComponentName.
     */
    private static final String COMPONENT_NAME = "com.ys7.sdk.devops.DevOpsPanelActivity2";

    public static boolean isPanelEnabled() {
        try {
            ComponentName componentName = new ComponentName(
                    DevOps.getContext(),
                    COMPONENT_NAME
            );
            int componentEnabledSetting = DevOps.getContext().getPackageManager().getComponentEnabledSetting(componentName);
            // Only an explicit ENABLED state returns true. COMPONENT_ENABLED_STATE_DEFAULT,
            // meaning the manifest value applies, returns false even if the manifest enables the
            // component.
            return PackageManager.COMPONENT_ENABLED_STATE_ENABLED == componentEnabledSetting;
        } catch (Exception e) {
            YLog.error("YLOG", "DevOps", e);
            return false;
        }
    }

    public static void disablePanel() {
        try {
            ComponentName componentName = new ComponentName(
                    DevOps.getContext(),
                    COMPONENT_NAME
            );
            // DONT_KILL_APP keeps the app process alive while the component state changes.
            DevOps.getContext().getPackageManager().setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
        } catch (Exception e) {
            YLog.error("YLOG", "DevOps", e);
        }
    }

    public static void enablePanel() {
        try {
            ComponentName componentName = new ComponentName(
                    DevOps.getContext(),
                    COMPONENT_NAME
            );
            DevOps.getContext().getPackageManager().setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
            );
        } catch (Exception e) {
            YLog.error("YLOG", "DevOps", e);
        }
    }
}
