/*
 * Sets status and navigation bar colours and switches between full-screen and normal system UI
 * through window and decor-view flags. The status bar colour also decides whether its icons turn
 * dark.
 */
package com.ys7.saas.common.core.ui.widget.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours and visibility of the system bars.
 */
public class StatusBarUtil {
    /** colorRes is a colour resource; a light colour gets dark status icons. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        // The window must draw the system bar backgrounds, or setStatusBarColor has no visible
        // effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        // The current flags are read and only the light-status bit is flipped, so other visibility
        // flags survive.
        int flags = decor.getSystemUiVisibility();
        if (isLight(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** color is a colour value. */
    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Full screen: hides the status and navigation bars. */
    public static void hideSystemBar(Activity activity) {
        // All visibility flags are replaced, not merged, so a light-status setting is lost here.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showSystemBar(Activity activity) {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, including the light-status bit.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    private static boolean isLight(int color) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        // Weighted brightness with weights summing to 1000. The threshold is 186 on the 0 to 255
        // scale. White scores 255000 and counts as light; pure red scores 76245 and counts as
        // dark.
        return r * 299 + g * 587 + b * 114 >= 186000;
    }
}
