/*
 * Static helpers read the screen configuration or resources: dark mode, dim amount, orientation
 * and layout direction.
 */
package com.oblatix.ezdesign.utils

import android.content.res.Configuration
import android.content.Context
import android.view.View

import com.oblatix.ezdesign.R

/**
 * @ClassName EDUtils
 */
class EDUtils {
    companion object {
        const val DIM_COUNT = 0.4f
        const val DIM_DARK_COUNT = 0.75f
        /**
         * Dim is 0.75 in dark mode and 0.4 otherwise.
         */
        fun getDimCount(config: Configuration): Float {
            return if (isDarkMode(config)) {
                DIM_DARK_COUNT
            } else {
                DIM_COUNT
            }
        }

        fun isDarkMode(config: Configuration): Boolean {
            // Keeps only the night bits of uiMode, so other mode flags do not affect the result.
            return config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

        fun isPortrait(context: Context): Boolean {
            return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }

        fun isRTL(view: View): Boolean {
            // Reads the answer from the is_rtl boolean resource, not from the view's own layout
            // direction.
            return view.resources.getBoolean(R.bool.is_rtl)
        }
    }
}
