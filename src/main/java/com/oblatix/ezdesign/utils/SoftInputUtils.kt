/*
 * Hides the soft keyboard for the window that holds a view.
 */
package com.oblatix.ezdesign.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * @ClassName SoftInputUtils
 */
class SoftInputUtils {
    companion object {
        fun hideInputMethod(view: View?) {
            if (null == view) {
                return
            }
            // A null window token means the view is not attached to a window. In that case, and
            // when the view is null, nothing is hidden.
            val windowToken = view.windowToken
            //隐藏键盘
            if (null != windowToken) {
                val context = view.context ?: return
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
