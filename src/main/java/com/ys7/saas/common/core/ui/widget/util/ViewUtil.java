/*
 * Converts dp to pixels, hides the soft keyboard and reports the navigation bar height.
 * AndroidUtil gives 0 when the system dimension is missing.
 */
package com.ys7.saas.common.core.ui.widget.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ys7.saas.common.core.util.AndroidUtil;

/**
 * Sizes and keyboard handling of views.
 */
public class ViewUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Hides the soft keyboard of view's window. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service, nothing is done.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getNavigationBarHeight(Context context) {
        return AndroidUtil.getNavigationBarHeight(context);
    }
}
