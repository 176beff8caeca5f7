/*
 * Reads screen sizes in pixels from two sources: the default display's real metrics, and the
 * resource metrics used for the width and height. The navigation bar height comes from
 * AndroidUtil.
 */
package com.ys7.saas.common.core.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {
    /** The whole display, system bars included. */
    public static DisplayMetrics getRealMetrics(Context context) {
        // getRealMetrics fills the object passed in, so a fresh one is made on each call and
        // handed back to the caller.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        // Resource metrics describe the area the app's resources are laid out for, which can be
        // smaller than the real metrics when system bars are excluded.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        return AndroidUtil.getNavigationBarHeight(context);
    }
}
