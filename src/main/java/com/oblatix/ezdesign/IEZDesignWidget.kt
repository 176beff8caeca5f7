package com.oblatix.ezdesign

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.oblatix.ezdesign.utils.EDUtils

/**
 * Common contract of the design widgets: set-up, reading of XML attributes and the RTL check.
 */
interface IEZDesignWidget {

    fun initWidget(context: Context) {
    }

    fun readAttr(context: Context, attrs: AttributeSet) {
    }

    fun isRtl(view: View): Boolean {
        return EDUtils.isRTL(view)
    }
}
