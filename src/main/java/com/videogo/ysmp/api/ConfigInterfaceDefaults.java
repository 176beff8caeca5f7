/*
 * Fallback ConfigInterface answers: no old mode, a debug setter that does nothing, and dark mode
 * taken from the system night setting.
 */
package com.videogo.ysmp.api;

import android.content.res.Configuration;

public final class ConfigInterfaceDefaults {
    public static boolean $default$isOldMode(ConfigInterface _this) {
        return false;
    }

    public static boolean $default$isDarkMode(ConfigInterface _this) {
        // Reads the resources of the application stored by setApplication, so that call must come
        // first.
        return (YsmpConfig.getInstance().getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void $default$setDebugMode(ConfigInterface _this, boolean debug) {
    }
}
