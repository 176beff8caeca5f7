package com.ys7.saas.hybird;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.ys7.saas.common.core.application.YsCoreSDK;

/**
 * Set-up of the web container for the process it runs in.
 */
public class YsHybridApplication {

    /**
     * A WebView in a second process (the "web" one) needs a data folder of its own.
     */
    public static void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(YsCoreSDK.getInstance().getContext().getPackageName())) {
                WebView.setDataDirectorySuffix(processName.substring(processName.lastIndexOf(':') + 1));
            }
        }
    }
}
