/*
 * Gives a view focus and then asks the system input method manager to show the soft keyboard for
 * it.
 */
package com.ys7.saas.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for an input view.
 */
public class SoftKeyboardUtil {
    public static void showSoftKeyboard(View view) {
        // Focus comes first because the input method shows the keyboard for the focused view; a
        // missing manager is skipped.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
